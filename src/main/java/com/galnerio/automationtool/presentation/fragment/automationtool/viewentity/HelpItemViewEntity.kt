/*
 * Display-ready help items for a list. Text fields are CharSequence so styled text, such as
 * HtmlCreator output, can be shown directly, and clicks are plain Runnables bound at mapping time.
 * Step nests its buttons and an optional single button as HelpButton entries.
 */
package com.galnerio.automationtool.presentation.fragment.automationtool.viewentity

import androidx.annotation.LayoutRes

sealed class HelpItemViewEntity {

    data class Text(val text: CharSequence) : HelpItemViewEntity()

    object Separator : HelpItemViewEntity()

    data class Link(val title: String, val text: CharSequence, val action: Runnable) : HelpItemViewEntity()

    data class Step(
        val title: CharSequence,
        val subtitle: String,
        val details: CharSequence,
        val description: CharSequence,
        val hint: CharSequence?,
        val message: CharSequence?,
        val hasMessage: Boolean,
        val extra: CharSequence,
        val buttons: List<HelpButton>,
        val highlighted: Boolean,
        val hasExtra: Boolean,
        val alpha: Float,
        val showDivider: Boolean,
        val note: CharSequence?,
        val showSingleButton: Boolean,
        val singleButton: HelpButton?
    ) : HelpItemViewEntity()

    /**
     * layoutId picks the layout to inflate; visibility holds an android.view.View visibility
     * constant.
     */
    data class HelpButton(
        @LayoutRes val layoutId: Int,
        val label: CharSequence,
        val enabled: Boolean,
        val visibility: Int,
        val action: Runnable
    ) : HelpItemViewEntity()
}
