package com.talsatia.courier.legacy.model.vehicle

import com.talsatia.courier.legacy.model.entities.Vehicle

/** The courier's vehicles. */
data class VehicleSettings(val vehicles: MutableList<Vehicle> = ArrayList())
