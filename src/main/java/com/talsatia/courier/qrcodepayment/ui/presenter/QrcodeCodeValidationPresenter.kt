/*
 * Holds the delivery DAO and the remote config for the QR code validation screen.
 */
package com.talsatia.courier.qrcodepayment.ui.presenter

import com.galnerio.database.dao.DeliveryDao
import com.galnerio.remote_config.FirebaseRemoteConfig

class QrcodeCodeValidationPresenter(
    val deliveryDao: DeliveryDao,
    val remoteConfig: FirebaseRemoteConfig
)
