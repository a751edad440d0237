package com.galnerio.delivery.domain.delivery

import com.galnerio.database.entity.delivery.Delivery

/**
 * A destination of a delivery with the cards its screen shows.
 */
class DestinationInfoState(
    private val config: DestinationInfoConfig,
    private val delivery: Delivery,
    private val chatVisible: Boolean
) {
    fun config() = config
    fun delivery() = delivery
    fun chatVisible() = chatVisible
}

class DestinationInfoConfig(private val components: List<DestinationInfoComponent>) {
    fun components() = components
}
