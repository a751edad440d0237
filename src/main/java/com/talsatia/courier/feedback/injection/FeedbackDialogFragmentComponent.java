package com.talsatia.courier.feedback.injection;

import com.talsatia.courier.feedback.FeedbackDialogFragment;

import kotlin.Metadata;

@Metadata(mv = {1, 5, 1}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"}, d2 = {"Lcom/talsatia/courier/feedback/injection/FeedbackDialogFragmentComponent;", "", "inject", "", "fragment", "Lcom/talsatia/courier/feedback/FeedbackDialogFragment;", "app_talsatia"}, xi = 48)
public interface FeedbackDialogFragmentComponent {
    void inject(FeedbackDialogFragment fragment);
}
