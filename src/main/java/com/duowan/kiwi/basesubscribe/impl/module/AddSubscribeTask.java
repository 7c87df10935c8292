/*
 * An add-subscribe request that carries the module, target uid, manual flag, the caller's UserId
 * and an optional callback, so the result can be applied after the network round trip. Each
 * outcome runs the base handling first. It then moves the work to the main thread in
 * AddSubscribeSuccessRunnable or AddSubscribeErrorRunnable, which read these public fields.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.dallevex.mtp.data.exception.DataException;

public class AddSubscribeTask extends KiwiUserUiWupFunction.addSubscribe {
    public final SubscribeBaseModule subscribeBaseModule;
    public final long uid;
    public final boolean manual;
    public final UserId userId;
    public final SubscribeCallback.ISubscribeCallBack callback;

    /**
     * manual reaches setSubscribeStatus on success and is stored as the store's from-manual flag
     * only when uid is the current presenter.
     */
    public AddSubscribeTask(SubscribeBaseModule subscribeBaseModule, ModRelationReq modRelationReq, long uid, boolean manual, UserId userId, SubscribeCallback.ISubscribeCallBack callback) {
        super(modRelationReq);
        this.subscribeBaseModule = subscribeBaseModule;
        this.uid = uid;
        this.manual = manual;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onResponse(ModRelationRsp modRelationRsp, boolean fromCache) {
        super.onResponse(modRelationRsp, fromCache);
        ThreadUtils.runOnMainThread(new AddSubscribeSuccessRunnable(this, modRelationRsp));
    }

    @Override
    public void onError(DataException dataException, boolean fromCache) {
        super.onError(dataException, fromCache);
        ThreadUtils.runOnMainThread(new AddSubscribeErrorRunnable(this, dataException));
    }

}
