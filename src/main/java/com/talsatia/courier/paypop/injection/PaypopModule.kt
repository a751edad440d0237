/*
 * Creates the payment feature's objects by hand, with each method returning a fresh instance. The
 * dependencies set the build order: the mapper goes into the repository, then the repository, the
 * activity-bound payment module and the config manager go into the provider.
 */
package com.talsatia.courier.paypop.injection

import com.talsatia.courier.base.presentation.BaseActivity
import com.talsatia.courier.legacy.appinfo.IConfigManager
import com.talsatia.courier.paypop.PaypopProvider
import com.talsatia.courier.paypop.PaypopProviderImpl
import com.talsatia.courier.paypop.data.mapper.PaypopDeliveryInfoMapper
import com.talsatia.courier.paypop.data.mapper.PaypopDeliveryInfoMapperImpl
import com.talsatia.courier.paypop.data.repository.PaypopRepository
import com.talsatia.courier.paypop.data.repository.PaypopRepositoryImpl
import com.galnerio.database.dao.DeliveryDao
import kr.co.dhk.inicispayment.InicisPaymentModule

class PaypopModule {

    fun providePaypopDeliveryInfoMapper(): PaypopDeliveryInfoMapper {
        return PaypopDeliveryInfoMapperImpl()
    }

    fun providePaypopRepository(
        deliveryDao: DeliveryDao,
        mapper: PaypopDeliveryInfoMapper
    ): PaypopRepository {
        return PaypopRepositoryImpl(deliveryDao, mapper)
    }

    /**
     * Each call builds a separate module from the supplied activity; nothing here caches it.
     */
    fun provideInicisPaymentModule(baseActivity: BaseActivity): InicisPaymentModule {
        return InicisPaymentModule(baseActivity)
    }

    fun providePaypopProvider(
        inicisPaymentModule: InicisPaymentModule,
        paypopRepository: PaypopRepository,
        configManager: IConfigManager
    ): PaypopProvider {
        // The provider receives the module, repository and config manager in this order, matching
        // the parameter order.
        return PaypopProviderImpl(inicisPaymentModule, paypopRepository, configManager)
    }

}
