/*
 * Applies a successful add-subscribe on the main thread, where AddSubscribeTask.onResponse posts
 * it. It marks the anchor as subscribed, raises the anchor's subscriber count and the user's own
 * subscription count by one, and records the last subscribed uid. It then broadcasts success and
 * relation-change events, sets the store's changed flag and finally calls the task's optional
 * callback.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import com.duowan.HUYA.ModRelationRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

public class AddSubscribeSuccessRunnable implements Runnable {
    public final AddSubscribeTask task;
    public final ModRelationRsp rsp;

    public AddSubscribeSuccessRunnable(AddSubscribeTask task, ModRelationRsp rsp) {
        this.task = task;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        // Status and anchor count are written only when uid is the current presenter. The user's
        // own count is written whatever the uid.
        this.task.subscribeBaseModule.setSubscribeStatus(1, this.task.uid, this.task.manual);
        this.task.subscribeBaseModule.setSubscribeCount(this.task.subscribeBaseModule.getSubscribedCount() + 1, this.task.uid);
        this.task.subscribeBaseModule.setUserSubscribeCount(this.task.subscribeBaseModule.getUserSubscribeCount() + 1);
        this.task.subscribeBaseModule.setLastSubscribeUser(this.task.uid, true);
        ArkUtils.send(new SubscribeCallback.SubscribeAnchorSuccess(this.task.uid, this.rsp.iNewRelation));
        ArkUtils.send(new SubscribeCallback.UserRelationChanged(this.task.uid, this.task.userId.lUid, this.rsp.iNewRelation));
        this.task.subscribeBaseModule.getSubscribeStore().setFetching(true);
        ArkUtils.send(new SubscribeCallback.SubscribeStatusUpdate());
        if (this.task.callback != null) {
            this.task.callback.onResponse(true, true, this.task.uid, null);
        }
    }

}
