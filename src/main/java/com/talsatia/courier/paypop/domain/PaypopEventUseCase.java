package com.talsatia.courier.paypop.domain;

import kotlin.Metadata;

@Metadata(mv = {1, 5, 1}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\b`\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b"}, d2 = {"Lcom/talsatia/courier/paypop/domain/PaypopEventUseCase;", "", "execute", "", "deliveryId", "", "listener", "Lcom/talsatia/courier/paypop/domain/PaypopEventListener;", "app_talsatia"}, xi = 48)
public interface PaypopEventUseCase {
    void execute(long deliveryId, PaypopEventListener listener);
}
