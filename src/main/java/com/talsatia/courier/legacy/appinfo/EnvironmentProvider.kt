package com.talsatia.courier.legacy.appinfo

/** Names the server environment the app talks to; a name containing "-st" is staging. */
fun interface EnvironmentProvider {
    fun getEnvironmentName(): String?
}
