/*
 * Groups the main toolbar's contract: set it up, apply its data, and update the chat and
 * help-centre icons from a message count.
 */
package com.talsatia.courier.legacy.domain.toolbar

import com.ui.common.model.ToolbarData

interface IToolbarManager {

    interface Main {
        fun init()

        fun setToolbarData(toolbarData: ToolbarData)

        fun setChatIcon(messageCount: Int)

        fun setHelpCenterIcon(messageCount: Int)
    }
}
