/*
 * Checks the app info answers before and after sign-ins. They are read live from the session
 * repository, so each addSession changes the next answer without rebuilding the provider.
 */
package com.talsatia.courier.legacy.appinfo

import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.entity.Session
import com.talsatia.courier.app.application.CourierApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInfoProviderTest {

    @Test
    fun answersFromTheSignedInCountryElseFallsBack() {
        val component = CourierApplication.get(ApplicationProvider.getApplicationContext()).app()
        val info = component.appInfoProvider
        // With no session there is an empty country, a $ currency, no environment, and a privacy
        // link without a scheme.
        assertEquals("", info.countryCode)
        assertEquals("$", info.currency)
        assertNull(info.environment)
        assertEquals("logistics.delivery.example/privacy-policy", info.privacyPolicyUrl)
        assertFalse(info.isItalian)

        // Lower-case it counts as Italian; this session URL gives STAGING, and the location policy
        // link is built on it.
        component.sessionRepository.addSession(Session("it", "t", 7L, "€", null, "https://it-st.example", null))
        assertEquals("it", info.countryCode)
        assertTrue(info.isItalian)
        assertEquals("€", info.currency)
        assertEquals(Environment.STAGING, info.environment)
        assertEquals("https://it-st.example/privacy-policy/location", info.locationPolicyUrl)

        component.sessionRepository.addSession(Session("DE", "t", 7L, null, null, "https://de.example", null))
        assertEquals(Environment.PRODUCTION, info.environment)
        // A session without a currency falls back to $, not to the € of the earlier session.
        assertEquals("$", info.currency)
        assertFalse(info.isItalian)

        // A null country is simply not Italian.
        component.sessionRepository.addSession(Session(null, "t", 7L, null, null, "https://de.example", null))
        assertFalse(info.isItalian)
    }
}
