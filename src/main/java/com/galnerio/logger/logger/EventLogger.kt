/*
 * Analytics sink for screen views and for named events with optional parameters.
 */
package com.galnerio.logger.logger

interface EventLogger {

    fun logScreen(screenName: String)

    fun logEvent(eventName: String, params: Map<String, Any?> = emptyMap())
}
