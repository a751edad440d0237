package com.talsatia.courier.legacy.model.endpoint

data class TalsatiaEndpoint(val countryCode: String?, val brand: String?)
