/*
 * Dagger module that supplies the delivery list presenter, passing the injected remote config,
 * repository, source, string resources and formatter to its constructor.
 */
package com.talsatia.courier.qrcodepayment.injection;

import com.galnerio.remote_config.FirebaseRemoteConfig;
import com.talsatia.courier.legacy.domain.delivery.data.source.DeliveriesSource;
import com.talsatia.courier.legacy.domain.delivery.presentation.list.presenter.DeliveriesPresenter;
import com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.repository.DeliveriesRepository;
import com.ui.common.util.formatter.IDeliveriesFormatter;
import com.ui.common.util.resources.IResourceManager;

import dagger.Module;
import dagger.Provides;

@Module
public class DeliveriesModule {

    @Provides
    public DeliveriesPresenter provideDeliveries(FirebaseRemoteConfig remoteConfig, DeliveriesRepository deliveriesRepository, DeliveriesSource deliveriesSource, IResourceManager resourceManager, IDeliveriesFormatter deliveriesFormatter) {
        // The argument order must match DeliveriesPresenter's constructor; each of the five types
        // has to be bound in the component for this provider to resolve.
        return new DeliveriesPresenter(remoteConfig, deliveriesRepository, deliveriesSource, resourceManager, deliveriesFormatter);
    }
}
