package com.talsatia.courier.paypop.data.repository;

import kotlin.Metadata;

import kr.co.dhk.inicispayment.data.entity.DeliveryInfo;

@Metadata(mv = {1, 5, 1}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\b`\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"}, d2 = {"Lcom/talsatia/courier/paypop/data/repository/PaypopRepository;", "", "getDeliveryInfo", "Lkr/co/dhk/inicispayment/data/entity/DeliveryInfo;", "deliveryId", "", "app_talsatia"}, xi = 48)
public interface PaypopRepository {
    DeliveryInfo getDeliveryInfo(long deliveryId);
}
