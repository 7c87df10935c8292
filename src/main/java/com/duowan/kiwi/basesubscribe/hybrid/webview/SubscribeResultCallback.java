/*
 * Turns the answer to a subscribe request into the reply to the web page's callback. It only acts
 * on responses whose pid matches the task's presenter id.
 */
package com.duowan.kiwi.basesubscribe.hybrid.webview;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

import app.core.JsCallbackUtils;
import app.core.MapUtils;

class SubscribeResultCallback implements SubscribeCallback.ISubscribeCallBack {

    private final SubscribeTask subscribeTask;

    SubscribeResultCallback(SubscribeTask subscribeTask) {
        this.subscribeTask = subscribeTask;
    }

    @Override
    public void onResponse(final boolean isSuccess, boolean isUnSubscribe, final long pid, final SubscribeCallback.SubscribeAnchorFail subscribeAnchorFail) {
        KLog.info(HYWebSubscribe.TAG, "subscribePresenter isSuccess=%b, pid=%d", isSuccess, pid);
        // Responses for any other presenter are logged and otherwise ignored, so the page's
        // callback stays unanswered by them.
        if (pid == subscribeTask.presenterId) {
            // Code 0 means success and 1 means failure. The same map goes to either succeed or
            // fail.
            MapUtils.put(subscribeTask.resultMap, "code", isSuccess ? 0 : 1);
            if (isSuccess) {
                JsCallbackUtils.succeed(subscribeTask.callback, subscribeTask.resultMap);
            } else {
                JsCallbackUtils.fail(subscribeTask.callback, subscribeTask.resultMap);
            }

            // The server's error text is shown only on failure, and only when failure details came
            // with the response.
            if (!isSuccess && subscribeAnchorFail != null) {
                ToastUtil.showToast(subscribeAnchorFail.mErrMsg);
            }
        }
    }
}
