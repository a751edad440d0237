/*
 * Request body that sends the push token as device_token.
 */
package com.talsatia.courier.push.tokenregistery.data.api

import com.google.gson.annotations.SerializedName

data class UpdatePushTokenRequestBody(@SerializedName("device_token") val token: String)
