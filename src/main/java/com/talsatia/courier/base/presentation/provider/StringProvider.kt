/*
 * Looks up a string resource by id without needing a Context.
 */
package com.talsatia.courier.base.presentation.provider

import androidx.annotation.StringRes

interface StringProvider {

    fun getString(@StringRes resId: Int): String
}
