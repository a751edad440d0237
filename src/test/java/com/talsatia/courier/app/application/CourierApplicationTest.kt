package com.talsatia.courier.app.application

import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.entity.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app in its host: the application and the component it builds. */
@RunWith(RobolectricTestRunner::class)
class CourierApplicationTest {

    @Test
    fun startsAndHandsOutTheRealGraph() {
        val app = CourierApplication.get(ApplicationProvider.getApplicationContext())
        val component = app.app()

        val sessions = component.sessionRepository
        assertSame(sessions, component.remoteConfigUserConfig)
        assertSame(sessions, component.environmentConfig)
        assertFalse(sessions.isUserLoggedIn)

        component.database.sessionDao().insertSession(Session("DE", "t", 7L, null, null, "https://de", null))
        // the stored session is read by a repository made from the same database
        val again = DomainModule().provideSessionRepo(component.database.sessionDao())
        assertEquals("DE", again.country)
        assertEquals("Bearer t", again.authenticationToken)
        assertEquals("Talsatia Courier", component.resourceManager.getString(com.logistics.rider.talsatia.R.string.app_name))
    }
}
