/*
 * Loads a login jump URL built from a target URL. When a finished page's URL contains that target,
 * it marks the cookie as set and fires a one-shot LoadCompleted callback. setLoadCompleted can be
 * called before or after cookieUrl. The callback is cleared once it fires and on destroy, so it
 * runs at most once per registration.
 */
package com.duowan.live.common.webview;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.live.webview.api.SubWebviewApi;

import app.core.LoginUrlUtil;

/**
 * @Description 用来设置cookie的webview
 */
public class CookieWebView extends BaseWebview {
    /**
     * This instance field hides BaseWebview.TAG for code in this class.
     */
    public final String TAG = "CookieWebView";
    /**
     * The raw target URL from cookieUrl; page-finished URLs are matched against it by substring.
     */
    public String mBaseUrl;
    public LoadCompleted loadCompleted;

    public CookieWebView(Context context) {
        super(context);
        initSettings2();
    }

    public CookieWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings2();
    }

    public CookieWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings2();
    }

    /**
     * Only the wrapped URL is loaded, so completion is detected when a later page whose URL
     * contains the raw URL finishes.
     */
    public void cookieUrl(String url) {
        mBaseUrl = url;
        String argUrl = LoginUrlUtil.buildJumpUrl(url);
        L.info(TAG, "mLoadUrl:%s", argUrl);
        loadUrl(argUrl); //加载需要加载的url
    }


    @Override
    public void destroy() {
        // Cleared before teardown so a late page-finished event cannot call back into a destroyed
        // owner.
        loadCompleted = null;
        super.destroy();
        L.info(TAG, "destroy:...");
    }

    /**
     * Skipped in layout edit mode, where getSettings and the app context are not used.
     */
    public final void initSettings2() {
        if (isInEditMode()) {
            return;
        }
        //缓存模式：不使用缓存
        getSettings().setCacheMode(2);
        //允许js弹窗
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onPageStarted(String url) throws RemoteException {

            }

            @Override
            public void onReceivedError(int errorCode, String description, String failedUrl) throws RemoteException {

            }

            @Override
            public void onDomContentLoaded(String url) throws RemoteException {

            }

            @Override
            public void onProgressChanged(int progress) {

            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                // Pages whose URLs lack the target, such as the login page itself, are ignored;
                // nulling the callback after the call stops a second finish from firing it again.
                if (!TextUtils.isEmpty(url) && url.contains(mBaseUrl)) {
                    SubWebviewApi.setCookieIsSet(true);
                    if (loadCompleted != null) {
                        loadCompleted.onLoadCompleted();
                        loadCompleted = null;
                    }
                }
            }
        });
        //设置缓存文件夹
        String dir = ArkValue.gContext.getCacheDir().getAbsolutePath();
        // Points the WebView's app cache at the application's cache directory.
        getSettings().setAppCachePath(dir);
    }

    public void setLoadCompleted(LoadCompleted loadCompleted) {
        this.loadCompleted = loadCompleted;
    }

    public interface LoadCompleted {
        void onLoadCompleted();
    }

}
