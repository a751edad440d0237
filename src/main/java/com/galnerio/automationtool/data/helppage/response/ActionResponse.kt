/*
 * Models the actions a help-page response can attach to a button or a footer. ActionResponse is an
 * empty marker interface, so a consumer tells the kinds apart by type: the data classes carry an
 * action's parameters, while the singleton objects carry none. ButtonAction in the domain layer
 * declares a counterpart for each kind.
 */
package com.galnerio.automationtool.data.helppage.response

interface ActionResponse

data class OpenPageActionResponse(val pageId: String) : ActionResponse

data class OpenUrlActionResponse(val url: String) : ActionResponse

/**
 * mode says whether one or several options may be picked, and each option reports its own selected
 * state.
 */
data class SelectItemActionResponse(
    val id: String,
    val action: String,
    val breakRequestReason: String?,
    val mode: SelectionModeResponse,
    val options: List<SelectionOptionResponse>,
    val imageUrl: String?
) : ActionResponse

enum class SelectionModeResponse {
    SINGLE,
    MULTI
}

data class SelectionOptionResponse(
    val id: String,
    val text: String,
    val selected: Boolean,
    val dataQaValue: String?
)

/**
 * The id is an Int here, while the domain ConfirmableAction holds a Long.
 */
data class ConfirmableActionResponse(
    val id: Int,
    val action: String,
    val confirmationDialog: ConfirmationDialogResponse?,
    val popToHomeScreen: Boolean
) : ActionResponse

data class ConfirmationDialogResponse(
    val title: String,
    val message: String,
    val buttons: List<ButtonItemResponse>
)

data class BreakRequestActionResponse(
    val breakRequestReasonId: String?,
    val removePreviousBreakRequest: Boolean
) : ActionResponse

data class ShowDialogActionResponse(
    val title: String,
    val message: String,
    val imageUrl: String?,
    val confirmButton: String?,
    val declineButton: String?,
    val checkboxLabel: String?,
    val confirmationDialog: ConfirmationDialogResponse?
) : ActionResponse

data class DeepLinkActionResponse(val deepLink: String) : ActionResponse

/**
 * Each parameterless action is a single object, so equality is identity and a when can match it by
 * value.
 */
object DismissActionResponse : ActionResponse
object BackActionResponse : ActionResponse
object RefreshActionResponse : ActionResponse
object HomeActionResponse : ActionResponse
object ResetActionResponse : ActionResponse
object ClearActionResponse : ActionResponse
object SkipActionResponse : ActionResponse
object CloseActionResponse : ActionResponse
object NoOpActionResponse : ActionResponse
