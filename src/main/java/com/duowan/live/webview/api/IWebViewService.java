/*
 * Declares the entry points for web content: openWebViewActivity overloads that differ only in how
 * many launch options the caller supplies, a for-result variant that takes a ready WebViewInfo, a
 * privacy page opener, three openWebViewDialog overloads, and add/remove methods for
 * INavWebInterceptor hooks. In WebViewService, the shorter activity overloads fill in defaults and
 * delegate to longer ones, and the interceptors are consulted before an activity starts.
 */
package com.duowan.live.webview.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public interface IWebViewService {

    /**
     * Registered interceptors are asked in order, and the first that returns true stops the
     * launch; pair each add with removeWebNavInterceptor.
     */
    void addWebNavInterceptor(INavWebInterceptor interceptor);

    void masterCertificateActivity(Context context, String url, String title);

    void openPrivacyWebActivity(Context context, String url, String title);

    void openWebViewActivity(Context context, String url, int titleRes);

    void openWebViewActivity(Context context, String url, int titleRes, boolean isBindLogin);

    void openWebViewActivity(Context context, String url, String title);

    void openWebViewActivity(Context context, String url, String title, boolean isBindLogin);

    void openWebViewActivity(Context context, String url, String title, boolean isBindLogin, String jumpUrl);

    void openWebViewActivity(Context context, String url, String title, boolean isBindLogin, String jumpUrl, DialogInfo mDialogInfo, boolean isBusiurlBindLogin);

    void openWebViewActivity(Context context, String url, String title, boolean isBindLogin, String jumpUrl, DialogInfo info, boolean isBusiurlBindLogin, String rightTitle, int rightType);

    /**
     * This overload takes rightTitle and rightUrl instead of a DialogInfo and right type, and it
     * ends with two booleans. Because those two booleans share a type, swapping them still
     * compiles.
     */
    void openWebViewActivity(Context context, String url, String title, boolean isBindLogin, String jumpUrl, String rightTitle, String rightUrl, boolean flag, boolean isDynamic);

    void openWebViewActivity(Context context, String url, String title, boolean isBindLogin, String jumpUrl, DialogInfo info, boolean isBusiurlBindLogin, String rightTitle, int rightType, boolean isDynamicTitle);

    void openWebViewActivity(Context context, String url, String title, boolean isBindLogin, String jumpUrl, DialogInfo info, boolean isBusiurlBindLogin, String rightTitle, int rightType, boolean isDynamicTitle, boolean supportFaceVerify);

    void openWebViewActivity(Context context, String url, boolean isBindLogin);

    /**
     * The caller builds the WebViewInfo itself, and the result returns to this activity under
     * requestCode.
     */
    void openWebViewActivityForResult(Activity activity, WebViewInfo info, int requestCode);

    void openWebViewDialog(FragmentActivity activity, String url);

    void openWebViewDialog(FragmentManager manager, String url);

    /**
     * callback may be null; the shorter dialog overloads pass null here and true for
     * isNeedWhiteUrl.
     */
    void openWebViewDialog(FragmentManager manager, String url, @Nullable IWebCallback callback, boolean isNeedWhiteUrl);

    void removeWebNavInterceptor(INavWebInterceptor interceptor);

}
