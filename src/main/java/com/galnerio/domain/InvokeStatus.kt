/*
 * Loading, Success with data, or Failure with a message; only Success overrides data, so the rest
 * report null.
 */
package com.galnerio.domain

sealed class InvokeStatus<out T> {

    open val data: T? get() = null

    val isSuccess: Boolean get() = this is Success

    data class Success<out T>(override val data: T) : InvokeStatus<T>()

    object Loading : InvokeStatus<Nothing>()

    sealed class Failure : InvokeStatus<Nothing>() {
        data class Error(val message: String) : Failure()
    }
}
