/*
 * Reports the relation between the current user and targetUid as a stream of changes. Each
 * subscription to onChange registers an event-bus listener for subscribe and unsubscribe success
 * events and makes one relation query through IRelation. A value is emitted only when it differs
 * from currentRelation, which starts at -1 and is shared by all subscriptions. Disposing the
 * subscription unregisters the listener.
 */
package com.dallevex.pitaya.accompany.skill.detail.viewmodel

import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.api.IRelation
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport

class PitayaUserRelationViewModel(val targetUid: Long) {

    @Volatile
    var currentRelation: Int = -1
        private set

    @SchedulerSupport("mainThread")
    fun onChange(): Observable<Int> = Observable.create { emitter ->
        val listener = object {
            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onCancelSubscribeSuccess(event: SubscribeCallback.UnSubscribeAnchorSuccess) {
                // Events for other users are ignored, and so are repeats. For example, with
                // currentRelation at 1, an event carrying 1 emits nothing.
                if (event.mUid == targetUid && currentRelation != event.mNewRelation) {
                    currentRelation = event.mNewRelation
                    emitter.onNext(event.mNewRelation)
                }
            }

            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onSubscribeSuccess(event: SubscribeCallback.SubscribeAnchorSuccess) {
                if (event.mUid == targetUid && currentRelation != event.mNewRelation) {
                    currentRelation = event.mNewRelation
                    emitter.onNext(event.mNewRelation)
                }
            }
        }
        ArkUtils.register(listener)
        // Unregistering on cancel stops the listener, and through it the emitter, from staying
        // reachable after the subscriber disposes.
        emitter.setCancellable { ArkUtils.unregister(listener) }

        ServiceCenter2.getService(IRelation::class.java).getRelation(targetUid, object : IImModel.MsgCallBack<Int>() {
            override fun callBack(code: Int, data: Int) {
                // Only code 200 counts as a result. Any other code is dropped without an error, so
                // the stream then waits for bus events alone.
                if (code == 200 && currentRelation != data) {
                    currentRelation = data
                    emitter.onNext(data)
                }
            }
        })
    }
}
