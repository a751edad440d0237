/*
 * Checks that presenter factories hand back what their module provides and fail when a module
 * provides null. The dependencies come from the real application component through provider
 * lambdas.
 */
package com.talsatia.courier.qrcodepayment.injection

import androidx.test.core.app.ApplicationProvider
import com.galnerio.database.dao.DeliveryDao
import com.galnerio.remote_config.FirebaseRemoteConfig
import com.talsatia.courier.app.application.CourierApplication
import com.talsatia.courier.legacy.ui.presenter.Presenter
import com.talsatia.courier.legacy.ui.presenter.PresenterContract
import com.talsatia.courier.legacy.ui.presenter.PresenterFactory
import com.talsatia.courier.legacy.ui.presenter.PresenterModule
import com.talsatia.courier.legacy.ui.presenter.PresenterView
import com.talsatia.courier.qrcodepayment.ui.presenter.QrcodeCodeValidationPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PresenterFactoriesTest {

    private val component = CourierApplication.get(ApplicationProvider.getApplicationContext()).app()

    @Test
    fun buildPresentersFromTheirModulesNeverNull() {
        val contract = object : PresenterContract.Presenter {}
        // Every dependency is passed as a lambda. The module wraps the contract in a Presenter.
        val legacy = PresenterFactory.create(PresenterModule(), { contract }, { component.remoteConfig }, { object : PresenterView {} })
        // assertSame proves the very same contract object comes out of get().
        assertSame(contract, (legacy.get() as Presenter).presenter)

        // a null from the module fails the factory
        val module = object : QrcodePaidSuccessFragmentModule() {
            override fun providePresenter(deliveryDao: DeliveryDao, remoteConfig: FirebaseRemoteConfig): QrcodeCodeValidationPresenter? = null
        }
        // runCatching keeps the exception as a value. If get() succeeded, exceptionOrNull() would
        // be null and the next assertion would fail.
        val error = runCatching { QrcodeCodeValidationPresenterFactory.create(module, { component.database.deliveryDao() }, { component.remoteConfig }).get() }
        // This is the message Dagger uses when a @Provides method that is not marked @Nullable
        // returns null.
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error.exceptionOrNull()?.message)
    }
}
