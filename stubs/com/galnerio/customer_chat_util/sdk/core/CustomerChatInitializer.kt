// Stand-in for the customer-chat SDK's push registration: it keeps the push token it was given.
package com.galnerio.customer_chat_util.sdk.core

class CustomerChatInitializer {

    @Volatile
    var pushToken: String? = null

    fun registerPushToken(token: String) {
        pushToken = token
    }
}
