/*
 * Creates the FreshChat Retrofit service from an injected Retrofit.Builder.
 */
package com.talsatia.courier.freshchat.injection

import com.talsatia.courier.freshchat.data.api.FreshChatService
import retrofit2.Retrofit

class FreshChatModule {
    /**
     * Retrofit's build() throws if no base URL is set, so one is set here before creating the
     * service.
     */
    internal fun provideFreshChatService(retrofitBuilder: Retrofit.Builder): FreshChatService {
        // placeholder base URL for FreshChatService
        return retrofitBuilder.baseUrl("http://localhost/").build().create(FreshChatService::class.java)
    }
}
