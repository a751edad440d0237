/*
 * Dagger factory that builds a DeliveriesPresenter on demand. get() goes through createPresenter,
 * which pulls one value from each of the five providers and hands them, with the stored module, to
 * the static provideDeliveries. The module's own provideDeliveries does the real construction.
 * Nothing is cached, so every get() asks each provider again and calls the module again.
 */
package com.talsatia.courier.qrcodepayment.injection;

import com.talsatia.courier.legacy.domain.delivery.data.source.DeliveriesSource;
import com.talsatia.courier.legacy.domain.delivery.presentation.list.presenter.DeliveriesPresenter;
import com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.repository.DeliveriesRepository;
import com.galnerio.remote_config.FirebaseRemoteConfig;
import com.ui.common.util.resources.IResourceManager;
import com.ui.common.util.formatter.IDeliveriesFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveriesPresenterFactory implements Factory {
   /**
    * This module's provideDeliveries method builds the presenter; the factory only gathers its
    * arguments.
    */
   private final DeliveriesModule module;
   private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
   private final Provider<DeliveriesRepository> deliveriesRepositoryProvider;
   private final Provider<DeliveriesSource> deliveriesSourceProvider;
   private final Provider<IResourceManager> resourceManagerProvider;
   private final Provider<IDeliveriesFormatter> deliveriesFormatterProvider;

   /**
    * The return type is Object because the class implements the raw Factory type, so callers
    * receive the presenter untyped.
    */
   @Override
   public Object get() {
      return this.createPresenter();
   }

   /**
    * Stores its arguments without checks. A null provider only fails later, when createPresenter
    * calls get() on it.
    */
   public DeliveriesPresenterFactory(DeliveriesModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<DeliveriesRepository> deliveriesRepositoryProvider, Provider<DeliveriesSource> deliveriesSourceProvider, Provider<IResourceManager> resourceManagerProvider, Provider<IDeliveriesFormatter> deliveriesFormatterProvider) {
      this.module = module;
      this.remoteConfigProvider = remoteConfigProvider;
      this.deliveriesRepositoryProvider = deliveriesRepositoryProvider;
      this.deliveriesSourceProvider = deliveriesSourceProvider;
      this.resourceManagerProvider = resourceManagerProvider;
      this.deliveriesFormatterProvider = deliveriesFormatterProvider;
   }

   public DeliveriesPresenter createPresenter() {
      // Java evaluates arguments left to right, so the providers are queried in this order: remote
      // config, repository, source, resource manager, then formatter.
      return provideDeliveries(this.module, this.remoteConfigProvider.get(), this.deliveriesRepositoryProvider.get(), this.deliveriesSourceProvider.get(), this.resourceManagerProvider.get(), this.deliveriesFormatterProvider.get());
   }

   /**
    * Static shortcut that does exactly what the constructor does.
    */
   public static DeliveriesPresenterFactory create(DeliveriesModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<DeliveriesRepository> deliveriesRepositoryProvider, Provider<DeliveriesSource> deliveriesSourceProvider, Provider<IResourceManager> resourceManagerProvider, Provider<IDeliveriesFormatter> deliveriesFormatterProvider) {
      return new DeliveriesPresenterFactory(module, remoteConfigProvider, deliveriesRepositoryProvider, deliveriesSourceProvider, resourceManagerProvider, deliveriesFormatterProvider);
   }

   public static DeliveriesPresenter provideDeliveries(DeliveriesModule module, FirebaseRemoteConfig remoteConfig, DeliveriesRepository deliveriesRepository, DeliveriesSource deliveriesSource, IResourceManager resourceManager, IDeliveriesFormatter deliveriesFormatter) {
      // checkNotNullFromProvides returns the module's result unchanged. If the module returns
      // null, it throws a NullPointerException instead of handing null to the caller.
      return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeliveries(remoteConfig, deliveriesRepository, deliveriesSource, resourceManager, deliveriesFormatter));
   }
}
