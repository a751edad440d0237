/*
 * The diagnostics screen's state: a summary text resource, one status per check and the tokenFixed
 * flag. It starts with every check NOT_STARTED and the in-progress summary.
 */
package com.galnerio.diagnostics.presentation.mapper

import androidx.annotation.StringRes
import com.galnerio.diagnostics.R

data class NotificationsDiagnosticsFragmentViewState(
    @StringRes val summaryRes: Int = R.string.notifications_diagnostics_summary_in_progress,
    val appPermissions: CheckStatus = CheckStatus.NOT_STARTED,
    val deviceToken: CheckStatus = CheckStatus.NOT_STARTED,
    val testPush: CheckStatus = CheckStatus.NOT_STARTED,
    val tokenFixed: Boolean = false
)

enum class CheckStatus { NOT_STARTED, CHECKING, PASSED, FAILED }
