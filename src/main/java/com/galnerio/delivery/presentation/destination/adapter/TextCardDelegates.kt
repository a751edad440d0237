/*
 * Three delegates, one per detail card kind, each bind their card to the shared text layout by
 * casting the inflated root view to TextView and showing the item's text.
 */
package com.galnerio.delivery.presentation.destination.adapter

import android.widget.TextView
import com.galnerio.delivery.R

object CallDelegate {
    fun create() = cardDelegate<DestinationDetail.Call>(R.layout.item_destination_text) { (this as TextView).text = it.text }
}

object NavigationDelegate {
    fun create() = cardDelegate<DestinationDetail.Navigation>(R.layout.item_destination_text) { (this as TextView).text = it.text }
}

object ChatDelegate {
    fun create() = cardDelegate<DestinationDetail.Chat>(R.layout.item_destination_text) { (this as TextView).text = it.text }
}
