/*
 * Sealed card types for a destination screen. AdapterSubjects' diff callback treats two items of
 * the same class as the same item, so two cards of one kind are diffed as a single changing card.
 */
package com.galnerio.delivery.presentation.destination.adapter

import com.galnerio.delivery.presentation.step.DestinationType

/**
 * The cards of a destination's screen; each kind has its own delegate in DestinationAdapter.
 */
sealed class DestinationDetail {
    /**
     * Map is handed whole to MapManager, which sets it as the map view's destination.
     */
    data class Map(val address: String?, val addressType: DestinationType, val getGeoLocation: Boolean) : DestinationDetail()

    data class LocationDetails(val title: String, val address: String?, val callEnabled: Boolean) : DestinationDetail()

    object GetDirections : DestinationDetail()

    /** The instruction cards, all shown by SpecialInstructionsDelegate. */
    sealed class Instructions : DestinationDetail()

    data class SpecialInstructions(val title: String, val instructions: String) : Instructions()

    data class InstructionsLink(
        val title: String,
        val subtitle: String,
        val cardTitle: String,
        val cardSubtitle: String
    ) : Instructions()

    /**
     * NoInstructions makes SpecialInstructionsDelegate show a fixed no-instructions text.
     */
    object NoInstructions : Instructions()

    data class Call(val text: String) : DestinationDetail()

    data class Navigation(val text: String) : DestinationDetail()

    data class Chat(val text: String) : DestinationDetail()

    data class OnTheWay(val text: String) : DestinationDetail()
}
