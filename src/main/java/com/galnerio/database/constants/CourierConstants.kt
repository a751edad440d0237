/*
 * Namespace holding the STATUS enum, which declares no constants.
 */
package com.galnerio.database.constants

object CourierConstants {

    enum class STATUS
}
