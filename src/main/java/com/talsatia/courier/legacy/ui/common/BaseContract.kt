package com.talsatia.courier.legacy.ui.common

import com.ui.common.view.HeaderToolbar

interface BaseContract {

    interface IView {

        /** A screen with a header toolbar; the toolbar's clicks come back here. */
        interface IHeader {
            fun getToolbar(): HeaderToolbar

            fun onStartImageClicked()

            fun onSecondaryImageClicked()

            fun onEndImageClicked()

            fun onButtonActionClicked()
        }
    }
}
