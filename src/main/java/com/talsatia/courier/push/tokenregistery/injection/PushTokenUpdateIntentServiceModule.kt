/*
 * Dagger module that builds the push-token use case from the injected token service and session
 * provider, a new instance each time it is requested.
 */
package com.talsatia.courier.push.tokenregistery.injection

import com.data.data.SessionProvider
import com.talsatia.courier.push.tokenregistery.data.api.TokenRegistryService
import com.talsatia.courier.push.tokenregistery.domain.UpdatePushTokenUseCase
import dagger.Module
import dagger.Provides

@Module
class PushTokenUpdateIntentServiceModule {

    @Provides
    fun provideUpdatePushTokenUseCase(tokenRegistryService: TokenRegistryService, sessionProvider: SessionProvider) =
        UpdatePushTokenUseCase(tokenRegistryService, sessionProvider)
}
