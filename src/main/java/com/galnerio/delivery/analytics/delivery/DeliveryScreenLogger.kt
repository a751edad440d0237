/*
 * Class with no members; DeliveryViewModel receives one through its constructor.
 */
package com.galnerio.delivery.analytics.delivery

class DeliveryScreenLogger
