package com.draviria.krouter;

import com.duowan.kiwi.feedback.impl.FeedbackDetailActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Feedback pages; FaqMainActivity is also reachable through the faqMainActivity action key.
 */
public class FeedbackPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       // faqMain (feedback.impl.FaqMainActivity) returns here when the FAQ main page joins the build.
       clsMap.put("kiwi://feedback/feedbackDetail", FeedbackDetailActivity.class);
    }
}
