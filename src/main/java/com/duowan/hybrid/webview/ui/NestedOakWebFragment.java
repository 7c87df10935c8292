/*
 * Web fragment whose web view is a NestedScrollWebView, created with the page URL stored in its
 * arguments. setUpParam keeps a URL-encoded copy of the page URL. An event bus handler compares
 * each incoming StringFlag name against that copy, so only events naming this page reach the
 * view's setScrollTop. initView must run after the base class has assigned mWebView, because the
 * cast reads it.
 */
package com.duowan.hybrid.webview.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.core.StringFlag;

public class NestedOakWebFragment extends OakWebFragment {

    public static final String TAG = "NestedOakWebFragment";

    public NestedScrollWebView scrollWebView = null;

    public String encodeUrl = "";

    /**
     * The URL is stored under KEY_H5_URL before the fragment is attached, so it survives fragment
     * recreation with the arguments bundle.
     */
    public static NestedOakWebFragment getInstance(String url) {
        NestedOakWebFragment webFragment = new NestedOakWebFragment();

        Bundle bundle = new Bundle();
        bundle.putString("KEY_H5_URL", url);
        webFragment.setArguments(bundle);

        return webFragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The cast throws ClassCastException unless the web view in the inflated layout is a
        // NestedScrollWebView.
        scrollWebView = (NestedScrollWebView) mWebView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, which leaves adding the view
        // to the fragment framework.
        View rootView = inflater.inflate(2131495059, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onHYWebNestedUpdateScrollTop(StringFlag event) {
        // A null event or a missing view is logged and ignored rather than failing on the posting
        // thread.
        if (event == null) {
            KLog.info(TAG, "onHYWebNestedUpdateScrollTop, event is null !");
            return;
        }

        if (scrollWebView == null) {
            KLog.info(TAG, "onHYWebNestedUpdateScrollTop, scrollWebView is null !");
            return;
        }

        // The event name must equal the encoded URL exactly. For example, a page at a?b=1 matches
        // only the name a%3Fb%3D1.
        if (TextUtils.equals(encodeUrl, event.name)) {
            scrollWebView.setScrollTop(event.enabled);
        }
    }

    @Override
    public void setUpParam() {
        super.setUpParam();

        try {
            // UTF-8 is a standard charset, so the catch is not expected to run. If it does,
            // encodeUrl stays empty.
            encodeUrl = URLEncoder.encode(mUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            KLog.error(TAG, e);
        }
    }
}
