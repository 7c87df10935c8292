package com.duowan.live.feedback;

import android.os.Bundle;

import com.duowan.live.feedback.view.FeedBackView;
import com.dallevex.live.ui.BaseFragmentActivity;

/**
 * Feedback page opened by IFeedbackService.openFeedBackActivity: shows the feedback form
 * (FeedBackView), which sends through FeedbackSender.
 */
public class FeedBackActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FeedBackView(this));
    }
}
