/*
 * Holds one process-wide FIFO queue of entry interceptors and runs them in order before a live
 * room is entered. The object is itself the Queue, delegating to a LinkedList. Each run copies the
 * queue, then calls the interceptors one at a time. The next one starts only from the previous
 * one's nextStep callback, so interceptors may answer asynchronously. The first false ends the run
 * with afterIntercept(false). If every interceptor passes, or the queue is empty,
 * afterIntercept(true) is called.
 */
package com.duowan.kiwi.liveroom.api

import android.content.Intent
import app.core.ListUtils
import com.duowan.HUYA.GameLiveInfo
import com.duowan.kiwi.liveinfo.api.ILiveTicket
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue
import kotlin.jvm.JvmStatic

/**
 * 进入直播间的拦截器，可以在进入之前插入其他行为。
 */
object LiveRoomEntranceInterceptor : Queue<LiveRoomEntranceInterceptor.Interceptor> by LinkedList() {

    interface Interceptor {
        fun beforeRealGotoLivingRoom(intent: Intent, ticket: ILiveTicket?, ticketParams: TicketParams, nextStep: (continueToNext: Boolean) -> Unit)
        fun beforeRealGotoLivingRoom(info: GameLiveInfo, nextStep: (continueToNext: Boolean) -> Unit)
    }

    @JvmStatic
    fun run(intent: Intent, ticket: ILiveTicket?, ticketParams: TicketParams, afterIntercept: (continueToNext: Boolean) -> Unit) {
        // With a snapshot, interceptors added or removed while a run waits on a callback do not
        // change this run.
        val interceptors = ArrayList(this)
        ListUtils.iterator(interceptors).runInterceptor(intent, ticket, ticketParams, afterIntercept)
    }

    private fun Iterator<Interceptor>.runInterceptor(intent: Intent, ticket: ILiveTicket?, ticketParams: TicketParams, afterIntercept: (continueToNext: Boolean) -> Unit) {
        if (hasNext()) {
            // Recursion happens inside the callback. When every interceptor answers synchronously,
            // the stack grows by one level per interceptor.
            next().beforeRealGotoLivingRoom(intent, ticket, ticketParams) {
                when (it) {
                    false -> {
                        afterIntercept(false)
                    }

                    true -> {
                        this.runInterceptor(intent, ticket, ticketParams, afterIntercept)
                    }
                }
            }
        } else {
            // Reached when the iterator is exhausted. With no registered interceptors, this
            // happens on the first call.
            afterIntercept(true)
        }
    }

    @JvmStatic
    fun run(info: GameLiveInfo, afterIntercept: (continueToNext: Boolean) -> Unit) {
        val interceptors = ArrayList(this)
        ListUtils.iterator(interceptors).runInterceptor(info, afterIntercept)
    }

    /**
     * Same chaining as the intent variant, calling the GameLiveInfo overload of each interceptor.
     */
    private fun Iterator<Interceptor>.runInterceptor(info: GameLiveInfo, afterIntercept: (continueToNext: Boolean) -> Unit) {
        if (hasNext()) {
            next().beforeRealGotoLivingRoom(info) {
                when (it) {
                    false -> {
                        afterIntercept(false)
                    }

                    true -> {
                        this.runInterceptor(info, afterIntercept)
                    }
                }
            }
        } else {
            afterIntercept(true)
        }
    }

}
