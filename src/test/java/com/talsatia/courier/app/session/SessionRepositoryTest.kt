/*
 * Tests the session repository over an in-memory Room database: what it answers after a sign-in,
 * and what it falls back to when it holds no session. Each test builds its own database, so no
 * rows carry over between tests.
 */
package com.talsatia.courier.app.session

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.AppDatabase
import com.galnerio.database.constants.SessionConstants.ContractType
import com.galnerio.database.entity.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {

    /**
     * Main-thread queries are allowed because the test calls the dao and the repository directly
     * on its own thread.
     */
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build().sessionDao()

    @Test
    fun addSessionStoresAndAnswersFromIt() {
        val repository = SessionRepository(dao)
        repository.addSession(Session("PK", "abc", 42L, "Rs", ContractType.FREELANCER, "https://pk", 3L))

        assertTrue(repository.isUserLoggedIn && repository.hasToken())
        // authenticationToken puts "Bearer " before the raw token, and contractTypeValue is the
        // contract type in lower case.
        assertEquals("Bearer abc", repository.authenticationToken)
        assertEquals("abc", repository.token)
        assertEquals(42L, repository.userId)
        assertEquals("PK", repository.country)
        assertEquals("Rs", repository.currency)
        assertEquals(ContractType.FREELANCER, repository.contractType)
        assertEquals("freelancer", repository.contractTypeValue)
        assertEquals("https://pk", repository.selectedCountryUrl)
        assertEquals(3L, repository.cityId)

        // a new sign-in replaces the stored session
        repository.addSession(Session("MY", null, 5L, null, null, "https://my", null))
        // A fresh repository on the same dao reads MY, so the second session reached the database.
        assertEquals("MY", SessionRepository(dao).country)
    }

    @Test
    fun readsOnceAndFallsBackWithoutSession() {
        // The repository is built before the insert and never sees that row, so it reads the
        // stored session before the row exists and does not read it again.
        val repository = SessionRepository(dao)
        dao.insertSession(Session("PK", "abc", 1L, null, null, "u", null))
        // written behind the repository's back: its cache stays empty
        assertFalse(repository.isUserLoggedIn)
        assertFalse(repository.hasToken())
        assertNull(repository.token)
        // Without a session, the currency falls back to € and the contract value to an empty
        // string, while authenticationToken throws.
        assertEquals("€", repository.currency)
        assertEquals("", repository.contractTypeValue)
        assertTrue(runCatching { repository.authenticationToken }.exceptionOrNull() is NullPointerException)
    }
}
