/*
 * Checks how the camera navigator starts a photo capture from a fragment and what it logs when no
 * camera app can take the intent. It also checks which URI the image file provider gives for a
 * file. The fragment sits in a started activity, so the intents it launches are recorded on that
 * activity's shadow.
 */
package com.talsatia.courier.camera

import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galnerio.logger.logger.AnalyticsEventLogger
import com.talsatia.courier.app.application.CourierApplication
import com.talsatia.courier.receipt.util.UploadReceiptTrackingManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The cast exposes the logged events as pairs with the name first, so the failure event can be
     * read back.
     */
    private val events = CourierApplication.get(application).app().eventLogger as AnalyticsEventLogger
    private val navigator = CameraNavigator(UploadReceiptTrackingManager(events))
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * commitNow attaches the fragment at once, because starting an activity from a detached
     * fragment would fail.
     */
    private val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }
    private val photoUri = Uri.parse("content://photos/p.jpg")

    @Test
    fun opensTheCameraToWriteIntoTheUri() {
        navigator.openCamera(fragment, photoUri)

        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        assertEquals(photoUri, intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))
    }

    @Test
    fun tracksTheFailureWhenNoCameraAppExists() {
        // With activity checks on, Robolectric throws when nothing resolves the intent, and that
        // drives the navigator's failure path.
        shadowOf(application).checkActivities(true)

        navigator.openCamera(fragment, photoUri)

        assertEquals("image_capture_intent_failed", events.events.last().first)
    }

    @Test
    fun givesAContentUriForAPhotoFileAndAFileUriElsewhere() {
        val files = ImageFileProvider(application)
        val file = files.createImageFile("receipt")
        // A file made by createImageFile is served through the app's file provider under its
        // pictures path.
        assertEquals("content://com.logistics.rider.talsatia.fileprovider/pictures/${file.name}", files.getImageFileUri(file).toString())
        val cached = java.io.File(application.cacheDir, "other.jpg")
        // A file outside that path gets a plain file URI.
        assertEquals(Uri.fromFile(cached), files.getImageFileUri(cached))
    }
}
