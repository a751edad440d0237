/*
 * Maps errors whose message is a known proof-required code to singleton exceptions; other errors
 * return unchanged.
 */
package com.galnerio.delivery.data.delivery.mapper

class DeliveryErrorMapper {
    companion object {
        private const val PICKUP_PROOF_REQUIRED = "PICKUP_PROOF_REQUIRED"
        private const val DROPOFF_PROOF_REQUIRED = "DROPOFF_PROOF_REQUIRED"
    }

    fun map(error: Throwable): Throwable {
        // Matching is exact and case-sensitive; a null message falls through to else.
        return when (error.message) {
            PICKUP_PROOF_REQUIRED -> PickupProofRequiredException
            DROPOFF_PROOF_REQUIRED -> DropoffProofRequiredException
            else -> error
        }
    }
}
