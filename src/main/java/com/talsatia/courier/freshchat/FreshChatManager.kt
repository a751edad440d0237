/*
 * Implements the dispatcher chat on top of the chat SDK, with the remote config, chat config and
 * chat settings supplied through the constructor.
 */
package com.talsatia.courier.freshchat

import com.freshchat.consumer.sdk.Freshchat
import com.galnerio.dispatcherchat.DispatcherChat
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.galnerio.settings.FreshChatSettings

/** The app's side of the chat SDK. */
class FreshChatManager(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val freshChatConfig: FreshChatConfig,
    private val freshChatSettings: FreshChatSettings
) : DispatcherChat {

    override fun registerPushToken(token: String) {
        // Hands the token straight to the SDK; nothing is kept here.
        Freshchat.pushToken = token
    }
}
