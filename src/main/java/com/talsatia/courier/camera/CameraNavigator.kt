/*
 * Launches an external camera app that writes its photo to a caller-supplied Uri. The result comes
 * back to the fragment's onActivityResult under CAMERA_REQUEST. If no app can handle the capture
 * intent, the failure is only reported to tracking, so the caller receives no result.
 */
package com.talsatia.courier.camera

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.net.Uri
import android.provider.MediaStore

import androidx.fragment.app.Fragment

import com.talsatia.courier.receipt.util.UploadReceiptTrackingManager

class CameraNavigator(private val eventTrackingManager: UploadReceiptTrackingManager) : ICameraNavigator {

    companion object {
        /**
         * The fragment must match this request code in onActivityResult to recognise the camera
         * result.
         */
        const val CAMERA_REQUEST = 1888
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun openCamera(fragment: Fragment, photoUri: Uri) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Uri grant flags apply to the intent's data and clipData, not to extras, so the ClipData
        // is what lets the camera app write to the content Uri.
        takePictureIntent.clipData = ClipData.newRawUri("", photoUri)
        takePictureIntent.addFlags(FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            fragment.startActivityForResult(takePictureIntent, CAMERA_REQUEST)
        } catch (exception: ActivityNotFoundException) {
            eventTrackingManager.trackEvent("image_capture_intent_failed", "ComponentName not found by takePictureIntent")
        }
    }
}
