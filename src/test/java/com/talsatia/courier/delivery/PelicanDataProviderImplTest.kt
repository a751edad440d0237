/*
 * Checks that the partner app data, built from string resources, holds the partner's package name
 * and its store link.
 */
package com.talsatia.courier.delivery

import androidx.test.core.app.ApplicationProvider
import com.galnerio.navigation.delivery.PelicanData
import com.talsatia.courier.app.application.CourierApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PelicanDataProviderImplTest {

    @Test
    fun givesThePartnerAppFromTheStrings() {
        val component = CourierApplication.get(ApplicationProvider.getApplicationContext()).app()

        // The link is the store page for that same package name.
        assertEquals(
            PelicanData("com.pelican.partner", "https://play.google.com/store/apps/details?id=com.pelican.partner"),
            PelicanDataProviderImpl(component.resourceManager).pelicanData
        )
    }
}
