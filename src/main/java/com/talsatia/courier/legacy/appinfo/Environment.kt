/*
 * The two server environments a config can report: production or staging.
 */
package com.talsatia.courier.legacy.appinfo

enum class Environment {
    PRODUCTION,
    STAGING
}
