package com.duowan.kiwi.feedback.impl;

import android.os.Bundle;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.draviria.krouter.annotation.RouterAction;

import app.core.RouterActivityAction;

/**
 * The FAQ main page: holds FaqMainFragment over the whole content area. Opened by the
 * feedback/faqMain route and by the faqMainActivity action.
 */
public class FaqMainActivity extends KiwiBaseActivity {
    private static final String TAG = "FaqMainFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, FaqMainFragment.newInstance(), TAG).commit();
        }
    }

    @RouterAction(hyAction = "faqMainActivity")
    public static class HyAction extends RouterActivityAction {
        @Override
        public Class<?> getComponent() {
            return FaqMainActivity.class;
        }
    }
}
