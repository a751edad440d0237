/*
 * Checks that the feedback dialog's view fields are set while it is shown and are null again once
 * it is dismissed, so they can't be used after dismissal.
 */
package com.talsatia.courier.feedback

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackDialogFragmentTest {

    @Test
    fun bindsItsViewsWhileShownAndUnbindsThemWhenDismissed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = FeedbackDialogFragment()

        // showNow and dismissNow run synchronously, so the fields can be checked right after each
        // call.
        dialog.showNow(activity.supportFragmentManager, "feedback")
        assertNotNull(dialog.ratingBar)
        assertNotNull(dialog.completedLayout)

        dialog.dismissNow()
        assertNull(dialog.ratingBar)
        assertNull(dialog.completedLayout)
    }
}
