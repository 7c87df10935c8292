/*
 * Runnable that HYWebSubscribe posts to the main thread. It asks the subscribe action module to
 * subscribe to the presenter, and a SubscribeResultCallback answers the web page.
 */
package com.duowan.kiwi.basesubscribe.hybrid.webview;

import android.app.Activity;

import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.dallevex.hybrid.webview.jssdk.JsCallback;

import java.util.Map;

import app.core.ServiceCenter2;

/**
 * Subscribes to the presenter; posted to the main thread by HYWebSubscribe.
 */
class SubscribeTask implements Runnable {
    final Activity activity;
    final long presenterId;
    final Map resultMap;
    final JsCallback callback;

    /**
     * The HYWebSubscribe argument is accepted but not stored.
     */
    SubscribeTask(HYWebSubscribe hyWebSubscribe, Activity activity, long presenterId, Map resultMap, JsCallback callback) {
        this.activity = activity;
        this.presenterId = presenterId;
        this.resultMap = resultMap;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The third argument is true here and false in UnsubscribeTask, which is the only
        // difference between the two requests.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().subscribeUser(activity,
                presenterId, true, true, new SubscribeResultCallback(this));
    }
}
