/*
 * Read-only app settings: country, currency, environment, policy links and version; the country
 * code and environment may be null.
 */
package com.talsatia.courier.legacy.appinfo

interface IConfigManager {
    val countryCode: String?
    val currency: String
    val environment: Environment?
    val locationPolicyUrl: String
    val privacyPolicyUrl: String
    val versionCode: String
    val versionName: String
    val isItalian: Boolean
}
