/*
 * Flags a help-page link may carry; only NONE is declared.
 */
package com.galnerio.automationtool.data.helppage.model

enum class LinkFlag {
    NONE
}
