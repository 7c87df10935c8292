package com.draviria.krouter;

import com.duowan.kiwi.feedback.impl.FaqMainActivity;
import com.duowan.kiwi.feedback.impl.FeedbackDetailActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Feedback pages; FaqMainActivity is also reachable through the faqMainActivity action key.
 */
public class FeedbackPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       clsMap.put("kiwi://feedback/faqMain", FaqMainActivity.class);
       clsMap.put("kiwi://feedback/feedbackDetail", FeedbackDetailActivity.class);
    }
}
