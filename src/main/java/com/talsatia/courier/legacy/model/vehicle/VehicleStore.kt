/*
 * Persists one vehicle and the full VehicleSettings, each through its own store overload.
 */
package com.talsatia.courier.legacy.model.vehicle

import com.talsatia.courier.legacy.model.entities.Vehicle

interface VehicleStore {
    fun loadAllForSpinner(): VehicleSettings

    fun load(): Vehicle

    fun store(vehicle: Vehicle)

    fun store(vehicleSettings: VehicleSettings)
}
