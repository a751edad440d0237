package com.data.utils

import org.joda.time.LocalDateTime

/** Parses an ISO date ("2024-05-03") or date-time ("2024-05-03T10:15:00"). */
fun String.toLocalDateTime(): LocalDateTime = LocalDateTime.parse(this)
