/*
 * Exposes the country URLs, the currency and the app's integer version code.
 */
package com.talsatia.courier.legacy.util.config

interface EnvironmentConfig {
    val countryUrl: String
    val selectedCountryUrl: String
    val currency: String
    val appVersionCode: Int
}
