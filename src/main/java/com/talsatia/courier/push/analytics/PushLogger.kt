package com.talsatia.courier.push.analytics

import com.galnerio.logger.logger.EventLogger

/** The push-token service's analytics events. */
class PushLogger(private val eventLogger: EventLogger) {

    fun logEvent(name: String) {
        eventLogger.logEvent(name)
    }
}
