/*
 * Marker type for the deliveries data source; it declares no members.
 */
package com.talsatia.courier.legacy.domain.delivery.data.source

interface DeliveriesSource
