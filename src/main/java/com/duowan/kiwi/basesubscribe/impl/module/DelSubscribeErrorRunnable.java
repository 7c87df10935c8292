/*
 * Reports a failed unsubscribe on the main thread. It posts UnSubscribeAnchorFail for the task's
 * uid, then tells the optional callback with success false and the subscribe flag false.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

public class DelSubscribeErrorRunnable implements Runnable {
    public final DelSubscribeTask task;

    public DelSubscribeErrorRunnable(DelSubscribeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ArkUtils.send(new SubscribeCallback.UnSubscribeAnchorFail(this.task.uid));
        if (this.task.callback != null) {
            this.task.callback.onResponse(false, false, this.task.uid, null);
        }
    }

}
