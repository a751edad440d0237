package com.ui.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A one-shot event from a view model to its view: each sent value reaches an observer once and is
 * not replayed to an observer that comes later.
 */
class ActionHandler<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    fun send(value: T) {
        pending.set(true)
        setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }
}
