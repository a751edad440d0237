package com.ui.common.extensions

import androidx.lifecycle.MutableLiveData

/**
 * The screen state a view model holds and its view observes.
 */
class ViewStateHandler<T : Any>(initial: T) : MutableLiveData<T>(initial) {

    fun update(value: T) = setValue(value)

    fun update(block: T.() -> T) = setValue(value!!.block())
}
