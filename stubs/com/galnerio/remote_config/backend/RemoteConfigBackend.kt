// Stand-in for the remote-config service: it holds the flag values set on this device (a test's
// own call sets them); a flag that was never set is off.
package com.galnerio.remote_config.backend

import java.util.concurrent.ConcurrentHashMap

class RemoteConfigBackend {

    private val values = ConcurrentHashMap<String, Boolean>()

    fun setValue(key: String, value: Boolean) {
        values[key] = value
    }

    fun getBoolean(key: String): Boolean = values[key] ?: false
}
