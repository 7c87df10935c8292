package com.duowan.kiwi.push.fakepush;

import android.os.Bundle;

import com.duowan.biz.ui.KiwiBaseActivity;

/**
 * A page with nothing of its own that shows the push in "key_push_bean" as the in-app heads-up
 * over itself; a click on the heads-up opens the push's target (FakePushHeadsUpView).
 */
public class PushTransparentActivity extends KiwiBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushFloatingBean bean = getIntent().getParcelableExtra("key_push_bean");
        if (bean != null) {
            PushAppFloatingWindowMgr.INSTANCE.showPushAppFakeFloatingWindow(bean);
        }
    }
}
