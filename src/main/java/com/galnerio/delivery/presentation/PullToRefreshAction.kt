/*
 * Data-free event object on which DeliveryViewModel's pull-to-refresh handler is typed.
 */
package com.galnerio.delivery.presentation

object PullToRefreshAction
