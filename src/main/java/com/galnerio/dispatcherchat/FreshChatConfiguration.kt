package com.galnerio.dispatcherchat

/** What the chat SDK is set up with: the chat account, the courier and the country. */
data class FreshChatConfiguration(
    val appId: String,
    val appKey: String,
    val domain: String,
    val channelTag: String,
    val userId: Long?,
    val contractType: String?,
    val city: String?,
    val name: String?,
    val userName: String?,
    val countryCode: String?,
    val brand: String?
)
