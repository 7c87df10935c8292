/*
 * Captures StatisticsEvent2 events for the debug reporter while started. start and stop flip an
 * AtomicReference with compareAndSet, so repeated calls do nothing. Only the call that wins
 * publishes the new state, registers or unregisters the receiver, and clears eventList. Events
 * reach onEventAdd subscribers only in pitaya builds that are debuggable, snapshot or test
 * environments.
 */
package com.duowan.huyareporter.model

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.system.AppConstant
import app.core.ListUtils
import app.core.StatisticsEvent2
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

@Suppress("unused")
object ReportDebugModule {

    enum class State {
        /**
         * Each state's toggle switches the module to the other state. toggleString returns the
         * other state's label, for use on a toggle control.
         */
        Start {
            override fun toggleString(): String = Stop.toString()
            override fun toString() = "开始"
            override fun toggle() {
                stop()
            }
        },
        Stop {
            override fun toString() = "暂停"
            override fun toggleString(): String = Start.toString()
            override fun toggle() {
                start()
            }
        };

        abstract fun toggle()
        abstract fun toggleString(): String
    }

    /**
     * currentState guards the transitions. currentStateChange only mirrors it for observers and
     * starts at Stop, just as it does.
     */
    private val currentState = AtomicReference(State.Stop)
    private val currentStateChange = BehaviorSubject.createDefault(State.Stop)
    fun onStateChange(): Observable<State> = currentStateChange.hide()

    val eventList = mutableListOf<StatisticsEvent2>()
    fun clearEventList() {
        ListUtils.clear(eventList)
    }

    private val eventBus = PublishSubject.create<StatisticsEvent2>()
    fun onEventAdd(): Observable<StatisticsEvent2> = eventBus.hide()

    private val receiver = object : Any() {

        @Subscribe(threadMode = ThreadMode.PostThread)
        fun onUpdateEvent(event: StatisticsEvent2?) {
            if (AppConstant.pitaya
                && (ArkValue.debuggable() || ArkValue.isSnapshot() || ArkValue.isTestEnv())
                && event != null
            ) {
                eventBus.onNext(event)
            }
        }
    }

    fun start() {
        if (currentState.compareAndSet(State.Stop, State.Start)) {
            // The list is cleared on both start and stop, so each capture session begins empty.
            ListUtils.clear(eventList)
            currentStateChange.onNext(State.Start)
            ArkUtils.register(receiver)
        }
    }

    fun stop() {
        if (currentState.compareAndSet(State.Start, State.Stop)) {
            currentStateChange.onNext(State.Stop)
            ArkUtils.unregister(receiver)
            ListUtils.clear(eventList)
        }
    }

    val state: State get() = currentState.get()
}
