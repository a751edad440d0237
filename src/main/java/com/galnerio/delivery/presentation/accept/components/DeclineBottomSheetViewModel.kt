/*
 * Turns the sheet's button clicks into events on two handlers. Dismissal goes to pendingAction,
 * which the sheet observes, while accept and decline go to pendingResultAction, which the sheet
 * does not observe.
 */
package com.galnerio.delivery.presentation.accept.components

import com.data.util.SchedulerProvider
import com.ui.common.base.BaseRxViewModel
import com.ui.common.extensions.ActionHandler

class DeclineBottomSheetViewModel(
    schedulerProvider: SchedulerProvider,
    val pendingAction: ActionHandler<Action>,
    val pendingResultAction: ActionHandler<ResultAction>
) : BaseRxViewModel(schedulerProvider) {

    sealed class Action {
        object DismissBottomSheet : Action()
    }

    /**
     * Sending either result does not send a dismiss action, so the sheet stays open unless
     * something else dismisses it.
     */
    sealed class ResultAction {
        object AcceptDelivery : ResultAction()
        object DeclineDelivery : ResultAction()
    }

    fun dismissBottomSheet() = pendingAction.send(Action.DismissBottomSheet)
    fun onAcceptButtonClicked() = pendingResultAction.send(ResultAction.AcceptDelivery)
    fun onDeclineButtonClicked() = pendingResultAction.send(ResultAction.DeclineDelivery)
}
