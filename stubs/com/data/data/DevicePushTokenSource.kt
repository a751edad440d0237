// Stand-in for the push-messaging service that issues this device's token: it hands out the token
// that was set on it (a test's own call sets it) and fails while there is none.
package com.data.data

import io.reactivex.Single

class DevicePushTokenSource : PushTokenProvider {

    @Volatile
    var token: String? = null

    override fun getToken(): Single<String> =
        Single.fromCallable { token ?: throw IllegalStateException("no push token issued") }
}
