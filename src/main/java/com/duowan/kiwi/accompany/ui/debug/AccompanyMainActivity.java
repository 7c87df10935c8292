/*
 * Debug menu screen whose handlers each open one target: the panel test screen, skill detail,
 * order status debug, order detail, the skill list, or the login page.
 */
package com.duowan.kiwi.accompany.ui.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.accompany.ui.SkillDetailActivity;
import com.duowan.kiwi.accompany.ui.order.AccompanyOrderDetailActivity;
import com.duowan.kiwi.base.login.ui.ILoginUI;

import app.core.ServiceCenter2;

/**
 * Debug entry screen; the click handlers are wired from the layout.
 */
public class AccompanyMainActivity extends KiwiBaseActivity {
    public void onChannelClick(View view) {
        startActivity(new Intent(this, AccompanyTestActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This layout supplies the views whose click attributes call the handlers below; each
        // handler receives the clicked view and ignores it.
        setContentView(2131492990);
    }

    public void onDetailSkillClick(View view) {
        startActivity(new Intent(this, SkillDetailActivity.class));
    }

    public void onIMOrderStatusClick(View view) {
        startActivity(new Intent(this, IMOrderStatusDebugActivity.class));
    }

    public void onLoginClick(View view) {
        // Login is reached through the ILoginUI service rather than through an Intent, so the
        // service decides which page opens.
        ServiceCenter2.getService(ILoginUI.class).startLoginPage(this);
    }

    public void onOrderClick(View view) {
        startActivity(new Intent(this, AccompanyOrderDetailActivity.class));
    }

    public void onShowListClick(View view) {
        startActivity(new Intent(this, AccompanySkillListActivity.class));
    }
}
