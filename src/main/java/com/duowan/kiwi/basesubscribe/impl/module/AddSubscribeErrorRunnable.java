/*
 * Handles a failed add-subscribe request on the main thread, where AddSubscribeTask.onError posts
 * it with the task and the exception. It pulls the WupError out of the exception and asks
 * SubscribeBaseModule.checkErrorAndGetRsp to decode the error body into a ModRelationRsp. It then
 * reports the failure to the task's optional callback and, through sendSubscribeFailEvent, as a
 * SubscribeAnchorFail event.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import com.duowan.HUYA.ModRelationRsp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import app.core.AppUtils3;

public class AddSubscribeErrorRunnable implements Runnable {
    public final AddSubscribeTask task;
    public final DataException exception;

    public AddSubscribeErrorRunnable(AddSubscribeTask task, DataException dataException) {
        this.task = task;
        this.exception = dataException;
    }

    @Override
    public void run() {
        WupError wupError = AppUtils3.getWupError(this.exception);
        ModRelationRsp modRelationRspCheckErrorAndGetRsp = this.task.subscribeBaseModule.checkErrorAndGetRsp(wupError);
        // A null rsp means there was no WupError or it had no response body. The generic fail
        // event then goes out with an empty message and code -1, and the method returns before the
        // callback is reached.
        if (modRelationRspCheckErrorAndGetRsp == null) {
            KLog.warn(SubscribeBaseModule.TAG, "subscribe-onError rsp is null");
            this.task.subscribeBaseModule.sendSubscribeFailEvent("", -1, this.task.uid);
            return;
        }
        if (this.task.callback != null) {
            SubscribeCallback.SubscribeAnchorFail fail = null;
            if (wupError != null) {
                fail = new SubscribeCallback.SubscribeAnchorFail(this.task.uid, wupError.mCode, modRelationRspCheckErrorAndGetRsp.sMessage);
            } else {
                KLog.info(SubscribeBaseModule.TAG, "subscribe-wuError  is null");
            }
            // When wupError is null the callback receives fail as null, and the fail event below
            // is skipped as well.
            this.task.callback.onResponse(false, true, this.task.uid, fail);
        }
        if (wupError != null) {
            this.task.subscribeBaseModule.sendSubscribeFailEvent(modRelationRspCheckErrorAndGetRsp.sMessage, wupError.mCode, this.task.uid);
        }
    }

}
