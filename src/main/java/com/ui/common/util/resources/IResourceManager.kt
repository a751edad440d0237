/*
 * Reads a string resource by id; ResourceProvider serves both this and StringProvider.
 */
package com.ui.common.util.resources

import androidx.annotation.StringRes

interface IResourceManager {

    fun getString(@StringRes resId: Int): String
}
