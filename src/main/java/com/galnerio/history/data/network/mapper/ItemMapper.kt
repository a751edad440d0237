/*
 * Keeps only an item's name, which may be null, for storage.
 */
package com.galnerio.history.data.network.mapper

import com.galnerio.history.data.database.entity.Delivery
import com.galnerio.history.data.network.model.ItemResponse

internal object ItemMapper {
    fun map(from: ItemResponse) = Delivery.DeliveryItem(from.name)
}
