/*
 * Marker type for the deliveries repository; it declares no members.
 */
package com.talsatia.courier.legacy.domain.fragment.fragment.deliveries.repository

interface DeliveriesRepository
