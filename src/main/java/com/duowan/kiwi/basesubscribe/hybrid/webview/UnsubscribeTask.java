/*
 * Runnable posted to the main thread by HYWebSubscribe. It calls subscribeUser with the subscribe
 * flag set to false, and an UnsubscribeResultCallback reports the outcome to the web page.
 */
package com.duowan.kiwi.basesubscribe.hybrid.webview;

import android.app.Activity;

import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.dallevex.hybrid.webview.jssdk.JsCallback;

import java.util.Map;

import app.core.ServiceCenter2;

/**
 * Unsubscribes from the presenter; posted to the main thread by HYWebSubscribe.
 */
class UnsubscribeTask implements Runnable {
    final Activity activity;
    final long presenterId;
    final Map resultMap;
    final JsCallback callback;


    /**
     * The HYWebSubscribe argument is unused, and only the remaining values are kept.
     */
    UnsubscribeTask(HYWebSubscribe hyWebSubscribe, Activity activity, long presenterId, Map resultMap, JsCallback callback) {
        this.activity = activity;
        this.presenterId = presenterId;
        this.resultMap = resultMap;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The same call that SubscribeTask makes, except that the third argument is false.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().subscribeUser(activity,
                presenterId, false, true, new UnsubscribeResultCallback(this));
    }
}
