/*
 * Lets JavaScript in a hybrid web page subscribe to or unsubscribe from a presenter through the
 * module named "HYSubscribe". Each call reads the "uid" entry from the page's map argument and
 * parses it to a long. If the web view and its context exist, the call posts a SubscribeTask or
 * UnsubscribeTask to the main thread and returns at once. The matching result callback answers the
 * page later, using the shared outMap. Otherwise the call sends a SubscribeResult(pid, false)
 * event and answers with code 0 straight away.
 */
package com.duowan.kiwi.basesubscribe.hybrid.webview;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.common.event.Event_Web;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils3;
import app.core.JsCallbackUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;

public class HYWebSubscribe extends BaseJsModule {

    /**
     * Log tag, also used by both result callbacks.
     */
    public static final String TAG = "HYWebSubscribe";

    /**
     * Key of the presenter id in the map sent by the page.
     */
    public static final String PRESENTER_ID = "uid";

    @Override
    public String getName() {
        return "HYSubscribe";
    }

    @JsApi(compatible = true)
    public void subscribePresenter(Object original, JsCallback callback) {
        if (original instanceof Map) {
            Map inMap = (Map) original;
            long pid = ParseUtil2.parseLong(MapUtils.get(inMap, PRESENTER_ID, ""), 0L);
            // Empty here. The task's result callback fills in "code" and passes the map to the
            // page.
            Map outMap = new HashMap();
            IHYWebView webView = getWebView();

            // The Activity is derived from the web view's context, so both must be present before
            // a task is posted.
            if (webView != null && webView.getContext() != null) {
                Activity activity = AppUtils3.getActivity(webView.getContext());
                // The JS callback is answered asynchronously, only once the subscribe action
                // reports back.
                BaseApp.runOnMainThread(new SubscribeTask(this, activity, pid, outMap, callback));
            }
            else {
                // Without a context, the event reports failure while the page's callback still
                // succeeds with code 0.
                ArkUtils.send(new Event_Web.SubscribeResult(pid, false));
                MapUtils.put(outMap, "code", 0);
                JsCallbackUtils.succeed(callback, outMap);
            }
        } else {
            // Any argument that is not a Map fails the callback with no result data.
            JsCallbackUtils.fail(callback, null);
        }
    }

    @JsApi(compatible = true)
    public void unSubscribePresenter(Object original, JsCallback callback) {
        if (original instanceof Map) {
            Map inMap = (Map) original;
            // The default here is "0", not the "" used by subscribePresenter. Both go through the
            // same parser, with 0L as its fallback.
            long pid = ParseUtil2.parseLong(MapUtils.get(inMap, PRESENTER_ID, "0"), 0L);

            Map outMap = new HashMap();
            IHYWebView webView = getWebView();

            if (webView != null && webView.getContext() != null) {
                Activity activity = AppUtils3.getActivity(webView.getContext());
                BaseApp.runOnMainThread(new UnsubscribeTask(this, activity, pid, outMap, callback));
            }
            else {
                // Same fallback as subscribing: a SubscribeResult(pid, false) event and a success
                // callback with code 0.
                ArkUtils.send(new Event_Web.SubscribeResult(pid, false));
                MapUtils.put(outMap, "code", 0);
                JsCallbackUtils.succeed(callback, outMap);
            }
        } else {
            JsCallbackUtils.fail(callback, null);
        }
    }
}
