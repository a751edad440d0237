package com.galnerio.dispatcherchat

/** The chat with the dispatcher, as the push service sees it. */
interface DispatcherChat {
    fun registerPushToken(token: String)
}
