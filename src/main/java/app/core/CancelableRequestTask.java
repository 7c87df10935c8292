/*
 * Sends one network request with a way to cancel it, adding cookies from CookieManager when the
 * settings ask for that. cancel sets a volatile flag and cancels any handle already obtained. run
 * checks the flag before sending and again after the handle arrives, so a cancel that races with
 * the start of the send still reaches the request.
 */
package app.core;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.util.StringUtils;

import anetwork.channel.cookie.CookieManager;

public class CancelableRequestTask implements CancelableTask{
    private volatile boolean cancelled;
    private volatile Cancelable cancelable;
    private RequestConfig config;
    private Request request;
    int state;
    int attemptCount;

    public CancelableRequestTask(RequestConfig config){
        this.cancelled = false;
        this.cancelable = null;
        this.state = 0;
        this.attemptCount = 0;
        this.config = config;
        // The request is built once here; run may swap it for a copy that carries cookies.
        this.request = config.settings.a();
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public void run() {
        // If cancel came before run, nothing is sent.
        if (cancelled) {
            return;
        }
        Request req = this.request;

        //配置了Android 内置cookie处理，那么就请求时操作设置cookie
        if(config.settings.m()) {
            String cookies = CookieManager.getCookie(this.config.settings.l());
            if (!TextUtils.isEmpty(cookies)) {
                Request.Builder builder = req.newBuilder();
                String builderCookie = (String) req.getHeaders().get("Cookie");
                if (!TextUtils.isEmpty(builderCookie)) {
                    // An existing Cookie header is kept ahead of the stored cookies, e.g. "a=1"
                    // and "b=2" become "a=1; b=2".
                    cookies = StringUtils.concatString(builderCookie, "; ", cookies);
                }
                builder.addHeader("Cookie", cookies);
                req = builder.build();
                // The cookie-bearing copy replaces the stored request, so later reads of this
                // field see the merged header.
                this.request = req;
            }
        }
        req.a.degraded = 2;
        req.a.sendBeforeTime = System.currentTimeMillis() - req.a.reqStart;

        cancelable = anet.channel.session.b.a(req, new RequestCallback2(this));
        // Covers a cancel that arrives after the first check but before cancelable was assigned,
        // when cancel could not yet reach the handle.
        if (cancelled && cancelable != null) {
            cancelable.cancel();
        }
    }
}
