package com.talsatia.courier.legacy.model.vehicle

import androidx.test.core.app.ApplicationProvider
import com.data.error.ApiException
import com.talsatia.courier.app.application.CourierApplication
import com.talsatia.courier.legacy.model.entities.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleSettingsStoreTest {

    private val store = CourierApplication.get(ApplicationProvider.getApplicationContext()).app().vehicleStore

    @Test
    fun keepsVehiclesAndSyncsTheSelection() {
        store.store(Vehicle(2, "old car"))
        store.store(VehicleSettings(mutableListOf(Vehicle(1, "bike"), Vehicle(2, "car"))))

        assertEquals(Vehicle(2, "car"), store.load())
        val expected = listOf(Vehicle(), Vehicle(1, "bike"), Vehicle(2, "car"))
        assertEquals(expected, store.loadAllForSpinner().vehicles)
        // the placeholder is not written back
        assertEquals(expected, store.loadAllForSpinner().vehicles)
    }

    @Test(expected = ApiException::class)
    fun listWithoutSelectionIsStoredAndNothingIsSelected() {
        store.store(VehicleSettings(mutableListOf(Vehicle(1, "bike"))))
        assertEquals(2, store.loadAllForSpinner().vehicles.size)
        store.load()
    }
}
