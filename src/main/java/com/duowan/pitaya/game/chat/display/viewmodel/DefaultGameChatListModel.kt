/*
 * Buffers chat messages until a consumer starts the queue, then forwards them live. insertMessage
 * and the switch in startMessageQueue lock the same monitor, so each message lands in exactly one
 * place: the history list before the switch, or messagePipe after it.
 */
package com.duowan.pitaya.game.chat.display.viewmodel

import androidx.annotation.AnyThread

import app.core.ListUtils

import com.duowan.pubscreen.api.output.IChatMessage

import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.UnicastSubject

import java.util.concurrent.CopyOnWriteArrayList

class DefaultGameChatListModel : GameChatListModel {

    @Volatile
    private var saveHistory: Boolean = true
    /**
     * This list is swapped for a new one rather than cleared, since the returned stream still
     * iterates the old one.
     */
    private var historyMessageQueue: CopyOnWriteArrayList<IChatMessage<*>> = CopyOnWriteArrayList()
    private val messagePipe: PublishSubject<IChatMessage<*>> = PublishSubject.create()

    @AnyThread
    override fun insertMessage(message: IChatMessage<*>) {
        synchronized(this) {
            if (saveHistory) {
                ListUtils.add(historyMessageQueue, message)
            } else {
                messagePipe.onNext(message)
            }
        }
    }

    // Emits the messages buffered so far, then the live ones; buffering stops from here on.
    @SchedulerSupport(SchedulerSupport.NONE)
    fun startMessageQueue(): Observable<IChatMessage<*>> {
        // Holds live messages until concatWith subscribes to it after the history, which keeps
        // arrival order.
        val live = UnicastSubject.create<IChatMessage<*>>()
        synchronized(this) {
            messagePipe.subscribe(live)
            saveHistory = false
        }
        return Observable
            .fromIterable(historyMessageQueue)
            .concatWith(live)
            .apply {
                historyMessageQueue = CopyOnWriteArrayList()
            }
    }

    @AnyThread
    override fun insertMessage(message: List<IChatMessage<*>>) {
        message.forEach(::insertMessage)
    }
}
