/*
 * Supplies RxJava's shared io and computation schedulers, and the Android main-thread scheduler
 * for ui.
 */
package com.data.util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {

    override fun io() = Schedulers.io()

    override fun computation() = Schedulers.computation()

    override fun ui() = AndroidSchedulers.mainThread()
}
