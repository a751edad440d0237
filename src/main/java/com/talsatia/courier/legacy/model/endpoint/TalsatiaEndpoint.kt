package com.talsatia.courier.legacy.model.endpoint

/** The courier's country backend: its address, country code and currency. */
data class TalsatiaEndpoint(
    val url: String?,
    val countryCode: String?,
    val currency: String?
)
