// Stand-in for the marketing SDK's push registration: it keeps the push token it was given.
package com.galnerio.experience_tools.appboy

class AppBoyManager {

    @Volatile
    var pushToken: String? = null

    fun registerPushToken(token: String) {
        pushToken = token
    }
}
