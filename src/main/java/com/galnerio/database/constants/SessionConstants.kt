/*
 * ContractType pairs each contract kind with its snake_case string value.
 */
package com.galnerio.database.constants

object SessionConstants {

    enum class ContractType(val value: String) {
        FULL_TIME("full_time"),
        FREELANCER("freelancer")
    }
}
