/*
 * Binds the on-the-way destination card to the shared text layout, casting the inflated root to
 * TextView and showing the item's text.
 */
package com.galnerio.delivery.presentation.ontheway

import android.widget.TextView
import com.galnerio.delivery.R
import com.galnerio.delivery.presentation.destination.adapter.DestinationDetail
import com.galnerio.delivery.presentation.destination.adapter.cardDelegate

object OnTheWayDelegate {
    fun create() = cardDelegate<DestinationDetail.OnTheWay>(R.layout.item_destination_text) { (this as TextView).text = it.text }
}
