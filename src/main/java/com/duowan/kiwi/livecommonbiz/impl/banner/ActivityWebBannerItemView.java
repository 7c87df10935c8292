/*
 * Shows one operator-configured activity banner in a web view that renders the supplied HTML
 * against a base URL. create builds the view and returns null instead of throwing. The constructor
 * inflates the layout, sets up the web view and starts loading at once. Touch-downs reach the
 * click listener without consuming the event, and the web view is destroyed when the view leaves
 * its window.
 */
package com.duowan.kiwi.livecommonbiz.impl.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.ui.KiwiWeb;
import com.duowan.kiwi.livecommonbiz.impl.R;
import com.tencent.smtt.sdk.WebSettings;

import ryxq.KeyboardUtil;

/**
 * 每一个活动Banner运营方自己配置，这里只会加载到一个WebView中
 */

public class ActivityWebBannerItemView extends FrameLayout {

    private KiwiWeb mKiwiWeb;

    public OnWebClickListener mClickListener;

    public interface OnWebClickListener {
        public void onBannerClick(ActivityWebBannerItemView view);
    }

    /**
     * Any exception during construction is logged and turned into null, so every caller must check
     * the result before adding it to a layout.
     */
    public static ActivityWebBannerItemView create(@NonNull Context context, String baseUrl,String htmlData) {
        try {
            return new ActivityWebBannerItemView(context, baseUrl, htmlData);
        } catch (Exception e) {
            KLog.error("ActivityWebBannerItem","banner constructor crash");
            return null;
        }
    }
    private ActivityWebBannerItemView(@NonNull Context context, String baseUrl,String htmlData) {
        super(context);
        initWebView(context, baseUrl, htmlData);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebView(Context context, String url, String htmlData) {
        KeyboardUtil.inflateInto(context, R.layout.activity_web_banner_item, this);
        View webViewContainer = this.findViewById(R.id.activity_banner_web);
        // If the layout has no view with this id, mKiwiWeb stays null and nothing loads;
        // onDetachedFromWindow guards against that null.
        if (webViewContainer != null) {
            // A view of another type throws ClassCastException here, and create catches it as a
            // failed construction.
            mKiwiWeb  = (KiwiWeb) webViewContainer;
            // Color 0 is fully transparent, so whatever lies behind the banner shows through where
            // the page draws nothing.
            mKiwiWeb.setBackgroundColor(0);//非常重要！！！
            WebSettings webSetting = mKiwiWeb.getSettings();
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setUseWideViewPort(true);
            mKiwiWeb.setOnTouchListener(new OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    if ((event.getAction() == MotionEvent.ACTION_DOWN) && (mClickListener != null)) {
                        mClickListener.onBannerClick(ActivityWebBannerItemView.this);
                    }
                    // Returning false leaves the event to the web view, so the page still scrolls
                    // and handles links, and the listener fires on every ACTION_DOWN, including
                    // the start of a scroll.
                    return false;
                }
            });
            mKiwiWeb.setIsLocalHtml();
            //基础URL用于解析banner中的相对路径
            mKiwiWeb.loadDataWithBaseURL(url, htmlData, "text/html", "utf-8", null);
        }
    }

    public void setWebClickListener(OnWebClickListener listener) {
        mClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The web view is destroyed and nothing here reloads it, so a banner that is later
        // reattached shows no content.
        if (mKiwiWeb != null) {
            mKiwiWeb.removeAllViews();
            mKiwiWeb.onDestroy();
        }
    }
}
