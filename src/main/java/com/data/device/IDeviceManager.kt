/*
 * Answers a single yes-or-no query about Google services availability.
 */
package com.data.device

interface IDeviceManager {
    fun isGoogleServicesAvailable(): Boolean
}
