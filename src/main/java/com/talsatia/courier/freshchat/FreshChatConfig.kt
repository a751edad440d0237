package com.talsatia.courier.freshchat

/** The chat SDK's set-up for the dispatcher chat. */
class FreshChatConfig
