/*
 * Sealed set of what tapping a help button does, so the compiler can check a when over
 * ButtonAction for completeness. The data classes carry the action's parameters and the objects
 * carry none. ConfirmationDialog lists HelpItem.HelpButton entries, each with its own
 * ButtonAction, so a dialog nests actions inside an action.
 */
package com.galnerio.automationtool.domain.entity

import com.ui.common.widget.chooseoption.entity.SelectionMode

sealed class ButtonAction {
    /**
     * Unlike OpenPageActionResponse, it also records a parentId next to the target pageId.
     */
    data class OpenPageAction(val parentId: String, val pageId: String) : ButtonAction()
    data class OpenUrlAction(val url: String) : ButtonAction()
    /**
     * breakRequestReason is non-null here though the response allows null, so whoever builds this
     * must supply a value.
     */
    data class SelectItem(
        val id: String,
        val action: String,
        val breakRequestReason: String,
        val mode: SelectionMode,
        val options: List<SelectionOption>,
        val imageUrl: String?
    ) : ButtonAction()
    data class ConfirmableAction(
        val id: Long,
        val action: String,
        val confirmationDialog: ConfirmationDialog?,
        val popToHomeScreen: Boolean
    ) : ButtonAction()
    /**
     * Takes a non-null reason id where the response allows null, and adds openBreakRequestSuccess,
     * which the response does not carry.
     */
    data class SendBreakRequest(
        val breakRequestReasonId: String,
        val removePreviousBreakRequest: Boolean,
        val openBreakRequestSuccess: Boolean
    ) : ButtonAction()
    data class ShowDialogAction(
        val title: String,
        val message: String,
        val imageUrl: String?,
        val confirmButton: String?,
        val declineButton: String?,
        val checkboxLabel: String?,
        val confirmationDialog: ConfirmationDialog?
    ) : ButtonAction()
    data class DeepLinkAction(val deepLink: String) : ButtonAction()
    object DismissAction : ButtonAction()
    object BackAction : ButtonAction()
    object RefreshAction : ButtonAction()
    object HomeAction : ButtonAction()
    object ResetAction : ButtonAction()
    object ClearAction : ButtonAction()
    object SkipAction : ButtonAction()
    object CloseAction : ButtonAction()
    object NoOpAction : ButtonAction()
}

data class ConfirmationDialog(val title: String, val message: String, val buttons: List<HelpItem.HelpButton>)

data class SelectionOption(val id: String, val text: String, val selected: Boolean, val dataQaValue: String?)

sealed class UnlockCondition {
    data class ItemUnlockCondition(val pageId: String) : UnlockCondition()
}
