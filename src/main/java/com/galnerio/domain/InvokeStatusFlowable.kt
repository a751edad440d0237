package com.galnerio.domain

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * A request as a stream of statuses: Loading, then Success with its value or Failure.Error.
 */
fun <T : Any> Single<T>.toInvokeStatus(): Flowable<InvokeStatus<T>> =
    map<InvokeStatus<T>> { InvokeStatus.Success(it) }
        .onErrorReturn { InvokeStatus.Failure.Error(it.message ?: it.toString()) }
        .toFlowable()
        .startWith(InvokeStatus.Loading)
