/*
 * The two kinds of destination a card can show: pick-up or drop-off.
 */
package com.galnerio.delivery.presentation.step

enum class DestinationType { PICKUP, DROPOFF }
