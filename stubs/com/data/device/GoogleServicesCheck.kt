// Stand-in for the device's Google Play services check: available unless a test's own call says not.
package com.data.device

class GoogleServicesCheck : IDeviceManager {

    @Volatile
    var available = true

    override fun isGoogleServicesAvailable() = available
}
