/*
 * Drives DeclineBottomSheet inside a parent fragment and watches the result actions it posts
 * through the view model scoped to the parent. Clicks are timed with the main looper to exercise
 * throttling. Accept and decline should reach the observer without closing the sheet, and only the
 * close button should remove it.
 */
package com.galnerio.delivery.presentation.accept.components

import android.os.Looper.getMainLooper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.galnerio.delivery.R
import com.galnerio.delivery.presentation.accept.components.DeclineBottomSheetViewModel.ResultAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeclineBottomSheetTest {

    @Test
    fun acceptAndDeclineReachTheParentAndCloseDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = Fragment()
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        // Shown through the parent's child fragment manager. Idling the looper runs the pending
        // transaction so the sheet can be found by its tag.
        DeclineBottomSheet.newInstance().show(parent.childFragmentManager, "decline")
        shadowOf(getMainLooper()).idle()
        val sheet = parent.childFragmentManager.findFragmentByTag("decline") as DeclineBottomSheet
        val results = mutableListOf<ResultAction>()
        // the sheet made the view model in the parent's store
        ViewModelProvider(parent)[DeclineBottomSheetViewModel::class.java].pendingResultAction.observe(parent) {
            results += it
        }
        fun click(id: Int) = sheet.requireView().findViewById<android.view.View>(id).performClick()

        click(R.id.buttonAccept)
        click(R.id.buttonAccept) // inside the throttle interval: dropped
        // Decline comes right after the dropped accept and still gets through, so the drop applies
        // only to the repeated accept.
        click(R.id.buttonDecline)
        // Moving the clock one second past the earlier clicks lets the next accept through.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(R.id.buttonAccept)
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(ResultAction.AcceptDelivery, ResultAction.DeclineDelivery, ResultAction.AcceptDelivery), results)
        // Posting a result does not dismiss the sheet.
        assertTrue(sheet.isAdded)

        click(R.id.buttonCloseBottomSheet)
        shadowOf(getMainLooper()).idle()
        assertNull(parent.childFragmentManager.findFragmentByTag("decline"))
    }
}
