/*
 * Holds the display flags for a web fragment, starting from the DEFAULT_ constants and overwritten
 * by parse. For most flags, parse prefers an explicit key in the config bundle, then a value read
 * from the url by UrlHelper.readBoolean with the current value as fallback. Opaque and status bar
 * content come only from the url and fall back to the defaults, while the progress bar and action
 * bar come only from the bundle. The fragment reads the results through the getters.
 */
package com.dallevex.hybrid.webview.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.mtp.utils.FP;

public final class UIConfig {


    public static final boolean DEFAULT_SHOW_ACTIONBAR = true;
    public static final boolean DEFAULT_SHOW_PROGRESS_BAR = true;
    public static final boolean DEFAULT_SHOW_LOADING = true;
    public static final boolean DEFAULT_REFRESH_ON_VISIBLE = false;
    public static final boolean DEFAULT_SHOW_SHARE_BTN = true;
    public static final boolean DEFAULT_SHOW_REFRESH_BTN = true;
    public static final boolean DEFAULT_OPAQUE = true;
    public static final boolean DEFAULT_STATUS_BAR_LITE_CONTENT = false;

    public boolean mShowActionbar = DEFAULT_SHOW_ACTIONBAR;
    public boolean mShowProgressBar = DEFAULT_SHOW_PROGRESS_BAR;
    public boolean mShowLoading = DEFAULT_SHOW_LOADING;
    public boolean mRefreshOnVisible = DEFAULT_REFRESH_ON_VISIBLE;
    public boolean mShowShareBtn = DEFAULT_SHOW_SHARE_BTN;
    public boolean mShowRefreshBtn = DEFAULT_SHOW_REFRESH_BTN;
    public boolean mOpaque = DEFAULT_OPAQUE;
    public boolean mStatusBarLiteContent = DEFAULT_STATUS_BAR_LITE_CONTENT;

    // 解析参数
    public void parse(String originalUrl) {
        parse(originalUrl, null);
    }

    public void parse(String originalUrl , Bundle configParams) {
        // Returns unchanged only when both inputs are missing; when only the bundle is given, a
        // null uri is passed to the url readers.
        if (FP.empty(originalUrl) && configParams == null) {
            return;
        }
        Uri uri = null;
        if (!FP.empty(originalUrl)) {
            uri = Uri.parse(originalUrl);
        }

        mShowProgressBar = parseShowProgressBar(configParams);
        mShowLoading = parseShowLoading(uri, configParams);
        mRefreshOnVisible = parseRefreshOnVisible(uri, configParams);
        mShowShareBtn = parseShowShareBtn(uri, configParams);
        mShowRefreshBtn = parseShowRefreshBtn(uri, configParams);
        mShowActionbar = parseShowActionbar(configParams);
        mOpaque = parseOpaque(uri);
        mStatusBarLiteContent = parseStatusBarLineContent(uri);

    }

    private boolean configContains(Bundle bundle, String key) {
        // A presence check is needed because getBoolean(key) alone returns false for a missing
        // key, which would override the current value.
        return bundle != null && !FP.empty(bundle.keySet()) && bundle.keySet().contains(key);
    }

    // private method for parsing
    private boolean parseShowActionbar(Bundle configParams) {
        if(configContains(configParams, "showActionbar")) {
            return configParams.getBoolean("showActionbar");
        }
        return mShowActionbar;
    }

    private boolean parseShowProgressBar(Bundle configParams) {
        // Only the bundle is consulted; the current value serves as getBoolean's default.
        return configParams != null ? configParams.getBoolean("showProgressBar", mShowProgressBar) : mShowProgressBar;
    }

    private boolean parseShowLoading(Uri uri, Bundle configParams) {
        if(configContains(configParams, "showLoadingView")) {
            return configParams.getBoolean("showLoadingView");
        }
        // hideloading is a negative flag: the current value is inverted as its default and the
        // reading inverted back, so a true hideloading gives false.
        return !UrlHelper.readBoolean(uri, "hideloading", !mShowLoading);
    }

    private boolean parseRefreshOnVisible(Uri uri, Bundle configParams) {
        if(configContains(configParams, "refreshOnVisible")) {
            return configParams.getBoolean("refreshOnVisible");
        }

        // useCloseHide is read inverted the same way: a true reading turns refreshOnVisible off.
        return !UrlHelper.readBoolean(uri, "useCloseHide", !mRefreshOnVisible);
    }

    private boolean parseOpaque(Uri uri) {
        // Falls back to DEFAULT_OPAQUE, not the current value, so each parse resets opaque when
        // the url lacks it.
        return UrlHelper.readBoolean(uri, "opaque", DEFAULT_OPAQUE);
    }

    private boolean parseStatusBarLineContent(Uri uri) {
        return UrlHelper.readBoolean(uri, "statusbarLiteContent", DEFAULT_STATUS_BAR_LITE_CONTENT);
    }

    private boolean parseShowShareBtn(Uri uri, Bundle configParams) {
        if(configContains(configParams, "showShareButton")) {
            return configParams.getBoolean("showShareButton");
        }
        // hideShareButton is inverted like hideloading: a true reading hides the share button.
        return !UrlHelper.readBoolean(uri, "hideShareButton", !mShowShareBtn);
    }

    private boolean parseShowRefreshBtn(Uri uri, Bundle configParams) {
        if(configContains(configParams, "showRefershButton")) {
            return configParams.getBoolean("showRefershButton");
        }
        // allowRefresh is a positive flag, so it is read without inversion.
        return UrlHelper.readBoolean(uri, "allowRefresh", mShowRefreshBtn);
    }

    public boolean opaque() {
        return mOpaque;
    }

    public boolean showActionbar() {
        return mShowActionbar;
    }

    public boolean showProgressBar() {
        return mShowProgressBar;
    }

    public boolean showLoading() {
        return mShowLoading;
    }

    public boolean refreshOnVisible() {
        return mRefreshOnVisible;
    }

    public boolean showShareBtn() {
        return mShowShareBtn;
    }

    public boolean showRefreshBtn() {
        return mShowRefreshBtn;
    }

    public boolean statusBarLiteContent() {
        return mStatusBarLiteContent;
    }
}
