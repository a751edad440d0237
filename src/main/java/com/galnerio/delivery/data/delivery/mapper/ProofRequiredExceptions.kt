/*
 * Singleton exceptions with no message; each one's stack trace is captured once, at first use.
 */
package com.galnerio.delivery.data.delivery.mapper

object PickupProofRequiredException : Exception()

object DropoffProofRequiredException : Exception()
