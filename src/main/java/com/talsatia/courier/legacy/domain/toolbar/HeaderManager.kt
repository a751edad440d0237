/*
 * Binds a header view's toolbar to its callbacks and data. init wires each toolbar click to the
 * matching view handler and sets the button label. setToolbarData copies the title, subtitle and
 * element visibilities from a ToolbarData. The icon setters choose an unread or plain drawable
 * from a message count. Every call fetches the toolbar through view.getToolbar() rather than
 * keeping a stored reference.
 */
package com.talsatia.courier.legacy.domain.toolbar

import com.talsatia.courier.legacy.ui.common.BaseContract
import com.logistics.rider.talsatia.R
import com.ui.common.model.ToolbarData

class HeaderManager(private val view: BaseContract.IView.IHeader) : IToolbarManager.Main {

    override fun init() {
        view.getToolbar().setStartImageClickListener { view.onStartImageClicked() }
        view.getToolbar().setSecondaryImageClickListener { view.onSecondaryImageClicked() }
        view.getToolbar().setEndImageClickListener { view.onEndImageClicked() }
        view.getToolbar().setButtonActionClickListener { view.onButtonActionClicked() }
        // The action button starts out with the decline label.
        view.getToolbar().setButtonTextSilently(R.string.all_decline)
    }

    override fun setToolbarData(toolbarData: ToolbarData) {
        view.getToolbar().setTitle(toolbarData.title)
        view.getToolbar().setSubTitle(toolbarData.subTitle)
        view.getToolbar().setElevationVisibility(toolbarData.elevation.visibility)
        view.getToolbar().setStartIconVisible(toolbarData.startIcon.visibility)
        view.getToolbar().setSecondaryIconVisible(toolbarData.secondaryIcon.visibility)
        view.getToolbar().setEndIconVisible(toolbarData.endIcon.visibility)
        view.getToolbar().setButtonVisible(toolbarData.button.visibility)
    }

    override fun setChatIcon(messageCount: Int) {
        // The second argument is the platform's transparent color resource.
        view.getToolbar().setChatIconImage(getChatIcon(messageCount), android.R.color.transparent)
    }

    override fun setHelpCenterIcon(messageCount: Int) {
        view.getToolbar().setHelpCenterIconImage(getHelpCenterIcon(messageCount), android.R.color.transparent)
    }

    /**
     * Any positive count, such as 3, picks the unread drawable; a count of 0 or a negative count
     * picks the plain one.
     */
    private fun getChatIcon(count: Int): Int {
        return if (count > 0) R.drawable.ic_chat_dispatcher_unread else R.drawable.ic_chat_dispatcher
    }

    /**
     * Uses the same two drawables and the same count rule as the chat icon.
     */
    private fun getHelpCenterIcon(count: Int): Int {
        return if (count > 0) R.drawable.ic_chat_dispatcher_unread else R.drawable.ic_chat_dispatcher
    }
}
