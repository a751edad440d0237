package com.galnerio.remote_config.data

/**
 * The courier attributes that remote flags are targeted by.
 */
interface RemoteConfigUserConfig {
    val country: String
    val cityId: Long?
    val contractTypeValue: String
}
