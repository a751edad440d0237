/*
 * Creates the AppComponent in onCreate and returns it to any code that can reach the application
 * context.
 */
package com.talsatia.courier.app.application

import android.app.Application
import android.content.Context

class CourierApplication : Application() {

    private lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        component = AppComponent(this)
    }

    fun app(): AppComponent = component

    companion object {
        /**
         * The cast throws if the application is not this class.
         */
        fun get(context: Context): CourierApplication = context.applicationContext as CourierApplication
    }
}
