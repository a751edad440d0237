package com.talsatia.courier.qrcodepayment.injection

import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.dao.DeliveryDao
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.talsatia.courier.app.application.CourierApplication
import com.talsatia.courier.legacy.domain.delivery.data.source.DeliveriesSource
import com.talsatia.courier.legacy.domain.delivery.presentation.list.presenter.DeliveriesPresenter
import com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.repository.DeliveriesRepository
import com.talsatia.courier.legacy.ui.presenter.Presenter
import com.talsatia.courier.legacy.ui.presenter.PresenterContract
import com.talsatia.courier.legacy.ui.presenter.PresenterFactory
import com.talsatia.courier.legacy.ui.presenter.PresenterModule
import com.talsatia.courier.legacy.ui.presenter.PresenterView
import com.talsatia.courier.qrcodepayment.ui.presenter.QrcodeCodeValidationPresenter
import com.ui.common.util.formatter.IDeliveriesFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PresenterFactoriesTest {

    private val component = CourierApplication.get(ApplicationProvider.getApplicationContext()).app()
    private val dao = component.database.deliveryDao()

    @Test
    fun buildPresentersFromTheirModules() {
        val contract = object : PresenterContract.Presenter {}
        val view = object : PresenterView {}
        val factory = PresenterFactory.create(PresenterModule(), { contract }, { component.remoteConfig }, { view })
        val presenter = factory.get() as Presenter
        assertSame(contract, presenter.presenter)
        assertSame(view, presenter.view)
        assertNotSame(presenter, factory.get())

        val qrcode = QrcodeCodeValidationPresenterFactory.create(QrcodePaidSuccessFragmentModule(), { dao }, { component.remoteConfig })
        assertSame(dao, (qrcode.get() as QrcodeCodeValidationPresenter).deliveryDao)

        val repository = object : DeliveriesRepository {}
        val deliveries = DeliveriesPresenterFactory.create(DeliveriesModule(), { component.remoteConfig }, { repository },
            { object : DeliveriesSource {} }, { component.resourceManager }, { object : IDeliveriesFormatter {} })
        assertSame(repository, (deliveries.get() as DeliveriesPresenter).deliveriesRepository)
    }

    @Test
    fun nullFromTheModuleFailsTheFactory() {
        val module = object : QrcodePaidSuccessFragmentModule() {
            override fun providePresenter(deliveryDao: DeliveryDao, remoteConfig: FirebaseRemoteConfig): QrcodeCodeValidationPresenter? = null
        }
        val error = runCatching { QrcodeCodeValidationPresenterFactory.create(module, { dao }, { component.remoteConfig }).get() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error.exceptionOrNull()?.message)
    }
}
