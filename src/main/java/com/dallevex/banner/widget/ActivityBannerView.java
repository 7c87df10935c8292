/*
 * Shows banner HTML in a transparent web view inflated into a frame layout. create wraps
 * construction and returns null if it throws. loadContent inflates the layout, configures the web
 * view and loads the given HTML against the base URL. On detach the web view is destroyed and
 * released.
 */
package com.dallevex.banner.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.core.ViewInflater;
import com.duowan.auk.util.L;
import com.dallevex.banner.R;
import com.dallevex.live.webview.sys.SysWebView;

public class ActivityBannerView extends FrameLayout {

    private static final String TAG = "ActivityBannerView";

    public SysWebView mKiwiWeb;

    public ActivityBannerView(@NonNull Context context, String baseUrl, String html) {
        super(context);
        loadContent(context, baseUrl, html);
    }

    /**
     * 创建实例，构造失败时返回null
     *
     * @param context
     * @param baseUrl
     * @param html
     */
    public static ActivityBannerView create(@NonNull Context context, String baseUrl, String html) {
        // Any exception during inflation or loading is logged, and callers get null instead of a
        // crash.
        try {
            return new ActivityBannerView(context, baseUrl, html);
        } catch (Exception e) {
            L.error(TAG, "banner constructor crash");
        }
        return null;
    }

    /**
     * 加载内容
     */
    public final void loadContent(Context context, String baseUrl, String html) {
        ViewInflater.inflate(context, 2131493949, this);
        View view = findViewById(R.id.web_view);
        // When the layout has no web_view child, nothing is loaded and mKiwiWeb stays null.
        if (view != null) {
            mKiwiWeb = (SysWebView) view;

            mKiwiWeb.setBackgroundColor(0);
            WebSettings webSettings = mKiwiWeb.getSettings();
            // Overview mode with a wide viewport fits the page width to the view.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            // Returning true consumes every touch, so the banner page never receives user input.
            mKiwiWeb.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            // The base URL lets relative links and assets in the HTML resolve.
            mKiwiWeb.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the field after destroy keeps a second detach from destroying the same web view
        // twice.
        if (mKiwiWeb != null) {
            mKiwiWeb.removeAllViews();
            mKiwiWeb.destroy();
            mKiwiWeb = null;
        }
    }
}
