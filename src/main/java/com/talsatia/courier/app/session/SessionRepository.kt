/*
 * Holds an in-memory copy of the stored session and exposes values derived from it through
 * SessionProvider, EnvironmentConfig and RemoteConfigUserConfig. The copy is read from SessionDao
 * when the object is constructed. addSession writes to the DAO and then re-reads, so the getters
 * follow the stored row. Getters using !! throw when no session is held; callers can check
 * isUserLoggedIn or hasToken first.
 */
package com.talsatia.courier.app.session

import com.data.data.SessionProvider
import com.talsatia.courier.legacy.util.config.EnvironmentConfig
import com.galnerio.database.constants.SessionConstants
import com.galnerio.database.dao.SessionDao
import com.galnerio.database.entity.Session
import com.galnerio.remote_config.data.RemoteConfigUserConfig

class SessionRepository(private val sessionDao: SessionDao) : SessionProvider, EnvironmentConfig, RemoteConfigUserConfig {

    /**
     * Loaded in the initializer, so the DAO query runs during construction.
     */
    private var session: Session? = sessionDao.getSession()

    override val authenticationToken: String
        get() = token?.let { "Bearer $it" }!!
    override val country: String
        get() = session?.country!!

    override val token: String?
        get() = session?.authenticationToken

    override val userId: Long
        get() = session?.userId!!

    override val currency: String
        get() = session?.currency ?: "€"

    val contractType: SessionConstants.ContractType?
        get() = session?.contractType

    override val contractTypeValue: String
        get() = session?.contractType?.value ?: ""

    override val countryUrl: String
        get() = session?.countryUrl!!

    override val selectedCountryUrl: String
        get() = countryUrl

    override val appVersionCode: Int
        get() = 246

    override val cityId: Long?
        get() = session?.cityId

    override val isUserLoggedIn: Boolean
        get() = session != null

    fun addSession(session: Session) {
        sessionDao.insertSession(session)
        // Re-reading keeps the cache identical to whatever the DAO returns after the insert,
        // rather than to the argument.
        this.session = sessionDao.getSession()
    }

    fun hasToken() = session?.authenticationToken != null

    companion object {
        val TAG: String = SessionRepository::class.java.simpleName
    }
}
