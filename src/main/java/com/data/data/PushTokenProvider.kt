package com.data.data

import io.reactivex.Single

/**
 * The device's push-messaging token.
 */
interface PushTokenProvider {

    fun getToken(): Single<String>
}
