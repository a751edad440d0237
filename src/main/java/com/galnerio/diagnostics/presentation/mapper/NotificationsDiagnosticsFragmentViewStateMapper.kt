/*
 * Builds the notifications diagnostics screen state from the outcome of each diagnostic step: app
 * permissions, device token, token repair, and the test push that ends with either receipt or
 * timeout. Each method takes the previous state, or null, and returns a copy where only the fields
 * owned by its step change. When the previous state is null, a new state is built and every field
 * the call does not set keeps its constructor default. The summary text moves between in progress
 * and done, and the device token and token repair steps decide whether the test push starts as
 * CHECKING.
 */
package com.galnerio.diagnostics.presentation.mapper

import com.galnerio.diagnostics.R
import com.galnerio.domain.InvokeStatus

class NotificationsDiagnosticsFragmentViewStateMapper {
    /**
     * Success(true) gives PASSED, while both Success(false) and Failure give FAILED, so a denied
     * permission and a failed lookup look the same on screen. No other field is touched.
     */
    fun mapAppPermissions(
        previousState: NotificationsDiagnosticsFragmentViewState?,
        from: InvokeStatus<Boolean>
    ): NotificationsDiagnosticsFragmentViewState = when (from) {
        is InvokeStatus.Success -> {
            // The else branch catches false, because the result is a non-null Boolean.
            val status = when (from.data) {
                true -> CheckStatus.PASSED
                else -> CheckStatus.FAILED
            }

            // copy keeps the results of the other checks. With no previous state, the other checks
            // fall back to constructor defaults.
            previousState?.copy(appPermissions = status)
                ?: NotificationsDiagnosticsFragmentViewState(appPermissions = status)
        }

        is InvokeStatus.Loading -> {
            previousState?.copy(appPermissions = CheckStatus.CHECKING)
                ?: NotificationsDiagnosticsFragmentViewState(appPermissions = CheckStatus.CHECKING)
        }

        is InvokeStatus.Failure -> {
            previousState?.copy(appPermissions = CheckStatus.FAILED)
                ?: NotificationsDiagnosticsFragmentViewState(appPermissions = CheckStatus.FAILED)
        }
    }

    /**
     * A valid token (true) keeps the run going: the summary stays in progress and the test push
     * moves to CHECKING. An invalid token ends the run. For example, Success(false) gives
     * deviceToken FAILED, summary done and testPush NOT_STARTED.
     */
    fun mapDeviceToken(
        previousState: NotificationsDiagnosticsFragmentViewState?,
        from: InvokeStatus<Boolean>
    ): NotificationsDiagnosticsFragmentViewState = when (from) {
        is InvokeStatus.Success -> {
            val status = when (from.data) {
                true -> CheckStatus.PASSED
                else -> CheckStatus.FAILED
            }

            // The summary is the reverse of the status: true means the test push is still to come,
            // so the run is still in progress.
            val summary = when (from.data) {
                true -> R.string.notifications_diagnostics_summary_in_progress
                else -> R.string.notifications_diagnostics_summary_done
            }

            val testPush = when (from.data) {
                true -> CheckStatus.CHECKING
                else -> CheckStatus.NOT_STARTED
            }

            previousState?.copy(
                summaryRes = summary,
                deviceToken = status,
                testPush = testPush
            ) ?: NotificationsDiagnosticsFragmentViewState(
                summaryRes = summary,
                deviceToken = status,
                testPush = testPush
            )
        }

        is InvokeStatus.Loading -> {
            // Only the token field changes while loading, so the summary keeps its previous value.
            previousState?.copy(deviceToken = CheckStatus.CHECKING)
                ?: NotificationsDiagnosticsFragmentViewState(deviceToken = CheckStatus.CHECKING)
        }

        is InvokeStatus.Failure -> {
            // A failure ends the run but leaves testPush as it was in the previous state.
            previousState?.copy(
                summaryRes = R.string.notifications_diagnostics_summary_done,
                deviceToken = CheckStatus.FAILED
            ) ?: NotificationsDiagnosticsFragmentViewState(
                summaryRes = R.string.notifications_diagnostics_summary_done,
                deviceToken = CheckStatus.FAILED
            )
        }
    }

    /**
     * A successful repair passes the token and starts the test push. Loading puts the summary back
     * to in progress. A failure marks only the token as FAILED and leaves the summary unchanged.
     */
    fun mapFixDeviceToken(
        previousState: NotificationsDiagnosticsFragmentViewState?,
        from: InvokeStatus<Unit>
    ): NotificationsDiagnosticsFragmentViewState = when (from) {
        is InvokeStatus.Success -> {
            previousState?.copy(
                deviceToken = CheckStatus.PASSED,
                testPush = CheckStatus.CHECKING
            ) ?: NotificationsDiagnosticsFragmentViewState(
                deviceToken = CheckStatus.PASSED,
                testPush = CheckStatus.CHECKING
            )
        }

        is InvokeStatus.Loading -> {
            previousState?.copy(
                summaryRes = R.string.notifications_diagnostics_summary_in_progress,
                deviceToken = CheckStatus.CHECKING
            ) ?: NotificationsDiagnosticsFragmentViewState(
                summaryRes = R.string.notifications_diagnostics_summary_in_progress,
                deviceToken = CheckStatus.CHECKING
            )
        }

        is InvokeStatus.Failure -> {
            previousState?.copy(deviceToken = CheckStatus.FAILED)
                ?: NotificationsDiagnosticsFragmentViewState(deviceToken = CheckStatus.FAILED)
        }
    }

    /**
     * Receiving the push ends the run and sets tokenFixed. With no previous state, all three
     * checks are assumed to have passed.
     */
    fun mapTestPushReceived(
        previousState: NotificationsDiagnosticsFragmentViewState?,
    ): NotificationsDiagnosticsFragmentViewState =
        previousState?.copy(
            summaryRes = R.string.notifications_diagnostics_summary_done,
            testPush = CheckStatus.PASSED,
            tokenFixed = true
        ) ?: NotificationsDiagnosticsFragmentViewState(
            summaryRes = R.string.notifications_diagnostics_summary_done,
            appPermissions = CheckStatus.PASSED,
            deviceToken = CheckStatus.PASSED,
            testPush = CheckStatus.PASSED,
            tokenFixed = true
        )

    /**
     * A timeout fails the test push and ends the run, while tokenFixed keeps its previous value.
     * With no previous state, the earlier checks are assumed to have passed.
     */
    fun mapTestPushTimeout(
        previousState: NotificationsDiagnosticsFragmentViewState?,
    ): NotificationsDiagnosticsFragmentViewState =
        previousState?.copy(
            summaryRes = R.string.notifications_diagnostics_summary_done,
            testPush = CheckStatus.FAILED
        ) ?: NotificationsDiagnosticsFragmentViewState(
            summaryRes = R.string.notifications_diagnostics_summary_done,
            appPermissions = CheckStatus.PASSED,
            deviceToken = CheckStatus.PASSED,
            testPush = CheckStatus.FAILED
        )
}
