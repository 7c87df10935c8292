/*
 * Demo screen with two buttons for trying the imitation heads-up display. One shows the floating
 * window through PushFloatingWindowManager. The other opens the transparent push route, passing a
 * bean with a fixed title and content.
 */
package com.duowan.kiwi.push.fakepush;

import android.os.Bundle;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.KiwiBaseActivity;

import app.core.KRouterCore;
import app.core.PushFloatingWindowManager;

/**
 * 仿H5 headup 动画
 */
public class HeadsUpDemoActivity extends KiwiBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exampleactivity);
        findViewById(R.id.headupdemo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean keeps its default fields, so the window shows whatever those defaults
                // hold. The manager is obtained with the application context, not this activity.
                PushFloatingBean pushFloatingBean = new PushFloatingBean();
                PushFloatingWindowManager.getInstance(BaseApp.gContext).showPushFloatingWindow(pushFloatingBean);
            }
        });
        findViewById(R.id.transpdemo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushFloatingBean pushFloatingBean = new PushFloatingBean();
                pushFloatingBean.setTitle("透明Activity");
                pushFloatingBean.setContent("this is content!!!!!");
                // The bean travels as a Parcelable extra under key_push_bean, and the receiving
                // route must read that same key.
                KRouterCore.builderFromString("push/pushTransparent")
                        .withParcelable("key_push_bean", pushFloatingBean)
                        .navigate(HeadsUpDemoActivity.this);
            }
        });
    }
}
