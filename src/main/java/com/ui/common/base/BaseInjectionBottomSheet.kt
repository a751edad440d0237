package com.ui.common.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talsatia.courier.app.application.CourierApplication

/**
 * A bottom sheet whose @Inject members the program's component fills when it is attached, before
 * any of its callbacks read them.
 */
abstract class BaseInjectionBottomSheet : BottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        CourierApplication.get(context).app().inject(this)
        super.onAttach(context)
    }
}
