/*
 * Web page for login verification, routed at "login/verification", with both the option menu and
 * the extra option menu turned off.
 */
package com.duowan.kiwi.base.login.activity;

import android.os.Bundle;

import com.duowan.hybrid.webview.ui.WebActivity;

import ryxq.Route;

@Route(path = "login/verification")
public class VerificationActivity extends WebActivity {

    /**
     * Adds nothing beyond the base web activity setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean isOptionEnabled() {
        return false;
    }

    @Override
    public boolean isExtraOptionEnabled() {
        return false;
    }
}
