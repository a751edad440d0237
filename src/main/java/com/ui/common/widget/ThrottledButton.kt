/*
 * Wraps every click listener in a time check against the elapsed-realtime clock.
 */
package com.ui.common.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that passes on one click per CLICK_INTERVAL_MS and drops the clicks in between.
 */
class ThrottledButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    /**
     * Starts one interval in the past so the first click always passes; for example, with now =
     * 100, 100 − (−500) = 600, which is at least 500.
     */
    private var lastClickTime = -CLICK_INTERVAL_MS

    override fun setOnClickListener(listener: OnClickListener?) {
        // Passing null clears the listener as usual.
        super.setOnClickListener(listener?.let {
            OnClickListener { view ->
                val now = SystemClock.elapsedRealtime()
                // A click 300 ms after the last accepted one is dropped; a click 500 ms or more
                // after it passes and moves the mark forward.
                if (now - lastClickTime >= CLICK_INTERVAL_MS) {
                    lastClickTime = now
                    it.onClick(view)
                }
            }
        })
    }

    companion object {
        const val CLICK_INTERVAL_MS = 500L
    }
}
