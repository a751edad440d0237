/*
 * A stored chat conversation; either field may be null.
 */
package com.galnerio.dispatcherchat.data

data class FreshChatConversation(val id: String?, val token: String?)
