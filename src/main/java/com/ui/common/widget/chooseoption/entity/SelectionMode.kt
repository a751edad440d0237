/*
 * A two-value enum; the response mapper turns a MULTI selection response into MULTI_CHOICE.
 */
package com.ui.common.widget.chooseoption.entity

enum class SelectionMode {
    SINGLE_CHOICE,
    MULTI_CHOICE
}
