/*
 * Implements the web view service. Each openWebViewActivity overload fills in defaults and
 * delegates until it reaches one of two full overloads. Those, like masterCertificateActivity and
 * openWebViewActivityForResult, build a WebViewInfo, offer it to every registered interceptor in
 * order, and only if none takes it choose the activity via getWebViewIntent and start it with the
 * info under "webview_info". Dialogs skip the interceptors and go to one of two component dialog
 * fragments chosen by a WebProperties flag. onCreate and onStop bracket the ArkUtils registration
 * through which onLogout clears web cookies.
 */
package com.duowan.live.webview.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.user.PrivacyWebViewActivity;
import com.duowan.live.user.RemoteWebViewActivity;
import com.duowan.live.user.WebViewActivity;
import com.duowan.live.webview.api.DialogInfo;
import com.duowan.live.webview.api.INavWebInterceptor;
import com.duowan.live.webview.api.IWebCallback;
import com.duowan.live.webview.api.IWebViewService;
import com.duowan.live.webview.api.WebViewInfo;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.live.webview.view.ComponentDialogFragment;
import com.dallevex.live.webview.view.ComponentRemoteDialogFragment;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core.CrashSafeListUtil;
import app.core.JsBridgeWhitelist;
import app.core.ScreenLifecycle;
import app.core.WebProperties;

@InitServiceType(type = "ASYN")
public class WebViewService extends ScreenLifecycle implements IWebViewService {
    public static final String TAG = "WebViewService";
    /**
     * Copy-on-write, so each for-each below walks a snapshot. An interceptor added or removed
     * during a launch first takes effect on the next launch.
     */
    public final CopyOnWriteArrayList<INavWebInterceptor> mInterceptorList = new CopyOnWriteArrayList<>();

    /**
     * Picks the activity class for a url. Only when useRemoteWebActivity is on and the url is not
     * a trusted JsBridgeWhitelist entry does it choose RemoteWebViewActivity; otherwise it chooses
     * WebViewActivity. For example, with the property off, any url gets WebViewActivity. The
     * caller adds extras and starts it.
     */
    private Intent getWebViewIntent(Context context, String url) {
        Intent intent;
        if (WebProperties.useRemoteWebActivity.get()) {
            if (!JsBridgeWhitelist.containsTrustedUrl(url)) {// 判断是否在白名单中,如果不在则使用RemoteWebViewActivity
                // This branch also adds the new-task flag when the context isn't an Activity.
                intent = new Intent(context, RemoteWebViewActivity.class);
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else {
                intent = new Intent(context, WebViewActivity.class);
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        } else {
            intent = new Intent(context, WebViewActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application context. All three branches apply it the same way.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    @Override
    public void addWebNavInterceptor(INavWebInterceptor interceptor) {
        // openPrivacyWebActivity and the dialog methods never read this list; every other launch
        // path does.
        CrashSafeListUtil.add(mInterceptorList, interceptor);
    }

    /**
     * Fills every field explicitly, with isBindLogin true and face verification off. mJumpUrl
     * stays null and mRightUrl stays "". Unlike the openWebViewActivity paths, this method has no
     * empty-url check before the interceptors run.
     */
    @Override
    public void masterCertificateActivity(Context context, String url, String title) {
        WebViewInfo info = new WebViewInfo();
        info.mUrl = url;
        info.mTitle = title;
        info.isBindLogin = true;
        info.isBusiurlBindLogin = false;
        info.mDialogInfo = null;
        info.mRightTitle = "";
        info.mRightType = 0;
        info.isDynamicTitle = false;
        info.supportFaceVerify = false;

        // The first interceptor that returns true ends the launch, and later interceptors are not
        // asked. The intent is built from info.mUrl after this loop, so an interceptor that edits
        // info changes both the chosen activity and the extra that is passed.
        for (INavWebInterceptor interceptor : mInterceptorList) {
            if (interceptor.onInterceptor(context, info)) {
                return;
            }
        }

        Intent intent = getWebViewIntent(context, info.mUrl);
        intent.putExtra("webview_info", info);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        // Paired with unregister in onStop; while this instance is registered, ArkUtils can
        // deliver the @IASlot logout event below to it.
        ArkUtils.register(this);
    }

    @IASlot
    public void onLogout(LoginEvent.LogoutRest logoutRest) {
        //退出登陆，清空所有cookies
        HYWebCookieManager.getInstance().clearCookies();
        // Every logout also resets the WebProperties pendingFlag to false, after the cookies are
        // cleared.
        WebProperties.pendingFlag.set(false);
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
    }

    @Override
    public void openPrivacyWebActivity(Context context, String url, String title) {
        if (url == null || url.isEmpty()) {
            L.error("url == null || url.isEmpty()");
            ToastUtil3.show(2131823855);
            return;
        }

        Intent webViewIntent = new Intent(context, PrivacyWebViewActivity.class);
        webViewIntent.putExtra("web_url", url);
        webViewIntent.putExtra("web_title", title);
        context.startActivity(webViewIntent);
    }

    @Override
    public void openWebViewActivity(Context context, String url, int title) {
        openWebViewActivity(context, url, title, true);
    }

    @Override
    public void openWebViewActivityForResult(Activity context, WebViewInfo info, int requestCode) {
        if (info == null || TextUtils.isEmpty(info.mUrl)) {
            L.error("url == null || url.isEmpty()");
            ToastUtil3.show(2131823855);
            return;
        }

        info.mJumpUrl = "";
        info.supportFaceVerify = true;
        for (INavWebInterceptor interceptor : mInterceptorList) {
            if (interceptor.onInterceptor(context, info)) {
                return;
            }
        }
        Intent intent = getWebViewIntent(context, info.mUrl);
        intent.putExtra("webview_info", info);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openWebViewDialog(FragmentActivity fragmentActivity, String url) {
        openWebViewDialog(fragmentActivity.getSupportFragmentManager(), url);
    }

    @Override
    public void removeWebNavInterceptor(INavWebInterceptor interceptor) {
        CrashSafeListUtil.remove(mInterceptorList, interceptor);
    }

    @Override
    public void openWebViewActivity(Context context, String url, String title) {
        openWebViewActivity(context, url, title, true);
    }

    @Override
    public void openWebViewDialog(FragmentManager fragmentManager, String url) {
        openWebViewDialog(fragmentManager, url, null, true);
    }

    @Override
    public void openWebViewActivity(Context context, String url, boolean isBind) {
        openWebViewActivity(context, url, "", true, "", null, true, "", 0, isBind, false);
    }

    @Override
    public void openWebViewDialog(FragmentManager fragmentManager, String url, @Nullable IWebCallback callback, boolean isNeedWhiteUrl) {
        // When useRemoteWeb is on, ComponentRemoteDialogFragment is used, otherwise
        // ComponentDialogFragment. Both are configured the same way: url, a callback that may be
        // null, and isNeedWhiteUrl passed to setEnableOpenUrl, then shown on the same manager.
        if (WebProperties.useRemoteWeb.get()) {
            ComponentRemoteDialogFragment componentRemoteDialogFragment = ComponentRemoteDialogFragment.getInstance(fragmentManager);
            componentRemoteDialogFragment.setUrl(url);
            componentRemoteDialogFragment.setWebCallback(callback);
            componentRemoteDialogFragment.setEnableOpenUrl(isNeedWhiteUrl);
            componentRemoteDialogFragment.show(fragmentManager);
        } else {
            ComponentDialogFragment componentDialogFragment = ComponentDialogFragment.getInstance(fragmentManager);
            componentDialogFragment.setUrl(url);
            componentDialogFragment.setWebCallback(callback);
            componentDialogFragment.setEnableOpenUrl(isNeedWhiteUrl);
            componentDialogFragment.show(fragmentManager);
        }
        L.info(TAG, "openWebViewDialog");
    }

    @Override
    public void openWebViewActivity(Context context, String url, int title, boolean isBindLogin) {
        // Resolves the resource through the global ArkValue.gContext rather than the passed
        // context. An unknown id makes getString throw Resources.NotFoundException before anything
        // opens.
        String titleStr = ArkValue.gContext.getString(title);
        openWebViewActivity(context, url, titleStr, isBindLogin);
    }

    @Override
    public void openWebViewActivity(Context context, String url, String title, boolean isBindLogin) {
        openWebViewActivity(context, url, title, isBindLogin, "");
    }

    @Override
    public void openWebViewActivity(Context context, String url, String title, boolean isBindLogin, String jumpUrl) {
        // From here the chain adds defaults one step at a time: null DialogInfo and
        // isBusiurlBindLogin true here, then an empty right title and right type 0, then
        // isDynamicTitle and face verification false. For example, openWebViewActivity(ctx, url,
        // "Help") reaches the 11-argument overload with isBindLogin true and jumpUrl "", which
        // leaves mJumpUrl null.
        openWebViewActivity(context, url, title, isBindLogin, jumpUrl, null, true);
    }

    @Override
    public void openWebViewActivity(final Context context, String url, String title, boolean isBindLogin, String jumpUrl, DialogInfo dialogInfo, boolean isBusiurlBindLogin) {
        openWebViewActivity(context, url, title, isBindLogin, jumpUrl, dialogInfo, isBusiurlBindLogin, "", 0);
    }

    @Override
    public void openWebViewActivity(final Context context, String url, String title, boolean isBindLogin, String jumpUrl, DialogInfo dialogInfo, boolean isBusiurlBindLogin, String rightTitle, int rightType) {
        openWebViewActivity(context, url, title, isBindLogin, jumpUrl, dialogInfo, isBusiurlBindLogin, rightTitle, rightType, false, false);
    }

    @Override
    public void openWebViewActivity(final Context context, String url, String title, boolean isBindLogin, String jumpUrl, String rightTitle, String rightUrl, boolean isSupportFaceVerify, boolean isDynamicTitle) {
        if (url == null || url.isEmpty()) {
            L.error("url == null || url.isEmpty()");
            ToastUtil3.show(2131823855);
            return;
        }

        WebViewInfo info = new WebViewInfo();
        // mJumpUrl is set only for a non-empty jumpUrl other than the literal "lgn.example".
        // Otherwise it keeps its null default, so an empty string and that literal give the same
        // result.
        if (!TextUtils.isEmpty(jumpUrl) && !jumpUrl.equals("lgn.example")) {
            info.mJumpUrl = jumpUrl;
        }
        info.mUrl = url;
        info.mTitle = title;
        info.isBindLogin = isBindLogin;
        info.isBusiurlBindLogin = false;
        info.mDialogInfo = null;
        info.mRightTitle = rightTitle;
        info.mRightType = 0;
        info.isDynamicTitle = isDynamicTitle;
        // As in the other full overload, isSupportFaceVerify is copied into the info.
        info.supportFaceVerify = isSupportFaceVerify;
        info.mRightUrl = rightUrl;

        for (INavWebInterceptor interceptor : mInterceptorList) {
            if (interceptor.onInterceptor(context, info)) {
                return;
            }
        }
        Intent intent = getWebViewIntent(context, info.mUrl);
        intent.putExtra("webview_info", info);
        context.startActivity(intent);

    }

    @Override
    public void openWebViewActivity(final Context context, String url, String title, boolean isBindLogin, String jumpUrl, DialogInfo dialogInfo, boolean isBusiurlBindLogin, String rightTitle, int rightType, boolean isDynamicTitle) {
        openWebViewActivity(context, url, title, isBindLogin, jumpUrl, dialogInfo, isBusiurlBindLogin, rightTitle, rightType, isDynamicTitle, false);
    }

    @Override
    public void openWebViewActivity(final Context context, String url, String title, boolean isBindLogin, String jumpUrl, DialogInfo dialogInfo, boolean isBusiurlBindLogin, String rightTitle, int rightType, boolean isDynamicTitle, boolean isSupportFaceVerify) {
        // A null or empty url logs, shows a toast and returns before any interceptor runs. A blank
        // url such as " " passes this check.
        if (url == null || url.isEmpty()) {
            L.error("url == null || url.isEmpty()");
            ToastUtil3.show(2131823855);
            return;
        }

        WebViewInfo info = new WebViewInfo();
        if (!TextUtils.isEmpty(jumpUrl) && !jumpUrl.equals("lgn.example")) {
            info.mJumpUrl = jumpUrl;
        }
        info.mUrl = url;
        info.mTitle = title;
        info.isBindLogin = isBindLogin;
        info.isBusiurlBindLogin = isBusiurlBindLogin;
        info.mDialogInfo = dialogInfo;
        info.mRightTitle = rightTitle;
        info.mRightType = rightType;
        info.isDynamicTitle = isDynamicTitle;
        info.supportFaceVerify = isSupportFaceVerify;

        for (INavWebInterceptor interceptor : mInterceptorList) {
            if (interceptor.onInterceptor(context, info)) {
                return;
            }
        }
        // Reached only when every interceptor returned false, or when none are registered.
        Intent intent = getWebViewIntent(context, info.mUrl);
        intent.putExtra("webview_info", info);
        context.startActivity(intent);

    }
}
