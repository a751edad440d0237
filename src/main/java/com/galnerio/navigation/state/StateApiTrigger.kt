package com.galnerio.navigation.state

/** What made the app tell the backend of a state change; value is the name the backend takes. */
enum class StateApiTrigger(val value: String) {
    PUSH("push"),
    POLLING("polling")
}
