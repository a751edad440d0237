/*
 * Asks the system whether this app may post notifications, only once the stream is subscribed, and
 * reports Loading then Success with true or false.
 */
package com.galnerio.diagnostics.domain

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.galnerio.domain.InvokeStatus
import com.galnerio.domain.toInvokeStatus
import io.reactivex.Flowable
import io.reactivex.Single

/** Whether the app may post notifications. */
class CheckAppNotificationsPermissionsUseCase(private val context: Context) {

    fun execute(params: Unit): Flowable<InvokeStatus<Boolean>> =
        Single.fromCallable { NotificationManagerCompat.from(context).areNotificationsEnabled() }
            .toInvokeStatus()
}
