/*
 * Domain items of a help-page section, sealed so each kind can be handled exhaustively. HelpButton
 * is both a standalone item and the element used inside Step and ConfirmationDialog, and it
 * carries an optional list of unlock conditions.
 */
package com.galnerio.automationtool.domain.entity

import com.galnerio.automationtool.data.helppage.model.LinkFlag

sealed class HelpItem {

    /**
     * headline and unlocked have no counterpart in StepItemResponse.
     */
    data class Step(
        val number: Int,
        val title: String,
        val description: String,
        val headline: String,
        val image: String?,
        val imageRotation: Int?,
        val buttons: List<HelpButton>,
        val unlocked: Boolean,
        val popToHomeScreenOnTick: Boolean,
        val button: HelpButton?,
        // not sent by the server
        val note: String? = null,
        val action1: String? = null,
        val action2: String? = null
    ) : HelpItem()

    data class Text(val text: String) : HelpItem()

    /**
     * flags is never null here, unlike in LinkItemResponse.
     */
    data class Link(val title: String, val url: String, val flags: List<LinkFlag>) : HelpItem()

    data class HelpButton(
        val style: ButtonStyle,
        val title: String,
        val action: ButtonAction,
        val conditions: List<UnlockCondition>?
    ) : HelpItem()

    object Separator : HelpItem()
}

enum class ButtonStyle { PRIMARY, SECONDARY, TERTIARY, DROPDOWN }
