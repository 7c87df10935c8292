/*
 * Process-wide holder for one Callback implementation that supplies app actions such as opening
 * pages, starting a live session and sharing. Code that needs these actions reads it through
 * getCallback.
 */
package com.duowan.live.webview.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.common.share.utils.ShareUtils;

public class WebViewCallback {

    public interface Callback {
        void openTypeActivity(FragmentActivity activity, int type);
        void openWebActivity(FragmentActivity activity, String url, String title);
        void goLive(Context context);
        void shareH5(FragmentManager manager, String title, String description, String imgUrl, String type, ShareUtils.OnShareListener shareListener);
        void share(FragmentActivity activity, String title, String description, String imgUrl, String url, String from, ShareUtils.OnShareListener shareListener);
    }

    /**
     * This field is null until setCallback runs, so readers must handle null. Because it is public
     * and static, a direct assignment replaces it just as setCallback does.
     */
    public static Callback sCallback;

    public static Callback getCallback() {
        return sCallback;
    }

    public static void setCallback(Callback callback) {
        WebViewCallback.sCallback = callback;
    }
}
