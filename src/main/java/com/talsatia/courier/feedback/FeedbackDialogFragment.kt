/*
 * Inflates dialog_feedback as the dialog's content and keeps the binder that fills its view
 * fields, so the binding can be released along with the view.
 */
package com.talsatia.courier.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.Unbinder
import com.logistics.rider.talsatia.R

/** The rating dialog; its views are bound by FeedbackDialogFragment_ViewBinding. */
class FeedbackDialogFragment : DialogFragment() {

    @JvmField var completedLayout: LinearLayout? = null
    @JvmField var feedbackLayout: LinearLayout? = null
    @JvmField var ratingBar: RatingBar? = null
    @JvmField var completeMessage: TextView? = null
    @JvmField var questionText: TextView? = null
    @JvmField var thankYouText: TextView? = null

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs here because it needs the view that onCreateView has already inflated.
        unbinder = FeedbackDialogFragment_ViewBinding(this, view)
    }

    override fun onDestroyView() {
        // Released before super tears the view down, then nulled so a binder from an old view is
        // never reused.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
