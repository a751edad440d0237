package com.galnerio.delivery.presentation.common

import android.view.ViewGroup
import com.galnerio.delivery.presentation.destination.adapter.DestinationDetail
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Observable

/**
 * Puts a map of the card's destination into the container and moves the rider's position on it
 * with each location until the screen is destroyed.
 */
class MapManager {

    fun bind(container: ViewGroup, map: DestinationDetail.Map, riderLocation: Observable<LatLng>, destroySignal: Observable<Unit>) {
        val mapView = MapRendererView(container.context)
        mapView.destination = map
        container.removeAllViews()
        container.addView(mapView)
        riderLocation.takeUntil(destroySignal).subscribe { mapView.riderPosition = it }
    }
}
