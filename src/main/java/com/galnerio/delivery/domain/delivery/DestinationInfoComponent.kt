package com.galnerio.delivery.domain.delivery

/**
 * One card of a destination's screen, in the order the config lists them.
 */
sealed class DestinationInfoComponent {
    object MapConfig : DestinationInfoComponent()

    class LocationDetails(private val callEnabled: Boolean) : DestinationInfoComponent() {
        fun callEnabled() = callEnabled
    }

    object SpecialInstructionsConfig : DestinationInfoComponent()

    object InstructionsConfig : DestinationInfoComponent()
}
