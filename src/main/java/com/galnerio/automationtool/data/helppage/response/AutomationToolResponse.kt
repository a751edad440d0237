/*
 * Describes a help page as received: a page holds sections, and each section holds an optional
 * header and footer plus a list of items. ItemResponse and UnlockConditionResponse are empty
 * marker interfaces, so item and condition kinds are told apart by type. Layout, header type and
 * button type arrive as plain strings.
 */
package com.galnerio.automationtool.data.helppage.response

import com.galnerio.automationtool.data.helppage.model.LinkFlag

data class AutomationToolResponse(
    val id: String,
    val title: String,
    val layout: String,
    val sections: List<SectionResponse>
)

data class SectionResponse(
    val header: HeaderResponse?,
    val footer: FooterResponse?,
    val items: List<ItemResponse>
)

data class HeaderResponse(val type: String, val content: Content) {
    data class Content(val title: String, val tag: TagResponse)
}

data class FooterResponse(val content: Content) {
    data class Content(val title: String, val action: ActionResponse)
}

data class TagResponse(val text: String)

interface ItemResponse

data class StepItemResponse(
    val number: Int,
    val title: String,
    val description: String,
    val disclaimer: String?,
    val image: String?,
    val imageRotation: Int?,
    val actions: List<ButtonItemResponse>,
    val popToHomeScreenOnTick: Boolean,
    val ctaButton: ButtonItemResponse?
) : ItemResponse

data class TextItemResponse(val text: String) : ItemResponse

/**
 * flags may be null here, while the domain Link requires a list.
 */
data class LinkItemResponse(val title: String, val url: String, val flags: List<LinkFlag>?) : ItemResponse

/**
 * A button is both a section item and the element of a step's action list.
 */
data class ButtonItemResponse(
    val type: String,
    val title: String,
    val action: ActionResponse,
    val conditions: List<UnlockConditionResponse>?
) : ItemResponse

object SeparatorItemResponse : ItemResponse

interface UnlockConditionResponse

data class ItemUnlockConditionResponse(val pageId: String) : UnlockConditionResponse
