/*
 * Applies a successful unsubscribe on the main thread, where DelSubscribeTask.onResponse posts it.
 * It mirrors the add-subscribe success path in the other direction: status 0, both counts lowered
 * by one, and the last user recorded with fromLive false. It sends success, relation and
 * status-update events, sets the store's changed flag, then calls the callback with the subscribe
 * flag false.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import com.duowan.HUYA.ModRelationRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

public class DelSubscribeSuccessRunnable implements Runnable {
    public final DelSubscribeTask task;
    public final ModRelationRsp rsp;

    public DelSubscribeSuccessRunnable(DelSubscribeTask task, ModRelationRsp rsp) {
        this.task = task;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        this.task.subscribeBaseModule.setSubscribeStatus(0, this.task.uid, false);
        this.task.subscribeBaseModule.setSubscribeCount(this.task.subscribeBaseModule.getSubscribedCount() - 1, this.task.uid);
        // setUserSubscribeCount stores negatives as 0, so a user count of 0 becomes -1 here and is
        // stored as 0.
        this.task.subscribeBaseModule.setUserSubscribeCount(this.task.subscribeBaseModule.getUserSubscribeCount() - 1);
        this.task.subscribeBaseModule.setLastSubscribeUser(this.task.uid, false);
        ArkUtils.send(new SubscribeCallback.UnSubscribeAnchorSuccess(this.task.uid, this.rsp.iNewRelation));
        ArkUtils.send(new SubscribeCallback.UserRelationChanged(this.task.uid, this.task.userId.lUid, this.rsp.iNewRelation));
        ArkUtils.send(new SubscribeCallback.SubscribeStatusUpdate());
        this.task.subscribeBaseModule.getSubscribeStore().setFetching(true);
        if (this.task.callback != null) {
            this.task.callback.onResponse(true, false, this.task.uid, null);
        }
    }

}
