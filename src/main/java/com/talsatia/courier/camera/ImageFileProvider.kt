/*
 * Creates uniquely named JPEG files in the app's external Pictures directory and turns them into
 * Uris that another app can write to, such as the Uri passed to the camera intent.
 */
package com.talsatia.courier.camera

import android.app.Application
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import com.logistics.rider.talsatia.R
import com.galnerio.delivery.data.delivery.IImageFileProvider

import java.io.File

import timber.log.Timber

class ImageFileProvider(private val application: Application) : IImageFileProvider {

    override fun createImageFile(imageFileName: String): File {
        // createTempFile inserts random characters between prefix and suffix, so repeated names
        // don't collide. A prefix shorter than three characters throws.
        return File.createTempFile(
            imageFileName,
            ".jpg",
            application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    override fun getImageFileUri(imageFile: File): Uri =
        try {
            FileProvider.getUriForFile(
                application,
                application.getString(R.string.AUTHORITIES_PICTURE_FILE_PROVIDER),
                imageFile
            )
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            Uri.fromFile(imageFile)
        }
}
