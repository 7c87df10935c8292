/*
 * An unsubscribe request that holds the module, target uid, the caller's UserId and an optional
 * callback for use once the response arrives. On success it posts DelSubscribeSuccessRunnable with
 * the response. On error it posts DelSubscribeErrorRunnable, which needs only the task. Both run
 * after the base handler, so store and UI updates happen on the main thread.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.dallevex.mtp.data.exception.DataException;

public class DelSubscribeTask extends KiwiUserUiWupFunction.delSubscribe {
    public final SubscribeBaseModule subscribeBaseModule;
    public final long uid;
    public final UserId userId;
    public final SubscribeCallback.ISubscribeCallBack callback;

    public DelSubscribeTask(SubscribeBaseModule subscribeBaseModule, ModRelationReq modRelationReq, long uid, UserId userId, SubscribeCallback.ISubscribeCallBack callback) {
        super(modRelationReq);
        this.subscribeBaseModule = subscribeBaseModule;
        this.uid = uid;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onResponse(ModRelationRsp modRelationRsp, boolean fromCache) {
        super.onResponse(modRelationRsp, fromCache);
        ThreadUtils.runOnMainThread(new DelSubscribeSuccessRunnable(this, modRelationRsp));
    }

    @Override
    public void onError(DataException dataException, boolean fromCache) {
        super.onError(dataException, fromCache);
        // The exception is not passed on, so the failure path carries no error code or message.
        ThreadUtils.runOnMainThread(new DelSubscribeErrorRunnable(this));
    }

}
