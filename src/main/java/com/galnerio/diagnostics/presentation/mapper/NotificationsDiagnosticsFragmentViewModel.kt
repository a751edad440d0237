/*
 * Runs a chain of notification checks and folds each result into a view state. checkPermissions
 * starts it: a successful permission result triggers checkDeviceToken, and a token result with
 * data true triggers sendNotification. fixToken also leads to sendNotification when it succeeds. A
 * successful push request registers a local broadcast receiver and starts a 10-second timer, and
 * the push is marked received or timed out by whichever of the two runs its handler. Every step
 * builds the next state from viewState.value through the mapper and reports outcomes to
 * DiagnosticsLogger.
 */
package com.galnerio.diagnostics.presentation.mapper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.data.util.SchedulerProvider
import com.galnerio.diagnostics.R
import com.galnerio.diagnostics.analytics.DiagnosticsLogger
import com.galnerio.diagnostics.domain.CheckAppNotificationsPermissionsUseCase
import com.galnerio.diagnostics.domain.CheckDeviceTokenUseCase
import com.galnerio.diagnostics.domain.FixTokenUseCase
import com.galnerio.diagnostics.domain.SendTestPushUseCase
import com.ui.common.base.BaseRxViewModel
import com.ui.common.base.subscribe
import com.ui.common.extensions.ViewStateHandler
import com.ui.common.util.resources.IResourceManager
import timber.log.Timber
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class NotificationsDiagnosticsFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    private val appPermissionsUseCase: CheckAppNotificationsPermissionsUseCase,
    private val deviceTokenUseCase: CheckDeviceTokenUseCase,
    private val fixTokenUseCase: FixTokenUseCase,
    private val sendTestPushUseCase: SendTestPushUseCase,
    private val viewStateMapper: NotificationsDiagnosticsFragmentViewStateMapper,
    private val broadcastManager: LocalBroadcastManager,
    private val resourceManager: IResourceManager,
    private val logger: DiagnosticsLogger
) : BaseRxViewModel(schedulerProvider) {

    /**
     * Holds the current state; each result callback passes viewState.value to the mapper and
     * stores what comes back.
     */
    val viewState = ViewStateHandler(NotificationsDiagnosticsFragmentViewState())

    /**
     * Listens for the TEST_PUSH action registered in startMonitoringPushes; on arrival it logs
     * success, clears the disposables, unregisters itself and maps the received state.
     */
    private val testPushCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logger.logTestNotificationCheck(true)
            Timber.d(Throwable("Test push received"))
            // Disposes every subscription held in compositeDisposable, not only the timer.
            compositeDisposable.clear()
            unregisterReceiver()
            viewState.update(viewStateMapper.mapTestPushReceived(viewState.value))
        }
    }

    // region Internal methods
    internal fun checkPermissions() {
        // Each call of checkPermissions logs another screen view.
        logger.logScreenOpened()
        Timber.d("Start checking permissions")
        subscribe(appPermissionsUseCase.execute(Unit)) { result ->
            Timber.d("Completed checking permissions ${if (result.isSuccess) "granted" else "not granted"}")
            // Only a successful result moves on to the token check, with null data logged as
            // false; the state is mapped for failures too, after the token check has been started.
            if (result.isSuccess) {
                logger.logAppPermissionsCheck(result.data ?: false)
                checkDeviceToken()
            }
            viewState.update(viewStateMapper.mapAppPermissions(viewState.value, result))
        }
    }

    internal fun checkDeviceToken() {
        Timber.d("Start checking device token")
        subscribe(deviceTokenUseCase.execute(Unit)) { result ->
            Timber.d("Completed checking device token ${if (result.isSuccess) result.data else "failed"}")
            viewState.update(viewStateMapper.mapDeviceToken(viewState.value, result))
            // The test push needs both a successful call and data exactly true; false or null data
            // only logs a failed token check.
            if (result.isSuccess) {
                logger.logDeviceTokenCheck(result.data ?: false)
                if (result.data == true) {
                    sendNotification()
                }
            }
        }
    }

    /**
     * On success the test push is sent straight away without checking the token again.
     */
    internal fun fixToken(courierId: String) {
        logger.logDeviceTokenFix()
        Timber.d("Start fixing device token")
        subscribe(fixTokenUseCase.execute(courierId)) { result ->
            viewState.update(viewStateMapper.mapFixDeviceToken(viewState.value, result))
            Timber.d("Completed fixing permissions ${if (result.isSuccess) "fixed" else "error"}")
            if (result.isSuccess) {
                sendNotification()
            }
        }
    }

    /**
     * Title and text come from string resources and go to the use case as a Pair; a failed request
     * only logs and leaves the view state unchanged.
     */
    internal fun sendNotification() {
        Timber.d("Start sending test push")
        subscribe(
            sendTestPushUseCase.execute(
                resourceManager.getString(R.string.diagnostics_test_push_title) to
                        resourceManager.getString(R.string.diagnostics_test_push_text)
            )
        ) { result ->
            Timber.d("Request test push ${if (result.isSuccess) "done" else "error"}")
            if (result.isSuccess) {
                startMonitoringPushes()
            }
        }
    }
    // endregion

    // region Private methods
    private fun startMonitoringPushes() {
        Timber.d("Start monitoring test push")
        // The receiver reacts only to local broadcasts carrying this action.
        val intentFilter = IntentFilter("com.galnerio.diagnostics.TEST_PUSH")
        broadcastManager.registerReceiver(testPushCompleteReceiver, intentFilter)
        // If this fires, ten seconds passed without the broadcast handler running: it logs
        // failure, unregisters the receiver and maps the timeout state.
        subscribe(getTimer(10L).toFlowable(BackpressureStrategy.LATEST)) {
            logger.logTestNotificationCheck(false)
            Timber.d(Throwable("Test push timeout"))
            unregisterReceiver()
            viewState.update(viewStateMapper.mapTestPushTimeout(viewState.value))
        }
    }

    /**
     * Emits a single value, for example 1 once after ten seconds for getTimer(10L), delayed on the
     * computation scheduler and delivered on the UI scheduler.
     */
    private fun getTimer(seconds: Long): Observable<Int> =
        Observable.just(1)
            .delay(seconds, TimeUnit.SECONDS, schedulerProvider.computation())
            .observeOn(schedulerProvider.ui())

    /**
     * Unregistering before base cleanup stops a late broadcast from updating a cleared view model.
     */
    override fun onCleared() {
        unregisterReceiver()
        super.onCleared()
    }

    /**
     * Called from the receiver, the timeout handler and onCleared.
     */
    private fun unregisterReceiver() {
        broadcastManager.unregisterReceiver(testPushCompleteReceiver)
    }

    // endregion

}
