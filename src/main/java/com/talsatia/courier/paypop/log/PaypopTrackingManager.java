package com.talsatia.courier.paypop.log;

import kotlin.Metadata;

import kr.co.dhk.inicispayment.data.entity.InicisPaymentResult;
import kr.co.dhk.inicispayment.data.error.InicisPaymentError;

@Metadata(mv = {1, 5, 1}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b`\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0018\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH&J\u0010\u0010\t\u001a\u00020\u00032\u0006\u0010\n\u001a\u00020\u000bH&\u00a8\u0006\f"}, d2 = {"Lcom/talsatia/courier/paypop/log/PaypopTrackingManager;", "", "logOpen", "", "logPaymentFail", "deliveryId", "", "error", "Lkr/co/dhk/inicispayment/data/error/InicisPaymentError;", "logPaymentSuccess", "result", "Lkr/co/dhk/inicispayment/data/entity/InicisPaymentResult;", "app_talsatia"}, xi = 48)
public interface PaypopTrackingManager {
    void logOpen();

    void logPaymentFail(long deliveryId, InicisPaymentError error);

    void logPaymentSuccess(InicisPaymentResult result);
}
