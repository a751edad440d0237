package com.talsatia.courier.legacy.model.endpoint

/** The courier's country backend: its country code, brand, address and currency. */
data class TalsatiaEndpoint(
    val countryCode: String?,
    val brand: String? = null,
    val url: String? = null,
    val currency: String? = null
)
