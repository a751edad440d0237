/*
 * Sends a refreshed push token to the backend and to several messaging SDKs, but only while a user
 * is logged in. onCreate injects every dependency before any work runs. onHandleWork takes the
 * token from the intent extra or, when none is passed and Google services are available, asks the
 * token provider for one. A CountDownLatch holds the worker thread until the backend update
 * finishes or a path with nothing to send releases it. All subscriptions share one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.talsatia.courier.push.tokenregistery.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.data.data.PushTokenProvider
import com.data.device.IDeviceManager
import com.data.error.ApiException
import com.talsatia.courier.app.application.CourierApplication
import com.talsatia.courier.push.analytics.PushLogger
import com.talsatia.courier.push.tokenregistery.domain.UpdatePushTokenUseCase
import com.talsatia.courier.push.tokenregistery.injection.PushTokenUpdateIntentServiceModule
import com.talsatia.courier.storage.IUserStorageManager
import com.galnerio.customer_chat_util.sdk.core.CustomerChatInitializer
import com.galnerio.dispatcherchat.DispatcherChat
import com.galnerio.experience_tools.appboy.AppBoyManager
import com.galnerio.navigation.chat.legacy.initializer.LegacyCustomerChatInitializer
import com.galnerio.remote_config.FirebaseRemoteConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class PushTokenUpdateIntentService : JobIntentService() {

    override fun onCreate() {
        super.onCreate()

        // Injection must come first: the logger on the next line and every lateinit field read in
        // onHandleWork would otherwise throw when accessed.
        CourierApplication.get(this).app()
            .plus(PushTokenUpdateIntentServiceModule())
            .inject(this)

        logger.logEvent("push_create")
    }
    @Inject
    internal lateinit var updatePushTokenUseCase: UpdatePushTokenUseCase
    @Inject
    internal lateinit var logger: PushLogger
    @Inject
    internal lateinit var storageManager: IUserStorageManager
    @Inject
    internal lateinit var appBoyManager: AppBoyManager
    @Inject
    internal lateinit var freshChat: DispatcherChat
    @Inject
    internal lateinit var deviceManager: IDeviceManager

    @Inject
    internal lateinit var legacyCustomerChatInitializer: LegacyCustomerChatInitializer

    @Inject
    lateinit var customerChatInitializer: CustomerChatInitializer

    @Inject
    internal lateinit var tokenProvider: PushTokenProvider

    @Inject
    internal lateinit var remoteConfig: FirebaseRemoteConfig


    /**
     * Holds the provider and backend-update subscriptions so that onDestroy can dispose whatever
     * is still pending.
     */
    private val disposable = CompositeDisposable()

    override fun onDestroy() {

        disposable.clear()

        super.onDestroy()
    }

    override fun onHandleWork(intent: Intent) {

        // Each path that reaches await below counts this down exactly once, so a count of one lets
        // onHandleWork return as soon as that path settles.
        val latch = CountDownLatch(1)

        val token = intent.getStringExtra(ARG_TOKEN)

        // This return comes before any wait, so the logged-out case needs no latch release.
        if (!storageManager.isUserLoggedIn()) {
            Timber.d(Throwable("Push Token got updated when user logout"))
            return
        }

        logger.logEvent("push_update_logged_in")

        if (token != null) {
            registerPushTokenToServices(token, latch)

        } else {

            logger.logEvent("push_unable_to_get_token")

            // Without Google services there is no fallback source, so the latch is released at
            // once to keep await from blocking.
            if (deviceManager.isGoogleServicesAvailable()) {
                tokenProvider.getToken()
                    .subscribe(
                        { newToken ->
                            logger.logEvent("push_token_from_provider")
                            registerPushTokenToServices(newToken, latch)
                        },
                        { e ->
                            logger.logEvent("push_unable_to_get_token_from_provider")
                            Timber.d("Failed to get token with error: ${e.message}")
                            latch.countDown()
                        }
                    )
                    .addTo(disposable)
            } else {
                latch.countDown()
            }
        }
        // Keeps the work running until the token registration has finished
        latch.await()
    }

    private fun registerPushTokenToServices(token: String, latch: CountDownLatch) {

            logger.logEvent("push_update")

            // An empty string such as "" skips all four registrations, is logged, and releases the
            // latch directly.
            if (token.isNotEmpty()) {
                // Only the backend update is tied to the latch; the AppBoy, customer chat and
                // FreshChat calls after it are plain calls that the wait does not cover.
                registerPushToken(token, latch)
                registerAppBoyPushNotification(token)
                registerCustomerChatPushToken(token)
                registerFreshChatPushToken(token)
            } else {
                logEmptyPushToken()
                latch.countDown()
            }
    }

    private fun registerPushToken(token: String, latch: CountDownLatch) {
        updatePushTokenUseCase.doWork(token)
            .subscribe(
                {
                    logger.logEvent("push_update_success")
                    latch.countDown()
                },
                {
                    // A session-expired failure gets its own event, but both failure branches and
                    // the success branch release the latch so the job can end.
                    if (it is ApiException.SessionExpired) {
                        logger.logEvent("push_update_token")
                    } else {
                        logger.logEvent("push_update_error")
                    }
                    latch.countDown()
                }
            ).addTo(disposable)
    }

    private fun registerFreshChatPushToken(token: String) {
        Timber.e("Registering freshchat push token")
        freshChat.registerPushToken(token)
        // Right after registration, this broadcasts the message-count-changed action so that
        // receivers listening for it can refresh.
        sendBroadcast(Intent("com.freshchat.consumer.sdk.MessageCountChanged"))
    }

    private fun registerAppBoyPushNotification(token: String) {
        appBoyManager.registerPushToken(token)
    }

    private fun registerCustomerChatPushToken(token: String) {

        try {
            // The remote config flag picks which chat initializer receives the token. Any
            // exception is caught here so the FreshChat registration that follows still runs.
            if (!remoteConfig.isCustomerChatSdkEnabled()) {
                legacyCustomerChatInitializer.registerPushToken(token)
            } else {
                customerChatInitializer.registerPushToken(token)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while registering pushToken")
        }
    }

    private fun logEmptyPushToken() {

        // The label comes only from service availability, so any device without Google services is
        // reported as Huawei.
        val tokenType = if (deviceManager.isGoogleServicesAvailable()) "Google" else  "Huawei"

        Timber.e(Throwable("Empty Push Token: PushTokenUpdateIntentService. " +
            "IsUserLogin=${storageManager.isUserLoggedIn()}. TokenType=$tokenType"))
    }

    companion object {

        const val ARG_TOKEN = "token"
        /**
         * Every enqueue call for this service passes this same id.
         */
        private const val JOB_ID = 42

        /**
         * Callers put the token under ARG_TOKEN. An intent without that extra makes the job fetch
         * the token from the provider instead.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, PushTokenUpdateIntentService::class.java, JOB_ID, work)
        }
    }
}
