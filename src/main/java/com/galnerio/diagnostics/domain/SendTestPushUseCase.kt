/*
 * Sends the test-push request for the signed-in courier and reports it as a status stream that
 * ends in Success(Unit) or Failure.
 */
package com.galnerio.diagnostics.domain

import com.data.data.SessionProvider
import com.galnerio.diagnostics.data.DiagnosticsService
import com.galnerio.diagnostics.data.TestPushRequestBody
import com.galnerio.domain.InvokeStatus
import com.galnerio.domain.toInvokeStatus
import io.reactivex.Flowable
import io.reactivex.Single

/** Asks the backend to push a notification (title to text) to the courier's registered device. */
class SendTestPushUseCase(
    private val diagnosticsService: DiagnosticsService,
    private val sessionProvider: SessionProvider
) {

    fun execute(params: Pair<String, String>): Flowable<InvokeStatus<Unit>> =
        Single.defer {
            // defer reads userId at subscription, not when execute is called; params.first is the
            // title and params.second the text.
            diagnosticsService.sendTestPush(sessionProvider.userId, TestPushRequestBody(params.first, params.second))
                .toSingleDefault(Unit)
        }.toInvokeStatus()
}
