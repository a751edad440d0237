/*
 * Dagger module that builds one SessionRepository from SessionDao and one StateRepository from the
 * step and courier DAOs. The same SessionRepository instance is also handed out as
 * RemoteConfigUserConfig and EnvironmentConfig. Since every provider is @Singleton, all consumers
 * share one cached session.
 */
package com.talsatia.courier.app.application

import com.talsatia.courier.app.session.SessionRepository
import com.talsatia.courier.legacy.util.config.EnvironmentConfig
import com.talsatia.courier.state.usecase.StateRepository
import com.galnerio.database.dao.CourierDao
import com.galnerio.database.dao.SessionDao
import com.galnerio.database.dao.StepDao
import com.galnerio.remote_config.data.RemoteConfigUserConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DomainModule {

    @Provides
    @Singleton
    fun provideSessionRepo(sessionDao: SessionDao) = SessionRepository(sessionDao)

    @Provides
    @Singleton
    fun provideRemoteConfigRepository(sessionRepository: SessionRepository): RemoteConfigUserConfig = sessionRepository

    @Provides
    @Singleton
    fun provideEnvironmentConfigRepository(sessionRepository: SessionRepository): EnvironmentConfig = sessionRepository

    @Provides
    @Singleton
    fun provideStateRepository(stepDao: StepDao, courierDao: CourierDao) = StateRepository(stepDao, courierDao)
}
