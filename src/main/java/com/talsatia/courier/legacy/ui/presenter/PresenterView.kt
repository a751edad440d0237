/*
 * Marker type for the view a Presenter drives; it has no members.
 */
package com.talsatia.courier.legacy.ui.presenter

interface PresenterView
