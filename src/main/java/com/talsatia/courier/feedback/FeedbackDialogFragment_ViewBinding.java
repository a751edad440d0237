/*
 * Connects a FeedbackDialogFragment to the views of its inflated layout. The constructor looks up
 * six views by resource id under the given root and writes them into the fragment's fields, and
 * unbind clears those fields again. The constructor must run before unbind, and unbind may run
 * only once per binding.
 */
package com.talsatia.courier.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.logistics.rider.talsatia.R;

public final class FeedbackDialogFragment_ViewBinding implements Unbinder {
    private FeedbackDialogFragment target;

    public FeedbackDialogFragment_ViewBinding(FeedbackDialogFragment feedbackDialogFragment, View view) {
        this.target = feedbackDialogFragment;
        // Each lookup is required. If an id is missing under view, or the view is not of the named
        // class, Butter Knife throws, and the quoted text names the field in that error.
        feedbackDialogFragment.completedLayout = Utils.findRequiredViewAsType(view, R.id.feedback_completed, "field 'completedLayout'", LinearLayout.class);
        feedbackDialogFragment.feedbackLayout = Utils.findRequiredViewAsType(view, R.id.feedback_rating, "field 'feedbackLayout'", LinearLayout.class);
        feedbackDialogFragment.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        feedbackDialogFragment.completeMessage = Utils.findRequiredViewAsType(view, R.id.complete_message, "field 'completeMessage'", TextView.class);
        feedbackDialogFragment.questionText = Utils.findRequiredViewAsType(view, R.id.question_text, "field 'questionText'", TextView.class);
        feedbackDialogFragment.thankYouText = Utils.findRequiredViewAsType(view, R.id.thank_you_text, "field 'thankYouText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FeedbackDialogFragment feedbackDialogFragment = this.target;
        if (feedbackDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind hits the null check above and
        // throws.
        this.target = null;
        feedbackDialogFragment.completedLayout = null;
        feedbackDialogFragment.feedbackLayout = null;
        feedbackDialogFragment.ratingBar = null;
        feedbackDialogFragment.completeMessage = null;
        feedbackDialogFragment.questionText = null;
        feedbackDialogFragment.thankYouText = null;
    }
}
