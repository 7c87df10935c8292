/*
 * Keeps one process-wide switch and a list of weakly held Refreshable callbacks around clearing
 * the X5 web view cookie store. In clearCookieAndRefresh, when enabled, all cookies are wiped on
 * the calling thread and refreshAll is then posted to the main thread, which calls onRefresh on
 * each registered callback that is still alive. The enabled flag gates only clearCookieAndRefresh;
 * clearCookie and refreshAll also run when called directly.
 */
package com.duowan.hybrid.webview;

import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class CookieMgr {
    private static final String LOG_TAG = "CookieMgr";

    private boolean enabled = true;
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static CookieMgr sInstance = new CookieMgr();


    private CookieMgr() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static CookieMgr getInstance() {
        return sInstance;
    }

    /**
     * Weak references let registered pages be collected without being removed; cleared entries
     * stay in the list and refreshAll skips them.
     */
    private List<WeakReference<Refreshable>> refreshables = new ArrayList<>();

    public void addRefreshable(Refreshable data) {
        if (data == null) throw new NullPointerException("Refreshable may not be null");
        ListUtils.add(refreshables, new WeakReference<>(data));
    }

    public void removeRefreshable(Refreshable data) {
        if (data == null) throw new NullPointerException("Refreshable may not be null");
        for (WeakReference<Refreshable> ref : refreshables) {
            // Matches by identity, not equals, and removes only the first match; the break ends
            // the loop right after the list has been changed.
            if (ref.get() != null && data == ref.get()) {
                ListUtils.remove(refreshables, ref);
                break;
            }
        }
    }

    public void clearCookieAndRefresh() {
        if (!enabled) { return; }

        KLog.debug(LOG_TAG, "clearCookieAndRefresh");
        clearCookie();
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                refreshAll();
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void clearCookie() {
        KLog.info(LOG_TAG, "clearing Cookie");
        try {
            // From API 21 cookies are removed directly; older devices first create a
            // CookieSyncManager with the app context and sync around the removal.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
            } else {
                com.tencent.smtt.sdk.CookieSyncManager.createInstance(BaseApp.gContext);
                com.tencent.smtt.sdk.CookieSyncManager.getInstance().startSync();
                com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
                com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
                com.tencent.smtt.sdk.CookieSyncManager.getInstance().stopSync();

            }

        } catch (Exception e) {
            // Any failure is only logged, so clearCookieAndRefresh still posts refreshAll even
            // when cookies were not cleared.
            KLog.error(LOG_TAG, e);
        }
    }

    public void refreshAll() {
        for (WeakReference<Refreshable> ref : refreshables) {
            Refreshable data = ref.get();
            if (data != null) {
                KLog.info(LOG_TAG, "Refresh %s", data);
                data.onRefresh();
            }
        }
    }

    public void warmUp() {
    }

    public interface Refreshable {
        void onRefresh();
    }
}
