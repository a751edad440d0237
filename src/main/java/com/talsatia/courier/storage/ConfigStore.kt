package com.talsatia.courier.storage

import com.data.error.ApiException
import com.galnerio.database.dao.SessionDao
import com.talsatia.courier.legacy.model.endpoint.TalsatiaEndpoint

/** The country endpoint stored with the signed-in courier's session. */
class ConfigStore(private val sessionDao: SessionDao) {

    /** Throws ApiException when no courier is signed in. */
    fun getConfig(): TalsatiaEndpoint {
        val session = sessionDao.getSession() ?: throw ApiException("no session")
        return TalsatiaEndpoint(countryCode = session.country, url = session.countryUrl, currency = session.currency)
    }
}
