package com.ui.common.model

/** What the header shows: its texts and which of its parts are visible. */
data class ToolbarData(
    val title: String? = null,
    val subTitle: String? = null,
    val elevation: Item = Item(),
    val startIcon: Item = Item(),
    val secondaryIcon: Item = Item(),
    val endIcon: Item = Item(),
    val button: Item = Item()
) {
    data class Item(val visibility: Boolean = false)
}
