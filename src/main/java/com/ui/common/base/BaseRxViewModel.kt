/*
 * A view model base that owns one CompositeDisposable: subscriptions added to it are cleared
 * together with the view model, and observeRequest sends a request's status stream down the same
 * subscribe path.
 */
package com.ui.common.base

import androidx.lifecycle.ViewModel
import com.data.util.SchedulerProvider
import com.galnerio.domain.InvokeStatus
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

abstract class BaseRxViewModel(val schedulerProvider: SchedulerProvider) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes the held subscriptions but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}

/**
 * Works on the io scheduler and delivers on the ui scheduler; cleared with the view model.
 */
fun <T : Any> BaseRxViewModel.subscribe(flowable: Flowable<T>, onNext: (T) -> Unit) {
    flowable.subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(onNext)
        .addTo(compositeDisposable)
}

/**
 * Adds nothing to subscribe but the InvokeStatus type, so request streams get the same threads and
 * the same lifetime.
 */
fun <T> BaseRxViewModel.observeRequest(request: Flowable<InvokeStatus<T>>, onNext: (InvokeStatus<T>) -> Unit) =
    subscribe(request, onNext)
