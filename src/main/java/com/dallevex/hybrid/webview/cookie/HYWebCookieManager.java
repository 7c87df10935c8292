/*
 * Writes cookies to both the X5 and the system WebView cookie stores, clears them, and asks
 * registered web views to refresh after each change. Web views are held through weak references in
 * a copy-on-write set, so registering does not keep them alive and the set can be iterated while
 * views register or unregister. setCookies and clearCookies push changes to X5 first, then to the
 * system store, then call notifyCookieChanged. Any exception stops the remaining steps and is only
 * logged. The single instance comes from getInstance.
 */
package com.dallevex.hybrid.webview.cookie;

import android.os.Build;
import android.os.Looper;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HYWebCookieManager {

    public static final String TAG = "HYWebCookieManager";
    /**
     * Each register wraps a new WeakReference, so contains and unregister compare the referents
     * with ==, not the references.
     */
    public final Set<WeakReference<IHYWebView>> mWebRefs = new CopyOnWriteArraySet<>();
    public volatile static HYWebCookieManager sInstance;

    /**
     * Double-checked locking: the volatile field lets threads that skip the lock see a fully built
     * instance.
     */
    public static HYWebCookieManager getInstance() {
        if (sInstance == null) {
            synchronized (HYWebCookieManager.class) {
                if (sInstance == null) {
                    sInstance = new HYWebCookieManager();
                }
            }
        }
        return sInstance;
    }

    public void register(IHYWebView webView) {
        // Ignores null and any view already present, so one view gets one reference.
        if (webView != null && !contains(webView)) {
            WeakReference<IHYWebView> binderRef = new WeakReference<>(webView);
            mWebRefs.add(binderRef);
        }
    }

    public void unregister(IHYWebView webView) {
        if (webView == null) {
            return;
        }

        // Stops at the first match. A CopyOnWriteArraySet iterator walks a snapshot, so removing
        // inside the loop does not throw.
        for (WeakReference<IHYWebView> binderRef : mWebRefs) {
            if (binderRef != null) {
                IHYWebView oldBinder = binderRef.get();
                if (oldBinder == webView) {
                    mWebRefs.remove(binderRef);
                    break;
                }
            }
        }
    }

    /**
     * Wraps one cookie in a singleton list; the nested synchronized call re-enters the same lock.
     */
    public synchronized void setCookie(final String url, String cookie) {
        setCookies(url, Collections.singletonList(cookie));
    }

    public synchronized void setCookies(final String url, List<String> cookies) {
        // An empty URL or an empty list returns without touching either store and without
        // notifying.
        if (FP.empty(url) || FP.empty(cookies)) {
            return;
        }

        try {
            //对x5和系统的 webview 的 url 设置 cookie
            setCookiesX5(url, cookies);

            setCookiesSys(url, cookies);

            notifyCookieChanged();
        } catch (Exception e) {
            WebLog.error(TAG, "[setCookie] exception caught: %s", e);
        }
    }

    private void setCookiesX5(String url, List<String> cookies) {
        com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }

        // From API 21 on, flush writes the cookie store to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            //如果当前手机的系统版本不是LOLLIPOP及以上的版本，那么需要调用该方法，让Cookie及时生效
            com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
        }
    }

    private void setCookiesSys(String url, List<String> cookies) {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            //如果当前手机的系统版本不是LOLLIPOP及以上的版本，那么需要调用该方法，让Cookie及时生效
            android.webkit.CookieSyncManager.getInstance().sync();
        }
    }

    public void clearCookies() {
        try {
            clearCookiesX5();
            clearCookiesSys();
            notifyCookieChanged();
        } catch (Exception e) {
            WebLog.error(TAG, "e = %s", e);
        }
    }

    private void clearCookiesX5() {
        com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            com.tencent.smtt.sdk.CookieSyncManager.getInstance().stopSync();
        }
    }

    private void clearCookiesSys() {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            android.webkit.CookieSyncManager.getInstance().stopSync();
        }
    }

    private boolean contains(IHYWebView webView) {
        for (WeakReference<IHYWebView> binderRef : mWebRefs) {
            if (binderRef != null) {
                IHYWebView oldBinder = binderRef.get();
                if (oldBinder == webView) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Refreshes each live web view and skips cleared references. On the main looper it refreshes
     * inline; on any other thread it hands the refresh to webView.post.
     */
    private void notifyCookieChanged() {
        if (!FP.empty(mWebRefs)) {
            for (WeakReference<IHYWebView> binderRef : mWebRefs) {
                if (binderRef != null) {
                    final IHYWebView webView = binderRef.get();
                    if (webView != null) {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            webView.refresh();
                        } else {
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.refresh();
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
