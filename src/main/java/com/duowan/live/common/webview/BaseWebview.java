/*
 * Wraps the hybrid WebView to rewrite http URLs before loading, remember the URL of the page now
 * loading, and decide whether a JS bridge message is dispatched here. The host of the current page
 * is checked against an internal whitelist; on a debuggable build that check is skipped.
 * Whitelisted bridge functions and process type 1 dispatch directly. Any other message is sent as
 * JSON to a remote interceptor instead. onPageStarted must record the URL before messages from
 * that page arrive.
 */
package com.duowan.live.common.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.hybrid.webview.JSInterceptorAIDL;
import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.sm.HSM;

import java.util.Set;

import app.core.JsBridgeWhitelist;
import app.core.UrlFormatter;

public class BaseWebview extends HYWebView {

    public static final String TAG = "BaseWebview";
    /**
     * Set on the first destroy so that later calls do nothing and the parent is torn down only
     * once.
     */
    public boolean destroyed = false;
    /**
     * Written by onPageStarted and read by isInternalUrl; while it is empty, no message passes the
     * host check.
     */
    public String mCurrentUrl = "";

    public BaseWebview(Context context) {
        super(context);
    }

    public BaseWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            setWebChromeClientExtension(null);
            super.destroy();
        }
    }

    /**
     * 禁用Hybrid缓存
     */
    @Override
    public boolean isCacheDisabled() {
        return true;
    }

    /**
     * 对http链接补充参数，非http链接原样返回
     *
     * @param url 需要填充参数的url
     * @return 填充参数后的url
     */
    @Override
    public String fillUrl(final String url) {
        if (null == url) {
            return null;
        }

        if (!url.startsWith("http")) {
            return url;
        }
        String ret = UrlFormatter.format(url);
        // A failure inside getBusi only logs the URL, so the formatted URL is still returned.
        try {
            L.info("BaseWebview", "fillUrl busiType:" + UrlHelper.getBusi(ret));
        } catch (Exception e) {
            L.error(TAG, ret);
        }
        return ret;
    }


    /**
     * Parses the host of mCurrentUrl and tests it against each non-empty whitelist entry; an empty
     * URL, a missing host or an empty whitelist gives false.
     */
    public final boolean isInternalUrl() {
        if (!FP.empty(mCurrentUrl)) {
            Uri uri = Uri.parse(mCurrentUrl);
            String host = uri.getHost();
            if (!FP.empty(host)) {
                Set<String> mHosts = JsBridgeWhitelist.getInternalHost();
                if (!FP.empty(mHosts)) {
                    for (String s : mHosts) {
                        if (!FP.empty(s) && matchesHost(host, s)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * With domain ".example.com", "a.example.com" matches but "example.com" does not; with
     * "example.com", both match but "badexample.com" fails because a dot is required before the
     * suffix.
     */
    private static boolean matchesHost(String host, String domain) {
        if (domain.startsWith(".")) {
            return host.endsWith(domain);
        }
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        super.onPageStarted(url, favicon);
        mCurrentUrl = url;
    }

    @Override
    public boolean shouldDispatchMessage(JsParamsModel jsParamsModel) {

        // Returning false means the message is not dispatched at all.
        if (!isInternalUrl() && !ArkValue.debuggable()) {
            WebLog.error("[JSSDK]", "is not internal url: %s", mCurrentUrl);
            return false;
        }
        L.debug(TAG, "[shouldDispatchMessage] isInternalUrl");

        //如果是系统方法  就需要执行
        if (JsBridgeWhitelist.isBridgeFunc(jsParamsModel.func, jsParamsModel.__event_id)) {
            return true;
        }

        // 进程类型为1时直接放过，否则交给远端拦截器处理
        if (ProcessConstant.getProcessType() == 1) {
            return true;
        }


        // A thrown call, including a null binder, returns true and the message is dispatched here;
        // a successful hand-off returns false.
        final long id = getRemoteId();
        Log.e(TAG, "remoteweb process intercept id:" + id + "|model:" + jsParamsModel);
        JSInterceptorAIDL binder = HSM.getInstance(ArkValue.gContext).getRemoteServiceBinder(JSInterceptorAIDL.class);
        try {
            binder.intercept(id, JsonUtils.toJson(jsParamsModel));
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
            return true;
        }
        return false;
    }
}
