package com.talsatia.courier.freshchat.data

/** The chat screen's work. */
class FreshChatUseCase
