/*
 * Dagger factory that builds a QrcodeCodeValidationPresenter. get() calls createPresenter, which
 * takes a fresh DeliveryDao and FirebaseRemoteConfig from their providers on every call and passes
 * them to the stored module's providePresenter. Nothing is cached between calls.
 */
package com.talsatia.courier.qrcodepayment.injection;

import com.talsatia.courier.qrcodepayment.ui.presenter.QrcodeCodeValidationPresenter;
import com.galnerio.database.dao.DeliveryDao;
import com.galnerio.remote_config.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrcodeCodeValidationPresenterFactory implements Factory {
   private final QrcodePaidSuccessFragmentModule module;
   private final Provider<DeliveryDao> deliveryDaoProvider;
   private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

   /**
    * The raw Factory interface makes this return Object. The value is the presenter from
    * createPresenter.
    */
   @Override
   public Object get() {
      return this.createPresenter();
   }

   public QrcodeCodeValidationPresenterFactory(QrcodePaidSuccessFragmentModule module, Provider<DeliveryDao> deliveryDaoProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
      this.module = module;
      this.deliveryDaoProvider = deliveryDaoProvider;
      this.remoteConfigProvider = remoteConfigProvider;
   }

   public QrcodeCodeValidationPresenter createPresenter() {
      // The DAO provider is queried before the remote-config provider, following Java's
      // left-to-right argument order.
      return providePresenter(this.module, this.deliveryDaoProvider.get(), this.remoteConfigProvider.get());
   }

   public static QrcodeCodeValidationPresenterFactory create(QrcodePaidSuccessFragmentModule module, Provider<DeliveryDao> deliveryDaoProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
      return new QrcodeCodeValidationPresenterFactory(module, deliveryDaoProvider, remoteConfigProvider);
   }

   public static QrcodeCodeValidationPresenter providePresenter(QrcodePaidSuccessFragmentModule module, DeliveryDao deliveryDao, FirebaseRemoteConfig remoteConfig) {
      // If the module returns null, checkNotNullFromProvides throws a NullPointerException;
      // otherwise the presenter comes back unchanged.
      return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenter(deliveryDao, remoteConfig));
   }
}
