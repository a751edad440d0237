/*
 * Thin repository over DeliveryApiRequest. Issue reports and new-order acknowledgements pass
 * through with their arguments untouched, and the caller gets back the same Completable.
 */
package com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.data

import com.data.model.issue.IssueResponse
import com.galnerio.navigation.state.StateApiTrigger
import io.reactivex.Completable

class DeliveryRepository(private val deliveryApiRequest: DeliveryApiRequest) {

    /**
     * Despite the different name, this reports the issue with exactly the given arguments.
     */
    fun createIssue(authenticationToken: String, courierId: Long, issue: IssueResponse): Completable =
            deliveryApiRequest.reportIssue(authenticationToken, courierId, issue)

    fun ackNewOrder(authenticationToken: String, deliveryId: Long, confirmationNumber: String, trigger: StateApiTrigger): Completable =
        deliveryApiRequest.ackNewOrder(authenticationToken, deliveryId, confirmationNumber, trigger)
}
