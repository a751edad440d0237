// Stand-in for the older customer-chat SDK's push registration: it keeps the push token it was given.
package com.galnerio.navigation.chat.legacy.initializer

class LegacyCustomerChatInitializer {

    @Volatile
    var pushToken: String? = null

    fun registerPushToken(token: String) {
        pushToken = token
    }
}
