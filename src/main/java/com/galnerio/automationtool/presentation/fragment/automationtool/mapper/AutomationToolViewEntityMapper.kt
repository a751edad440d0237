/*
 * HtmlCreator turns an HTML string into styled text with HtmlCompat's compact mode; call it as
 * HtmlCreator()(html).
 */
package com.galnerio.automationtool.presentation.fragment.automationtool.mapper

import androidx.core.text.HtmlCompat

class AutomationToolViewEntityMapper {

    class HtmlCreator {

        operator fun invoke(html: String): CharSequence =
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
