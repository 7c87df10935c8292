/*
 * Runnable that parses a cookie header string and, for the first cookie whose name equals field a
 * of CookieManager.b(), copies that cookie's text, its domain and the whole string onto that
 * object, then calls its a() method.
 */
package app.core;

import anet.channel.util.ALog;

import anetwork.channel.cookie.CookieManager;

import java.net.HttpCookie;
import java.util.List;

public final class CookieSaveTask implements Runnable {
    public final String cookieString;

    public CookieSaveTask(String cookieString) {
        this.cookieString = cookieString;
    }

    public void run() {
        // Nothing is parsed when CookieManager.b() yields null.
        if (CookieManager.b() == null) {
            return;
        }
        // HttpCookie.parse throws on a malformed header; that exception, and any other, is logged
        // and not rethrown.
        try {
            List<HttpCookie> httpCookies = HttpCookie.parse(cookieString);
            for (HttpCookie cookie : httpCookies) {
                if (cookie.getName().equals(CookieManager.b().a)) {
                    CookieManager.b().b = cookie.toString();
                    CookieManager.b().d = cookie.getDomain();
                    CookieManager.b().c = cookieString;
                    CookieManager.b().a();
                    break;
                }
            }
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, e);
        }
    }
}
