/*
 * The ordered DestinationDetail cards that one destination screen shows.
 */
package com.galnerio.delivery.presentation.common.destination

import com.galnerio.delivery.presentation.destination.adapter.DestinationDetail

data class DestinationDetailViewState(val destinations: List<DestinationDetail>)
