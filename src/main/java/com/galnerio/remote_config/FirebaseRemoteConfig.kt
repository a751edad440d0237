/*
 * Reads four boolean feature flags from the backend by fixed key. Nothing is cached here, so each
 * call asks the backend again and may see a changed value. The keys are public, so other code can
 * read the same flags by name.
 */
package com.galnerio.remote_config

import com.galnerio.remote_config.backend.RemoteConfigBackend

/**
 * The app's remote feature flags.
 */
class FirebaseRemoteConfig(private val backend: RemoteConfigBackend) {

    fun isFreshChatEnabled() = backend.getBoolean(FRESH_CHAT_ENABLED)

    fun isDistanceEnabled() = backend.getBoolean(HISTORY_DISTANCE_ENABLED)

    fun isContactPhoneEnabled() = backend.getBoolean(HISTORY_CONTACT_PHONE_ENABLED)

    fun isCustomerChatSdkEnabled() = backend.getBoolean(CUSTOMER_CHAT_SDK_ENABLED)

    companion object {
        const val FRESH_CHAT_ENABLED = "fresh_chat_enabled"
        const val HISTORY_DISTANCE_ENABLED = "history_distance_enabled"
        const val HISTORY_CONTACT_PHONE_ENABLED = "history_contact_phone_enabled"
        const val CUSTOMER_CHAT_SDK_ENABLED = "customer_chat_sdk_enabled"
    }
}
