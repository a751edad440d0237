/*
 * Rebuilds the step screen's navigation argument from a Bundle, requiring a destination_type entry
 * and failing if DestinationType is neither Parcelable nor Serializable.
 */
package com.galnerio.delivery.presentation.step

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class StepDeliveryFragmentArgs(
    val destinationType: DestinationType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepDeliveryFragmentArgs {
            // Sets the bundle's class loader before any value is read, so the stored
            // DestinationType is loaded with this app's classes.
            bundle.classLoader = StepDeliveryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("destination_type")) {
                throw IllegalArgumentException("Required argument \"destination_type\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DestinationType::class.java) &&
                !Serializable::class.java.isAssignableFrom(DestinationType::class.java)
            ) {
                throw UnsupportedOperationException(DestinationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // If the key is present but holds null, this still throws, because the property is
            // non-null.
            val destinationType =
                bundle["destination_type"] as DestinationType?
                    ?: throw IllegalArgumentException("Argument \"destination_type\" is marked as non-null but was passed a null value.")
            return StepDeliveryFragmentArgs(destinationType = destinationType)
        }
    }
}
