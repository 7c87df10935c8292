/*
 * Sends home lifecycle events to the host bridge on the main thread through a Flowable. The
 * emitter is captured when the init block subscribes, so it exists from construction on.
 */
package com.dallevex.pitaya.home.model.impl

import androidx.lifecycle.Lifecycle

import com.duowan.kiwi.base.homepage.api.HomeUiStateEvent
import com.duowan.kiwi.base.homepage.api.IHomeHostBridge
import com.dallevex.pitaya.home.PitayaHomeHostBridgeModule
import com.dallevex.pitaya.home.model.api.IHomeModel

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

import app.core.ServiceCenter2

class HomeModelImpl : IHomeModel {

    private var mLifeCycleEmitter: FlowableEmitter<HomeUiStateEvent>? = null
    /**
     * LATEST backpressure keeps only the newest undelivered event if the main thread falls behind.
     */
    private var mLifeCycleFlow = Flowable.create<HomeUiStateEvent>({ mLifeCycleEmitter = it }, BackpressureStrategy.LATEST)

    init {
        mLifeCycleFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    val service = ServiceCenter2.getService(IHomeHostBridge::class.java)
                    (service as? PitayaHomeHostBridgeModule)?.notifyHomeCallBack(data)
                }
    }

    override fun notifyLifeEvent(lifeEvent: HomeUiStateEvent) {
        mLifeCycleEmitter?.onNext(lifeEvent)
        // lifeEvent is an int compared with the ON_DESTROY ordinal. Completing here ends the
        // stream, so events sent later are not delivered.
        if (lifeEvent.lifeEvent == Lifecycle.Event.ON_DESTROY.ordinal) {
            mLifeCycleEmitter?.onComplete()
        }
    }
}
