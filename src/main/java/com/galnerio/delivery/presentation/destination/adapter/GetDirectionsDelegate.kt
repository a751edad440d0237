/*
 * Binds GetDirections cards whose layout root must itself be a TextView, or the cast throws
 * ClassCastException; a tap anywhere on the card fires the callback.
 */
package com.galnerio.delivery.presentation.destination.adapter

import android.widget.TextView
import com.galnerio.delivery.R

object GetDirectionsDelegate {

    fun create(onGetDirectionsButtonClicked: () -> Unit) =
        cardDelegate<DestinationDetail.GetDirections>(R.layout.item_destination_text) {
            (this as TextView).setText(R.string.get_directions)
            setOnClickListener { onGetDirectionsButtonClicked() }
        }
}
