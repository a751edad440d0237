/*
 * Supplies the navigation directions out of the history screen: an action to order details that
 * takes no arguments.
 */
package com.galnerio.history.presentation.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnerio.history.R

class HistoryFragmentDirections private constructor() {
    companion object {
        fun showOrderDetails(): NavDirections = ActionOnlyNavDirections(R.id.showOrderDetails)
    }
}
