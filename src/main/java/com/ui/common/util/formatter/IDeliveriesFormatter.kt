/*
 * Marker type for delivery formatting; it declares no members.
 */
package com.ui.common.util.formatter

interface IDeliveriesFormatter
