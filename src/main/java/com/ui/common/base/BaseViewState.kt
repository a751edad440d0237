/*
 * Marker type for a screen's view state; it declares no members.
 */
package com.ui.common.base

interface BaseViewState
