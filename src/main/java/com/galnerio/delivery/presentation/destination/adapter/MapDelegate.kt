/*
 * Binds Map cards: the navigation button and the map container each forward taps to their own
 * callback, and MapManager fills the container.
 */
package com.galnerio.delivery.presentation.destination.adapter

import android.view.View
import android.view.ViewGroup
import com.galnerio.delivery.R
import com.galnerio.delivery.presentation.common.MapManager
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Observable

object MapDelegate {

    fun create(
        mapManager: MapManager,
        onNavigationButtonClicked: () -> Unit,
        onMapClicked: () -> Unit,
        riderLocation: Observable<LatLng>,
        destroySignal: Observable<Unit>
    ) = cardDelegate<DestinationDetail.Map>(R.layout.item_destination_map) { item ->
        findViewById<View>(R.id.buttonNavigation).setOnClickListener { onNavigationButtonClicked() }
        findViewById<ViewGroup>(R.id.mapContainer).let { container ->
            container.setOnClickListener { onMapClicked() }
            // Each bind clears the container, adds a new map view and starts a rider-location
            // subscription that lasts until destroySignal emits.
            mapManager.bind(container, item, riderLocation, destroySignal)
        }
    }
}
