package com.talsatia.courier.push.tokenregistery.domain

import com.data.data.SessionProvider
import com.data.error.ApiException
import com.talsatia.courier.push.tokenregistery.data.api.TokenRegistryService
import com.talsatia.courier.push.tokenregistery.data.api.UpdatePushTokenRequestBody
import io.reactivex.Completable
import retrofit2.HttpException

/** Registers the device's push token for the signed-in courier with the courier backend. */
class UpdatePushTokenUseCase(
    private val tokenRegistryService: TokenRegistryService,
    private val sessionProvider: SessionProvider
) {

    /** A 401 from the backend ends in ApiException.SessionExpired. */
    fun doWork(token: String): Completable =
        tokenRegistryService.updatePushToken(sessionProvider.userId, UpdatePushTokenRequestBody(token))
            .onErrorResumeNext {
                Completable.error(if (it is HttpException && it.code() == 401) ApiException.SessionExpired() else it)
            }
}
