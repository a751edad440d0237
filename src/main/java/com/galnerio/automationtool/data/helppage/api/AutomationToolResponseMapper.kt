/*
 * Converts an AutomationToolResponse into a HelpPage domain entity by walking its sections,
 * headers, footers and items, and recursing into buttons, actions, dialogs and unlock conditions.
 * Two fields carry state through one map call: pageId, which becomes the parentId of every
 * OpenPageAction, and unlocked, which marks only the first step met in document order as unlocked.
 * map resets both before any helper runs, so helpers are reached only through map, and concurrent
 * calls on one instance would interleave this state. Unknown string codes or response subtypes
 * throw IllegalArgumentException instead of being skipped.
 */
package com.galnerio.automationtool.data.helppage.api

import com.data.mapper.Mapper
import com.galnerio.automationtool.domain.entity.ButtonAction
import com.galnerio.automationtool.domain.entity.ButtonStyle
import com.galnerio.automationtool.domain.entity.ConfirmationDialog
import com.galnerio.automationtool.domain.entity.FooterType
import com.galnerio.automationtool.domain.entity.HeaderType
import com.galnerio.automationtool.domain.entity.HelpItem
import com.galnerio.automationtool.domain.entity.HelpLayout
import com.galnerio.automationtool.domain.entity.HelpPage
import com.galnerio.automationtool.domain.entity.HelpSection
import com.galnerio.automationtool.domain.entity.SectionFooter
import com.galnerio.automationtool.domain.entity.SectionHeader
import com.galnerio.automationtool.domain.entity.SelectionOption
import com.galnerio.automationtool.domain.entity.Tag
import com.galnerio.automationtool.domain.entity.TagStyle
import com.galnerio.automationtool.domain.entity.UnlockCondition
import com.galnerio.automationtool.data.helppage.response.ActionResponse
import com.galnerio.automationtool.data.helppage.response.AutomationToolResponse
import com.galnerio.automationtool.data.helppage.response.BackActionResponse
import com.galnerio.automationtool.data.helppage.response.BreakRequestActionResponse
import com.galnerio.automationtool.data.helppage.response.ButtonItemResponse
import com.galnerio.automationtool.data.helppage.response.ClearActionResponse
import com.galnerio.automationtool.data.helppage.response.CloseActionResponse
import com.galnerio.automationtool.data.helppage.response.ConfirmableActionResponse
import com.galnerio.automationtool.data.helppage.response.ConfirmationDialogResponse
import com.galnerio.automationtool.data.helppage.response.DeepLinkActionResponse
import com.galnerio.automationtool.data.helppage.response.DismissActionResponse
import com.galnerio.automationtool.data.helppage.response.FooterResponse
import com.galnerio.automationtool.data.helppage.response.HeaderResponse
import com.galnerio.automationtool.data.helppage.response.HomeActionResponse
import com.galnerio.automationtool.data.helppage.response.ItemResponse
import com.galnerio.automationtool.data.helppage.response.ItemUnlockConditionResponse
import com.galnerio.automationtool.data.helppage.model.LinkFlag
import com.galnerio.automationtool.data.helppage.response.LinkItemResponse
import com.galnerio.automationtool.data.helppage.response.NoOpActionResponse
import com.galnerio.automationtool.data.helppage.response.OpenPageActionResponse
import com.galnerio.automationtool.data.helppage.response.OpenUrlActionResponse
import com.galnerio.automationtool.data.helppage.response.RefreshActionResponse
import com.galnerio.automationtool.data.helppage.response.ResetActionResponse
import com.galnerio.automationtool.data.helppage.response.SectionResponse
import com.galnerio.automationtool.data.helppage.response.SelectItemActionResponse
import com.galnerio.automationtool.data.helppage.response.SelectionModeResponse
import com.galnerio.automationtool.data.helppage.response.SelectionOptionResponse
import com.galnerio.automationtool.data.helppage.response.SeparatorItemResponse
import com.galnerio.automationtool.data.helppage.response.ShowDialogActionResponse
import com.galnerio.automationtool.data.helppage.response.SkipActionResponse
import com.galnerio.automationtool.data.helppage.response.StepItemResponse
import com.galnerio.automationtool.data.helppage.response.TagResponse
import com.galnerio.automationtool.data.helppage.response.TextItemResponse
import com.galnerio.automationtool.data.helppage.response.UnlockConditionResponse
import com.ui.common.widget.chooseoption.entity.SelectionMode
import java.util.Locale

/**
 * Implements the generic Mapper contract; the instance is stateful between the start and end of
 * each map call.
 */
class AutomationToolResponseMapper : Mapper<AutomationToolResponse, HelpPage> {

    /**
     * Set at the start of map and read by mapAction; lateinit is enough because mapAction is only
     * reached after map has assigned it.
     */
    private lateinit var pageId: String
    /**
     * True until the first step is mapped, then false for the rest of the current page.
     */
    private var unlocked = true

    override fun map(from: AutomationToolResponse): HelpPage {
        // Reset on every call so a reused instance starts each page with its first step unlocked
        // again.
        unlocked = true
        // Must be assigned before sections are mapped, because nested OpenPageAction mapping reads
        // it.
        pageId = from.id
        // Sections and their items are mapped in list order, so the first StepItemResponse of the
        // first section that has one is the only unlocked step, e.g. steps in sections [text],
        // [step A, step B], [step C] give A unlocked and B, C locked.
        val sections = from.sections.map { mapSection(it) }
        return HelpPage(
            title = from.title,
            id = from.id,
            layout = when (from.layout) {
                // The comparison is exact and case-sensitive: "list" maps, while "List" or a null
                // layout falls to the throwing branch.
                LAYOUT_LIST -> HelpLayout.LIST
                LAYOUT_GRID -> HelpLayout.GRID
                else -> throw IllegalArgumentException("Unsupported layout")
            },
            sections = sections
        )
    }

    /**
     * Header and footer are optional, while every item in the section must map, or the whole page
     * fails.
     */
    private fun mapSection(sectionFrom: SectionResponse): HelpSection {
        return HelpSection(
            header = mapSectionHeader(sectionFrom.header),
            footer = mapSectionFooter(sectionFrom.footer),
            items = sectionFrom.items.map { mapItem(it) }
        )
    }

    /**
     * Any header type other than "order_info" becomes SIMPLE, and for those the tag in the content
     * is ignored rather than mapped.
     */
    private fun mapSectionHeader(headerFrom: HeaderResponse?) : SectionHeader? {
        return if (headerFrom == null) null else SectionHeader(
            type = if (headerFrom.type == HEADER_ORDER_INFO) HeaderType.ORDER_INFO else HeaderType.SIMPLE,
            title = headerFrom.content.title,
            tag = if (headerFrom.type == HEADER_ORDER_INFO) {
                // Only reached for order_info headers, so their tag text is normalised by mapTag.
                mapTag(headerFrom.content.tag)
            } else null
        )
    }

    /**
     * The footer type is fixed to DISPATCHER_CHAT whatever the response holds; only its title and
     * action are mapped.
     */
    private fun mapSectionFooter(footerFrom: FooterResponse?) : SectionFooter? {
        return if (footerFrom == null) null else SectionFooter(
            type = FooterType.DISPATCHER_CHAT,
            title = footerFrom.content.title,
            action = mapAction(footerFrom.content.action)
        )
    }

    /**
     * Dispatches on the concrete response subtype; data-carrying actions are rebuilt with their
     * fields, argument-free ones map to singleton domain actions.
     */
    private fun mapAction(actionResponse: ActionResponse): ButtonAction {
        return when (actionResponse) {
            is OpenPageActionResponse -> {

                // parentId links the opened page back to the page currently being mapped, taken
                // from the shared pageId field.
                ButtonAction.OpenPageAction(
                    parentId = pageId,
                    pageId = actionResponse.pageId
                )
            }
            is OpenUrlActionResponse -> ButtonAction.OpenUrlAction(
                url = actionResponse.url
            )
            is SelectItemActionResponse -> mapSelectItemAction(actionResponse)
            is ConfirmableActionResponse -> ButtonAction.ConfirmableAction(
                id = actionResponse.id.toLong(),
                action = actionResponse.action,
                confirmationDialog = mapConfirmationDialog(actionResponse.confirmationDialog),
                popToHomeScreen = actionResponse.popToHomeScreen
            )
            is BreakRequestActionResponse -> mapSendBreakRequestAction(actionResponse)
            // Matched by equality rather than by type check, so these response types are compared
            // as single instances.
            DismissActionResponse -> ButtonAction.DismissAction
            BackActionResponse -> ButtonAction.BackAction
            is ShowDialogActionResponse -> {
                // The optional nested confirmation dialog is mapped recursively, which in turn
                // maps its buttons and their actions.
                ButtonAction.ShowDialogAction(
                    title = actionResponse.title,
                    message = actionResponse.message,
                    imageUrl = actionResponse.imageUrl,
                    confirmButton = actionResponse.confirmButton,
                    declineButton = actionResponse.declineButton,
                    checkboxLabel = actionResponse.checkboxLabel,
                    confirmationDialog = mapConfirmationDialog(actionResponse.confirmationDialog)
                )
            }
            is RefreshActionResponse -> ButtonAction.RefreshAction
            is HomeActionResponse -> ButtonAction.HomeAction
            is ResetActionResponse -> ButtonAction.ResetAction
            is ClearActionResponse -> ButtonAction.ClearAction
            is SkipActionResponse -> ButtonAction.SkipAction
            is DeepLinkActionResponse -> ButtonAction.DeepLinkAction(actionResponse.deepLink)
            is CloseActionResponse -> ButtonAction.CloseAction
            is NoOpActionResponse -> ButtonAction.NoOpAction
            else -> throw IllegalArgumentException("Unsupported action type")
        }
    }

    /**
     * Each button re-enters mapAction, so a button inside a dialog inside an action is mapped to
     * any depth the response nests.
     */
    private fun mapButton(itemObject: ButtonItemResponse): HelpItem.HelpButton {
        return HelpItem.HelpButton(
            style = when (itemObject.type) {
                // The four style codes are exact strings; any other value throws with the
                // offending type in the message.
                BUTTON_PRIMARY -> ButtonStyle.PRIMARY
                BUTTON_SECONDARY -> ButtonStyle.SECONDARY
                BUTTON_TERTIARY -> ButtonStyle.TERTIARY
                BUTTON_DROPDOWN -> ButtonStyle.DROPDOWN
                else -> throw IllegalArgumentException("Unsupported button type ${itemObject.type}")
            },
            title = itemObject.title,
            action = mapAction(itemObject.action),
            conditions = mapConditions(itemObject.conditions)
        )
    }

    /**
     * Splits on spaces and dots, so dots are dropped and each piece is capitalised: "order no.5"
     * becomes "Order No 5", while "no. 5" yields an empty piece and so "No  5" with a double
     * space.
     */
    private fun mapTag(tagFrom: TagResponse): Tag {
        return Tag(
            style = TagStyle.DEFAULT,
            text = tagFrom.text.split(" ", ".")
                .joinToString(separator = " ", transform = tagWordTransform)
        )
    }

    private fun mapText(textItem: TextItemResponse): HelpItem.Text {
        return HelpItem.Text(
            text = textItem.text
        )
    }

    /**
     * A null flag list becomes a single NONE flag; an empty list is kept empty.
     */
    private fun mapLink(linkItem: LinkItemResponse): HelpItem.Link {
        return HelpItem.Link(
            title = linkItem.title,
            url = linkItem.url,
            flags = linkItem.flags ?: listOf(LinkFlag.NONE),
        )
    }

    /**
     * A null disclaimer becomes an empty headline; the optional CTA button maps only when present,
     * while the action list is always mapped.
     */
    private fun mapStep(stepItem: StepItemResponse): HelpItem.Step {
        return HelpItem.Step(
            number = stepItem.number,
            title = stepItem.title,
            description = stepItem.description,
            headline = stepItem.disclaimer ?: "",
            image = stepItem.image,
            imageRotation = stepItem.imageRotation,
            buttons = stepItem.actions.map { mapButton(it) },
            unlocked = unlocked,
            popToHomeScreenOnTick = stepItem.popToHomeScreenOnTick,
            button = stepItem.ctaButton?.let { mapButton(it) },
        ).also {
            // Only the first step of a page starts unlocked
            if (unlocked) {
                // After the first step clears the flag, every later step in this map call, in any
                // section, is built locked.
                unlocked = false
            }
        }
    }

    /**
     * The separator carries no data, so the same singleton is returned for every separator item.
     */
    private fun mapSeparator(): HelpItem.Separator {
        return HelpItem.Separator
    }

    /**
     * Only these five item types are accepted; any other subtype aborts the page mapping.
     */
    private fun mapItem(itemFrom: ItemResponse): HelpItem {
        return when (itemFrom) {
            is StepItemResponse -> mapStep(itemFrom)
            is TextItemResponse -> mapText(itemFrom)
            is LinkItemResponse -> mapLink(itemFrom)
            is ButtonItemResponse -> mapButton(itemFrom)
            is SeparatorItemResponse -> mapSeparator()
            else -> throw IllegalArgumentException("Unsupported item")
        }
    }

    /**
     * A null break request reason becomes an empty string.
     */
    private fun mapSelectItemAction(selectItem: SelectItemActionResponse): ButtonAction.SelectItem {
        return ButtonAction.SelectItem(
            id = selectItem.id,
            action = selectItem.action,
            breakRequestReason = selectItem.breakRequestReason ?: "",
            mode = when(selectItem.mode) {
                // The when has no else branch, so it must cover every SelectionModeResponse value
                // to compile.
                SelectionModeResponse.SINGLE -> SelectionMode.SINGLE_CHOICE
                SelectionModeResponse.MULTI -> SelectionMode.MULTI_CHOICE
            },
            options = selectItem.options.map { mapSelectionOption(it) },
            imageUrl = selectItem.imageUrl,
        )
    }

    /**
     * openBreakRequestSuccess is always false here and a null reason id becomes an empty string.
     */
    private fun mapSendBreakRequestAction(breakRequest: BreakRequestActionResponse): ButtonAction.SendBreakRequest {
        return ButtonAction.SendBreakRequest(
            breakRequestReasonId = breakRequest.breakRequestReasonId ?: "",
            removePreviousBreakRequest = breakRequest.removePreviousBreakRequest,
            openBreakRequestSuccess = false
        )
    }

    /**
     * Options are copied field for field, keeping the preselected state from the response.
     */
    private fun mapSelectionOption(option: SelectionOptionResponse): SelectionOption {
        return SelectionOption(
            id = option.id,
            text = option.text,
            selected = option.selected,
            dataQaValue = option.dataQaValue,
        )
    }

    /**
     * A null list stays null rather than becoming empty, so callers can tell "no conditions given"
     * from "empty conditions".
     */
    private fun mapConditions(list: List<UnlockConditionResponse>?): List<UnlockCondition>? {
        return list?.map { mapCondition(it) }
    }

    /**
     * Only item-based unlock conditions are supported; any other condition subtype throws.
     */
    private fun mapCondition(input: UnlockConditionResponse): UnlockCondition {
        return when (input) {
            is ItemUnlockConditionResponse -> UnlockCondition.ItemUnlockCondition(
                pageId = input.pageId
            )
            else -> throw IllegalArgumentException("Unsupported condition type")
        }
    }

    /**
     * Dialog buttons go through mapButton, so their type must be one of the four button codes or
     * mapping fails.
     */
    private fun mapConfirmationDialog(confirmationDialog: ConfirmationDialogResponse?): ConfirmationDialog? {
        return confirmationDialog?.let {
            ConfirmationDialog(
                title = it.title,
                message = it.message,
                buttons = it.buttons.
                    map { button -> mapButton(button) }
            )
        }
    }

    /**
     * Wire-format codes that the mapper compares response strings against.
     */
    companion object {
        private const val LAYOUT_LIST = "list"
        private const val LAYOUT_GRID = "grid"

        private const val BUTTON_PRIMARY = "primary"
        private const val BUTTON_SECONDARY = "secondary"
        private const val BUTTON_TERTIARY = "tertiary"
        private const val BUTTON_DROPDOWN = "dropdown"

        private const val HEADER_ORDER_INFO = "order_info"

        /**
         * Titlecases the first character only when it is lowercase, using Locale.ROOT so the
         * result does not depend on the device locale; an empty word stays empty.
         */
        private val tagWordTransform: (String) -> CharSequence = { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        }
    }
}
