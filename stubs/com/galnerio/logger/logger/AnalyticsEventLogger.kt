// Stand-in for the analytics service behind EventLogger: it keeps the screens and events it is
// sent, in order, and writes them to the log.
package com.galnerio.logger.logger

import timber.log.Timber

class AnalyticsEventLogger : EventLogger {

    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    override fun logScreen(screenName: String) = logEvent("screen_view", mapOf("screen_name" to screenName))

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        events.add(eventName to params)
        Timber.i("analytics event %s %s", eventName, params)
    }
}
