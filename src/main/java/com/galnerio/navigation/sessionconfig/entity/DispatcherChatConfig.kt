package com.galnerio.navigation.sessionconfig.entity

/** The dispatcher chat's account in the chat SDK. */
data class DispatcherChatConfig(val appId: String, val appKey: String, val domain: String, val channelTag: String)
