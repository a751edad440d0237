/*
 * Shows the destination screen's list of detail cards through the AdapterDelegates library. Each
 * delegate renders the item types it accepts, and list updates are diffed asynchronously with the
 * shared diff callback. Click callbacks from the constructor are wired into the matching delegates
 * once, at construction. Rider location and teardown reach the map delegate through two subjects
 * that the host pushes into via `onLocationUpdated` and `onDestroy`.
 */
package com.galnerio.delivery.presentation.destination.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mapbox.mapboxsdk.geometry.LatLng
import com.galnerio.delivery.presentation.common.MapManager
import com.galnerio.delivery.presentation.ontheway.OnTheWayDelegate
import io.reactivex.subjects.BehaviorSubject

class DestinationAdapter(
    mapManager: MapManager,
    onCallButtonClicked: () -> Unit,
    onNavigationButtonClicked: () -> Unit,
    onGetDirectionsButtonClicked: () -> Unit,
    onSpecialInstructionsLinkClicked: (address: String, instructions: String) -> Unit,
    onMapClicked: () -> Unit = {}
) : AsyncListDifferDelegationAdapter<DestinationDetail>(AdapterSubjects.diffCallback()) {
    // `BehaviorSubject` replays the latest location, so a map card bound after an update still
    // receives the last known position.
    private val riderLocationSubject = BehaviorSubject.create<LatLng>()
    // Signals the map delegate that the host is being torn down. Being a `BehaviorSubject`, it
    // also replays that signal to later subscribers.
    private val destroySignal = BehaviorSubject.create<Unit>()

    init {
        delegatesManager.apply {
            addDelegate(
                CallAndDirectionsDelegate.create(
                    onCallButtonClicked = onCallButtonClicked,
                    onGetDirectionsButtonClicked = onGetDirectionsButtonClicked
                )
            )
            addDelegate(
                MapDelegate.create(
                    mapManager = mapManager,
                    onNavigationButtonClicked = onNavigationButtonClicked,
                    onMapClicked = onMapClicked,
                    riderLocation = riderLocationSubject,
                    destroySignal = destroySignal
                )
            )
            addDelegate(
                GetDirectionsDelegate.create(
                    onGetDirectionsButtonClicked = onGetDirectionsButtonClicked
                )
            )
            addDelegate(
                SpecialInstructionsDelegate.create(
                    onSpecialInstructionsLinkClicked = onSpecialInstructionsLinkClicked
                )
            )
            addDelegate(CallDelegate.create())
            addDelegate(NavigationDelegate.create())
            addDelegate(ChatDelegate.create())
            addDelegate(OnTheWayDelegate.create())
        }
    }

    fun onLocationUpdated(location: LatLng) {
        riderLocationSubject.onNext(location)
    }

    fun onDestroy() {
        // The host should call this on teardown so the map delegate observing `destroySignal` can
        // react.
        destroySignal.onNext(Unit)
    }
}
