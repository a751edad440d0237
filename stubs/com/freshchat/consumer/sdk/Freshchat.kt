// Stand-in for the chat SDK behind the dispatcher chat: it keeps the push token it was given.
package com.freshchat.consumer.sdk

object Freshchat {

    @Volatile
    var pushToken: String? = null
}
