package com.ui.common.injection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a view model that needs its own SavedStateHandle besides the injected parts.
 */
interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(state: SavedStateHandle): T
}
