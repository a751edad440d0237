/*
 * Request body that carries the chat restore id as restore_id.
 */
package com.talsatia.courier.freshchat.data.api

import com.google.gson.annotations.SerializedName

data class FreshChatRestoreIdRequest(@SerializedName("restore_id") val restoreId: String)
