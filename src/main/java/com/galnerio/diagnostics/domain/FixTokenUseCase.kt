/*
 * Fetches the device token and sends it to the token registry for the courier whose id is passed
 * as text, emitting Loading and then Success or Failure.
 */
package com.galnerio.diagnostics.domain

import com.data.data.PushTokenProvider
import com.galnerio.domain.InvokeStatus
import com.galnerio.domain.toInvokeStatus
import com.talsatia.courier.push.tokenregistery.data.api.TokenRegistryService
import com.talsatia.courier.push.tokenregistery.data.api.UpdatePushTokenRequestBody
import io.reactivex.Flowable

/** Registers the device's current push token for the courier again. */
class FixTokenUseCase(
    private val pushTokenProvider: PushTokenProvider,
    private val tokenRegistryService: TokenRegistryService
) {

    fun execute(params: String): Flowable<InvokeStatus<Unit>> =
        pushTokenProvider.getToken()
            .flatMap {
                // params must parse as a Long; otherwise toLong throws inside flatMap, and the
                // stream ends in Failure.Error instead of crashing.
                tokenRegistryService.updatePushToken(params.toLong(), UpdatePushTokenRequestBody(it))
                    .toSingleDefault(Unit)
            }
            .toInvokeStatus()
}
