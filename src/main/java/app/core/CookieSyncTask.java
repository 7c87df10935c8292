package app.core;

import android.text.TextUtils;

import anet.channel.util.ALog;

import anetwork.channel.cookie.CookieManager;

// Re-applies the stored cookie string through CookieManager when one is present
public final class CookieSyncTask implements Runnable {
    @Override
    public void run() {
        try {
            // The update runs only when the stored string is non-empty.
            if (!TextUtils.isEmpty(CookieManager.a())) {
                CookieManager.a(new CookieManager.a(CookieManager.a()));
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the runnable never throws to its executor.
            ALog.e("anet.CookieManager", "", null, e);
        }
    }
}
