/*
 * Checks that the vehicle store keeps the vehicle list and the selected vehicle, and that storing
 * the list again refreshes the selection from it.
 */
package com.talsatia.courier.legacy.model.vehicle

import androidx.test.core.app.ApplicationProvider
import com.talsatia.courier.app.application.CourierApplication
import com.talsatia.courier.legacy.model.entities.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleSettingsStoreTest {

    @Test
    fun keepsVehiclesAndSyncsTheSelection() {
        val store = CourierApplication.get(ApplicationProvider.getApplicationContext()).app().vehicleStore
        val vehicles = VehicleSettings(mutableListOf(Vehicle(1, "bike"), Vehicle(2, "car")))
        store.store(vehicles) // nothing selected yet: the sync is skipped
        // The selected vehicle 2 is stored with an outdated name.
        store.store(Vehicle(2, "old car"))
        // A selection now exists, so vehicle 2 is replaced by the list's entry.
        store.store(vehicles)

        assertEquals(Vehicle(2, "car"), store.load())
        // The spinner list starts with an empty Vehicle() placeholder.
        val expected = listOf(Vehicle(), Vehicle(1, "bike"), Vehicle(2, "car"))
        assertEquals(expected, store.loadAllForSpinner().vehicles)
        assertEquals(expected, store.loadAllForSpinner().vehicles) // the placeholder is not written back
    }
}
