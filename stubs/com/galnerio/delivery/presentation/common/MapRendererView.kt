// Stands in for the map SDK's map view (the renderer): it draws nothing and keeps what it is asked to show.
package com.galnerio.delivery.presentation.common

import android.content.Context
import android.view.View
import com.galnerio.delivery.presentation.destination.adapter.DestinationDetail
import com.mapbox.mapboxsdk.geometry.LatLng

class MapRendererView(context: Context) : View(context) {
    var destination: DestinationDetail.Map? = null
    var riderPosition: LatLng? = null
}
