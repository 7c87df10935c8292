/*
 * Shows one FAQ answer: the HTML passed in the content extra is loaded into a web view with
 * JavaScript and zoom controls on and file access off.
 */
package com.duowan.kiwi.feedback.impl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.duowan.ark.ui.ArkView;
import com.duowan.biz.ui.KiwiBaseActivity;

public class FaqDetailsActivity extends KiwiBaseActivity {

    public static final String CONTENT = "content";
    public static final String TITLE = "title";

    public String content = "";

    public ArkView<WebView> mFaqWeb;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // JavaScript is on for the answer HTML, while the three file-access switches below stay
        // off so that the HTML cannot read local files.
        mFaqWeb.get().getSettings().setJavaScriptEnabled(true);
        mFaqWeb.get().getSettings().setAllowFileAccess(false);
        mFaqWeb.get().getSettings().setAllowFileAccessFromFileURLs(false);
        mFaqWeb.get().getSettings().setAllowUniversalAccessFromFileURLs(false);
        mFaqWeb.get().getSettings().setBuiltInZoomControls(true);


        // The HTML string comes straight from the intent; FaqListActivity fills it with the
        // question's answer.
        mFaqWeb.get().loadDataWithBaseURL("about:blank", getIntent().getStringExtra(CONTENT), "text/html", "utf-8", null);
    }

    @Override
    public int getContentViewId() {
        return 2131492968;
    }
}
