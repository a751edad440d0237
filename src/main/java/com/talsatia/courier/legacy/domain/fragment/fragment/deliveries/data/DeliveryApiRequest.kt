/*
 * Wraps the remote service for the delivery screens. Each call passes its token and ids straight
 * to the service and returns the service's Completable unchanged.
 */
package com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.data

import com.data.model.issue.IssueResponse
import com.talsatia.courier.legacy.api.service.ITalsatiaService
import com.galnerio.navigation.state.StateApiTrigger
import io.reactivex.Completable

class DeliveryApiRequest(private val talsatiaService: ITalsatiaService) {

    fun reportIssue(authenticationToken: String, courierId: Long, issue: IssueResponse): Completable =
            talsatiaService.postIssue(authenticationToken, courierId, issue)

    /**
     * The service receives only trigger.value, not the trigger object itself.
     */
    fun ackNewOrder(authenticationToken: String, deliveryId: Long, confirmationNumber: String, trigger: StateApiTrigger): Completable =
        talsatiaService.ackNewOrder(authenticationToken, deliveryId, confirmationNumber, trigger.value)
}
