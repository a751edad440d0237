/*
 * Turns the token provider's Single into a status stream: Loading, then Success(true) for a
 * non-empty token, false for an empty one, or Failure.
 */
package com.galnerio.diagnostics.domain

import com.data.data.PushTokenProvider
import com.galnerio.domain.InvokeStatus
import com.galnerio.domain.toInvokeStatus
import io.reactivex.Flowable

/** Whether the device has a push token. */
class CheckDeviceTokenUseCase(private val pushTokenProvider: PushTokenProvider) {

    fun execute(params: Unit): Flowable<InvokeStatus<Boolean>> =
        pushTokenProvider.getToken().map { it.isNotEmpty() }.toInvokeStatus()
}
