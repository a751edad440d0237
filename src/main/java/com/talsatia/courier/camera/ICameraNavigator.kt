/*
 * Opens the camera from a fragment, handing it the Uri for the photo.
 */
package com.talsatia.courier.camera

import android.net.Uri
import androidx.fragment.app.Fragment

interface ICameraNavigator {
    fun openCamera(fragment: Fragment, photoUri: Uri)
}
