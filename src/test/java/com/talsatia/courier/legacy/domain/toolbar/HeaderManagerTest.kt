/*
 * Checks that the header manager wires the toolbar's four tappable views to the header callbacks,
 * applies toolbar data, and picks the chat and help center icons from a count.
 */
package com.talsatia.courier.legacy.domain.toolbar

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.logistics.rider.talsatia.R
import com.talsatia.courier.legacy.ui.common.BaseContract
import com.ui.common.model.ToolbarData
import com.ui.common.view.HeaderToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeaderManagerTest {

    private val clicks = mutableListOf<String>()
    private val toolbar = HeaderToolbar(ApplicationProvider.getApplicationContext())
    /**
     * The view records each callback by name, so the click order can be checked.
     */
    private val manager = HeaderManager(object : BaseContract.IView.IHeader {
        override fun getToolbar() = toolbar
        override fun onStartImageClicked() { clicks += "start" }
        override fun onSecondaryImageClicked() { clicks += "secondary" }
        override fun onEndImageClicked() { clicks += "end" }
        override fun onButtonActionClicked() { clicks += "button" }
    })

    @Test
    fun drivesTheToolbarAndPicksTheChatIcons() {
        // After init, each click reaches its own callback, and the button reads Decline.
        manager.init()
        listOf(toolbar.startImage, toolbar.secondaryImage, toolbar.endImage, toolbar.button).forEach { it.performClick() }
        assertEquals(listOf("start", "secondary", "end", "button"), clicks)
        assertEquals("Decline", toolbar.button.text)

        // A start icon of Item(true) makes the start image visible.
        manager.setToolbarData(ToolbarData("Order", startIcon = ToolbarData.Item(true)))
        assertEquals("Order", toolbar.titleView.text)
        assertEquals(View.VISIBLE, toolbar.startImage.visibility)

        // setChatIcon(1) gives the unread drawable, while setHelpCenterIcon(0) puts the plain
        // dispatcher drawable on the help center image.
        manager.setChatIcon(1)
        manager.setHelpCenterIcon(0)
        assertEquals(R.drawable.ic_chat_dispatcher_unread, shadowOf(toolbar.chatImage.drawable).createdFromResId)
        assertEquals(R.drawable.ic_chat_dispatcher, shadowOf(toolbar.helpCenterImage.drawable).createdFromResId)
    }
}
