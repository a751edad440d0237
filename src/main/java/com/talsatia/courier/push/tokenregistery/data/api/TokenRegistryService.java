package com.talsatia.courier.push.tokenregistery.data.api;

import io.reactivex.Completable;

import kotlin.Metadata;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

@Metadata(mv = {1, 5, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\b`\u0018\u00002\u00020\u0001J\u001e\u0010\u0002\u001a\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u00052\n\b\u0001\u0010\u0006\u001a\u0004\u0018\u00010\u0007H'\u00a8\u0006\b", d2 = {"Lcom/talsatia/courier/push/tokenregistery/data/api/TokenRegistryService;", "", "updatePushToken", "Lio/reactivex/Completable;", "courierId", "", "updatePushTokenRequestBody", "Lcom/talsatia/courier/push/tokenregistery/data/api/UpdatePushTokenRequestBody;", "app_talsatia"}, xi = 48)
public interface TokenRegistryService {
   @PUT("/api/mobile/couriers/{courier_id}/device_token")
   Completable updatePushToken(@Path("courier_id") long courierId, @Body UpdatePushTokenRequestBody updatePushTokenRequestBody);
}
