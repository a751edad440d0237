/*
 * Creates an image file from a name and gives the Uri for a file.
 */
package com.galnerio.delivery.data.delivery

import android.net.Uri
import java.io.File

interface IImageFileProvider {
    fun createImageFile(imageFileName: String): File

    fun getImageFileUri(imageFile: File): Uri
}
