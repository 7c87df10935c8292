/*
 * Turns the answer to an unsubscribe request into the reply to the web page's callback. It only
 * acts on responses whose pid matches the task's presenter id.
 */
package com.duowan.kiwi.basesubscribe.hybrid.webview;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

import app.core.JsCallbackUtils;
import app.core.MapUtils;

class UnsubscribeResultCallback implements SubscribeCallback.ISubscribeCallBack {

    private final UnsubscribeTask unsubscribeTask;

    UnsubscribeResultCallback(UnsubscribeTask unsubscribeTask) {
        this.unsubscribeTask = unsubscribeTask;
    }

    @Override
    public void onResponse(boolean isSuccess, boolean isUnSubscribe, long pid, SubscribeCallback.SubscribeAnchorFail subscribeAnchorFail) {
        KLog.info(HYWebSubscribe.TAG, "unSubscribePresenter isSuccess=%b, pid=%d", isSuccess, pid);
        // A response for a different presenter is only logged, and the page's callback is left
        // unanswered by it.
        if (pid == unsubscribeTask.presenterId) {
            // Code 0 is success and 1 is failure. The filled map is handed to succeed or fail.
            MapUtils.put(unsubscribeTask.resultMap, "code", isSuccess ? 0 : 1);
            if (isSuccess) {
                JsCallbackUtils.succeed(unsubscribeTask.callback, unsubscribeTask.resultMap);
            } else {
                JsCallbackUtils.fail(unsubscribeTask.callback, unsubscribeTask.resultMap);
            }

            // A toast with the server's message appears only when the request failed and failure
            // details are present.
            if (!isSuccess && subscribeAnchorFail != null) {
                ToastUtil.showToast(subscribeAnchorFail.mErrMsg);
            }
        }
    }
}
