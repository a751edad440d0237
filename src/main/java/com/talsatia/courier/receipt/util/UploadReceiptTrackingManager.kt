package com.talsatia.courier.receipt.util

import com.galnerio.logger.logger.EventLogger

/** Tracks the receipt upload's events through the app's analytics. */
class UploadReceiptTrackingManager(private val eventLogger: EventLogger) {

    fun trackEvent(eventName: String, message: String) = eventLogger.logEvent(eventName, mapOf("message" to message))
}
