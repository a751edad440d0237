/*
 * Checks the step-delivery screen's argument parsing and the display values of its view state. The
 * arguments class reads a serializable DestinationType under "destination_type" and rejects a
 * bundle where it is missing or null. The view state shows the first delivery's destination and
 * looks up ids by index.
 */
package com.galnerio.delivery.presentation.step

import android.os.Bundle
import com.galnerio.delivery.presentation.common.DeliveryViewEntity
import com.galnerio.delivery.presentation.common.DestinationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepDeliveryTest {

    @Test
    fun readsTheDestinationTypeArgument() {
        val bundle = Bundle().apply { putSerializable("destination_type", DestinationType.PICKUP) }
        assertEquals(DestinationType.PICKUP, StepDeliveryFragmentArgs.fromBundle(bundle).destinationType)
    }

    @Test
    fun missingOrNullArgumentFails() {
        // A bundle without the key fails with a message naming the argument.
        val missing = assertThrows(IllegalArgumentException::class.java) { StepDeliveryFragmentArgs.fromBundle(Bundle()) }
        assertTrue(missing.message!!.startsWith("Required argument \"destination_type\" is missing"))
        // The key is present but null, which fails with a separate "marked as non-null" message.
        val nullValue = Bundle().apply { putSerializable("destination_type", null) }
        val marked = assertThrows(IllegalArgumentException::class.java) { StepDeliveryFragmentArgs.fromBundle(nullValue) }
        assertTrue(marked.message!!.contains("marked as non-null"))
    }

    @Test
    fun displayValuesComeFromTheFirstDelivery() {
        val state = StepDeliveryViewState(deliveryViewEntities = listOf(
            DeliveryViewEntity(7, DestinationInfo("Ann", "Main St 1")), DeliveryViewEntity(8, null)))
        // Two deliveries count as stacked. Index 1 gives id 8, while a null index and index 2 (out
        // of range) give null.
        assertEquals(listOf(true, "Ann", "Main St 1", 8L, null, null), listOf(state.isStackedDelivery,
            state.destinationNameForDisplay, state.destinationDescriptionForDisplay, state.deliveryIdOrNull(1),
            state.deliveryIdOrNull(null), state.deliveryIdOrNull(2)))
        val single = StepDeliveryViewState(deliveryViewEntities = listOf(DeliveryViewEntity(9, DestinationInfo(null, null))))
        // A null name and a state with no deliveries both show an empty string.
        assertEquals(listOf(false, "", ""), listOf(single.isStackedDelivery, single.destinationNameForDisplay,
            StepDeliveryViewState().destinationDescriptionForDisplay))
    }
}
