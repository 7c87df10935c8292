/*
 * Runnable that checks whether a request's cookie header lacks a monitored cookie and, if so,
 * commits a CookieMonitorStat with missType 1 through AppMonitor. The url and header are fixed at
 * construction. run reads the current settings from CookieManager.b() on each call and returns
 * early when that is null.
 */
package app.core;

import android.text.TextUtils;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.CookieMonitorStat;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import anetwork.channel.cookie.CookieManager;

import java.net.HttpCookie;

public final class CookieMonitorTask implements Runnable {
    public final String url;
    public final String cookieHeader;

    public CookieMonitorTask(String url, String cookieHeader) {
        this.url = url;
        this.cookieHeader = cookieHeader;
    }

    @Override
    public void run() {
        if (CookieManager.b() == null) {
            return;
        }
        try {
            // A stat is reported only when field a is non-empty, the url's host domain-matches
            // field d, the header is non-empty, and the header lacks the text a followed by "=".
            // Exceptions are logged rather than propagated.
            if (!(TextUtils.isEmpty(CookieManager.b().a) || !HttpCookie.domainMatches(CookieManager.b().d, HttpUrl.parse(this.url).host()) || TextUtils.isEmpty(this.cookieHeader) || this.cookieHeader.contains(CookieManager.b().a + "="))) {
                CookieMonitorStat stat = new CookieMonitorStat(this.url);
                stat.cookieName = CookieManager.b().a;
                stat.cookieText = CookieManager.b().b;
                stat.setCookie = CookieManager.b().c;
                stat.missType = 1;
                AppMonitor.getInstance().commitStat(stat);
            }
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "cookieMonitorReport error.", null, e, new Object[0]);
        }
    }
}
