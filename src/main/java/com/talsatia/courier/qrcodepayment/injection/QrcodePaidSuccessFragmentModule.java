/*
 * Dagger module that builds a QrcodeCodeValidationPresenter from the injected delivery DAO and
 * remote config, a new one on each request.
 */
package com.talsatia.courier.qrcodepayment.injection;

import com.galnerio.database.dao.DeliveryDao;
import com.galnerio.remote_config.FirebaseRemoteConfig;
import com.talsatia.courier.qrcodepayment.ui.presenter.QrcodeCodeValidationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class QrcodePaidSuccessFragmentModule {

    @Provides
    public QrcodeCodeValidationPresenter providePresenter(DeliveryDao deliveryDao, FirebaseRemoteConfig remoteConfig) {
        return new QrcodeCodeValidationPresenter(deliveryDao, remoteConfig);
    }
}
