/*
 * Delivers live-info callbacks on the main Looper: dispatchOnMainThread queues an entity, and
 * handleMessage later calls it with the event last saved by saveLiveInfoEntity. cancelDispatch
 * clears both the queue and the saved event, ending the current round.
 */
package com.duowan.kiwi.liveinfo.dispatch

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.core.LiveInfoDispatcherEntity
import com.duowan.ark.util.KLog
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.GetLivingInfoEvent

/**
 * 主线程页面分发帮助类
 */
object LiveInfoMainThreadDispatcher {

    const val TAG = "LiveInfoMainThreadDispatcher"

    /**
     * 主线程分发处理Handler
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Null means cancelDispatch ran after queuing, so the entity is skipped; otherwise it
            // receives the latest saved event, not necessarily the one current when queued.
            liveInfoEvent?.let {
                val entity = msg.obj
                if (entity is LiveInfoDispatcherEntity) {
                    entity.dispatcher.onLivingInfoDispatched(it, entity.priority)
                    KLog.info(TAG, "handleMessage:${entity.dispatcher.javaClass.simpleName}, ${entity.priority}")
                }

            }
        }
    }

    /**
     * 用来判断当前分发周期是否已取消
     */
    private var liveInfoEvent: GetLivingInfoEvent? = null

    fun cancelDispatch() {
        handler.removeCallbacksAndMessages(null)
        liveInfoEvent = null
    }

    fun dispatchOnMainThread(entity: LiveInfoDispatcherEntity) {
        val msg = Message.obtain()
        msg.obj = entity
        handler.sendMessage(msg)
    }

    fun saveLiveInfoEntity(event: GetLivingInfoEvent) {
        liveInfoEvent = event
    }
}
