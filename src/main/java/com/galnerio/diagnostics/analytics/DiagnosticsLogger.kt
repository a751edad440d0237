/*
 * Turns diagnostics screen outcomes into analytics calls on the injected EventLogger. Opening the
 * screen sends a screen view, and each check sends one of two event names, picked by its success
 * flag.
 */
package com.galnerio.diagnostics.analytics

import com.galnerio.logger.logger.EventLogger

/**
 * Логгер для экрана диагностики.
 */
class DiagnosticsLogger(private val eventLogger: EventLogger) {

    fun logScreenOpened() {
        eventLogger.logScreen("Notification Test")
    }

    fun logAppPermissionsCheck(success: Boolean) {
        eventLogger.logEvent(
            if (success) "notification_test_app_permission_success" else "notification_test_app_permission_failure"
        )
    }

    fun logDeviceTokenCheck(success: Boolean) {
        eventLogger.logEvent(
            if (success) "notification_test_token_registration_success" else "notification_test_token_registration_failure"
        )
    }

    /**
     * The only event here sent with a parameter map: the action name goes under a key equal to the
     * event name.
     */
    fun logDeviceTokenFix() {
        eventLogger.logEvent(
            "notification_test_action",
            mapOf("notification_test_action" to "fix_device_token")
        )
    }

    fun logTestNotificationCheck(success: Boolean) {
        eventLogger.logEvent(if (success) "test_notification_success" else "test_notification_failure")
    }
}
