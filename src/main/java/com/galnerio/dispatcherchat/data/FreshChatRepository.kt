/*
 * Reads a saved conversation from the private fresh_chat preferences file; nothing here writes it.
 */
package com.galnerio.dispatcherchat.data

import android.content.Context

/** The dispatcher-chat conversation stored on the device. */
class FreshChatRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Null only when no id key exists; a stored id without a token still yields a conversation
     * whose token is null.
     */
    fun getConversation(): FreshChatConversation? =
        if (preferences.contains(ID)) FreshChatConversation(preferences.getString(ID, null), preferences.getString(TOKEN, null)) else null

    private companion object {
        const val PREFERENCES = "fresh_chat"
        const val ID = "conversation_id"
        const val TOKEN = "conversation_token"
    }
}
