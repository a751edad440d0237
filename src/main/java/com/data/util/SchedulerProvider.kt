/*
 * Supplies the io, computation and ui RxJava schedulers through one replaceable interface.
 */
package com.data.util

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun io(): Scheduler

    fun computation(): Scheduler

    fun ui(): Scheduler
}
