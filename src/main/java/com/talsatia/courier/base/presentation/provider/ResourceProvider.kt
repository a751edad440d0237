package com.talsatia.courier.base.presentation.provider

import android.content.Context
import com.ui.common.util.resources.IResourceManager

/**
 * The app's strings, read from its resources, for both string interfaces.
 */
class ResourceProvider(private val context: Context) : StringProvider, IResourceManager {

    override fun getString(resId: Int): String = context.getString(resId)
}
