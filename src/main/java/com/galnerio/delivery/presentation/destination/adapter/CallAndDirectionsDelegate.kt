/*
 * Builds the delegate for LocationDetails cards: it fills in the title and address and wires the
 * call and get-directions buttons to the given callbacks.
 */
package com.galnerio.delivery.presentation.destination.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.galnerio.delivery.R

object CallAndDirectionsDelegate {

    fun create(onCallButtonClicked: () -> Unit, onGetDirectionsButtonClicked: () -> Unit) =
        cardDelegate<DestinationDetail.LocationDetails>(R.layout.item_destination_location_details) { item ->
            findViewById<TextView>(R.id.locationTitle).text = item.title
            findViewById<TextView>(R.id.locationAddress).text = item.address
            findViewById<View>(R.id.buttonCall).apply {
                // Visibility is set on every bind, so a recycled card never keeps the previous
                // item's state; false hides the button as GONE.
                isVisible = item.callEnabled
                setOnClickListener { onCallButtonClicked() }
            }
            findViewById<View>(R.id.buttonGetDirections).setOnClickListener { onGetDirectionsButtonClicked() }
        }
}
