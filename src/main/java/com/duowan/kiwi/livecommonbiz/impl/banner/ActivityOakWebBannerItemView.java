/*
 * Shows an activity banner as HTML inside a FrameLayout. The static factory builds the view; init
 * inflates the layout, configures the KiwiWebView and loads the markup against a base URL. A touch
 * listener reports each press to the registered OnActivityWebClickListener, and the web view is
 * destroyed once the banner leaves the window.
 */
package com.duowan.kiwi.livecommonbiz.impl.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livecommonbiz.impl.R;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.tencent.smtt.sdk.WebSettings;

import app.core.ViewInflater;

@SuppressLint("ViewConstructor")
public class ActivityOakWebBannerItemView extends FrameLayout implements IActivityWebBannerItemView {

    public KiwiWebView mKiwiWeb;
    public OnActivityWebClickListener mClickListener;

    /**
     * Returns null after logging if construction throws, so callers must check the result.
     */
    public static ActivityOakWebBannerItemView create(@NonNull Context context, String baseUrl,String html) {
        try {
            return new ActivityOakWebBannerItemView(context, baseUrl, html);
        }catch (Exception e){
            KLog.error("ActivityWebBannerItem", "banner constructor crash");
            return null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public ActivityOakWebBannerItemView(@NonNull Context context, String baseUrl, String html) {
        super(context);
        init(context, baseUrl, html);
    }



    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, String baseUrl, String html) {

        // 初始化WebView
        ViewInflater.inflate(context, R.layout.layout_activity_web_banner, this);
        // If the inflated layout has no view with this id, mKiwiWeb stays null and no page is
        // loaded; onDetachedFromWindow then skips destroy.
        View w = this.findViewById(R.id.oak_av_home_ad);
        if (w != null) {
            mKiwiWeb = (KiwiWebView) w;
            // Color 0 is fully transparent ARGB, so whatever lies behind the banner shows through
            // the page.
            mKiwiWeb.setBackgroundColor(0);
            WebSettings setting = mKiwiWeb.getSettings();
            // Overview mode together with a wide viewport scales the page to fit the banner's
            // width.
            setting.setLoadWithOverviewMode(true);
            setting.setUseWideViewPort(true);
            //支持使用file协议访问本地文件
            setting.setAllowFileAccess(true);
            mKiwiWeb.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN fires the callback, so one tap reports once. The listener
                    // may still be null because setWebClickListener can be called after
                    // construction.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && mClickListener != null) {
                        mClickListener.onBannerClick(ActivityOakWebBannerItemView.this);
                    }
                    // Returning false leaves the event unconsumed, so the web view still handles
                    // scrolling and links.
                    return false;
                }
            });
            // The base URL resolves relative links in the HTML; null is passed as the history URL.
            mKiwiWeb.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mKiwiWeb != null) {
            // Releases the web view's resources when the banner is detached.
            mKiwiWeb.destroy();
        }
    }


    @Override
    public void setWebClickListener(OnActivityWebClickListener l) {
        this.mClickListener = l;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View asView() {
        // Returns this FrameLayout, so holders of the interface can add it to a view hierarchy.
        return this;
    }
}
