/*
 * Checks DestinationAdapter by binding one card of each kind into a real RecyclerView. Every
 * callback appends a tag to one list, so the order of taps can be asserted. The map card is fed
 * rider positions through onLocationUpdated, both before and after it is bound, and onDestroy
 * stops that feed.
 */
package com.galnerio.delivery.presentation.destination.adapter

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnerio.delivery.R
import com.galnerio.delivery.presentation.common.MapManager
import com.galnerio.delivery.presentation.common.MapRendererView
import com.galnerio.delivery.presentation.step.DestinationType
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DestinationAdapterTest {

    @Test
    fun rendersEveryCardKindRoutesTapsAndFeedsTheMap() {
        val taps = mutableListOf<String>()
        // The instructions-link callback records its two arguments joined by a space.
        val adapter = DestinationAdapter(MapManager(), { taps += "call" }, { taps += "navigation" },
            { taps += "directions" }, { link, subtitle -> taps += "$link $subtitle" }, { taps += "map" })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // Sent while no map view exists yet. The later check expects it to reach the map once that
        // view is bound.
        adapter.onLocationUpdated(LatLng(1.0, 2.0)) // before the map is bound: replayed to it
        val map = DestinationDetail.Map("Dock 4", DestinationType.DROPOFF, true)
        // Eight items, one of each card kind, in the order of the adapter positions used below.
        adapter.items = listOf(map, DestinationDetail.LocationDetails("Return", "Dock 4", callEnabled = true),
            DestinationDetail.InstructionsLink("t", "s", "https://x/i", "c"), DestinationDetail.GetDirections,
            DestinationDetail.Call("c"), DestinationDetail.Navigation("n"), DestinationDetail.Chat("h"),
            DestinationDetail.OnTheWay("o"))
        shadowOf(getMainLooper()).idle()
        // A height of 10000 is enough to lay out all eight rows, so findViewById can reach every
        // card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 10000)
        assertEquals(8, (0 until 8).map { adapter.getItemViewType(it) }.toSet().size)

        listOf(R.id.buttonCall, R.id.buttonGetDirections, R.id.buttonNavigation, R.id.mapContainer, R.id.instructionsCard)
            .forEach { list.findViewById<View>(it).performClick() }
        // Position 3 is GetDirections, so tapping the whole row adds a second "directions".
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(listOf("call", "directions", "navigation", "map", "https://x/i c", "directions"), taps)

        val mapView = list.findViewById<ViewGroup>(R.id.mapContainer).getChildAt(0) as MapRendererView
        assertEquals(map, mapView.destination)
        assertEquals(LatLng(1.0, 2.0), mapView.riderPosition)
        adapter.onLocationUpdated(LatLng(3.0, 4.0))
        adapter.onDestroy()
        adapter.onLocationUpdated(LatLng(5.0, 6.0))
        // The update sent after onDestroy is not applied, so the last position is still (3.0,
        // 4.0).
        assertEquals(LatLng(3.0, 4.0), mapView.riderPosition)
    }
}
