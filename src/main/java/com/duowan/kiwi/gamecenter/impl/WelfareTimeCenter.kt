/*
 * Keeps one shared integer time property per welfareId that goes up by one every second, so all
 * views bound to the same welfare item show the same ticking value. Loading the object starts the
 * timer. setCountdownProperty and bind create the property from currentTime, and
 * setCountdownProperty also resets an existing one. bind attaches a view through BindingHelper and
 * unbind detaches it.
 */
package com.duowan.kiwi.gamecenter.impl

import android.util.SparseArray
import android.view.View

import com.duowan.GameCenter.GameWelfareInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog

import java.util.Timer
import java.util.TimerTask

import app.core.BindingHelper

object WelfareTimeCenter {

    const val TAG = "WelfareTimeCenter"

    /**
     * Keyed by welfareId; entries are never removed here and keep ticking whether or not a view is
     * bound.
     */
    private val mTimeMap: SparseArray<DependencyProperty<Int>> = SparseArray()

    const val ONE_SECOND_IN_MILL = 1000L

    private var mTimer: Timer? = null

    private val mTimerTask = object : TimerTask() {
        override fun run() {
            countDown()
        }
    }

    private fun start() {
        // An existing timer is kept, so a second schedule never happens.
        mTimer?.let {
            KLog.info(TAG, "timer has started")
            return
        }
        mTimer = Timer().apply {
            // The first tick comes one second after start, then one every second, on the Timer's
            // background thread.
            schedule(mTimerTask, ONE_SECOND_IN_MILL, ONE_SECOND_IN_MILL)
        }
    }

    private fun stop() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * Each value goes up by one per tick, so a currentTime of 100 reads 105 five seconds later;
     * forEach walks a copied list of the values.
     */
    private fun countDown() {
        synchronized(mTimeMap) {
            mTimeMap.forEach { property ->
                property.set(property.get() + 1)
            }
        }
    }

    init {
        start()
    }

    fun setCountdownProperty(welfareInfo: GameWelfareInfo?) {
        welfareInfo ?: return
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG, "serverTime=${welfareInfo.currentTime}, clientTime=${System.currentTimeMillis() / 1000}"
            )
        }
        synchronized(mTimeMap) {
            // An existing property is updated in place, not replaced, so views already bound to it
            // get the new time.
            if (mTimeMap.get(welfareInfo.welfareId) == null) {
                val property = DependencyProperty(welfareInfo.currentTime)
                mTimeMap.put(welfareInfo.welfareId, property)
            } else {
                mTimeMap.get(welfareInfo.welfareId).set(welfareInfo.currentTime)
            }
        }
    }

    fun bind(view: View, welfareInfo: GameWelfareInfo?, binder: ViewBinder<View, Int>) {
        welfareInfo ?: let {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "bind, welfareInfo is null")
            }
            return
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "bind, welfareId=${welfareInfo.welfareId}")
        }
        val property: DependencyProperty<Int>
        synchronized(mTimeMap) {
            // An existing property is reused unchanged, so the currentTime on this welfareInfo
            // does not reset the shown value.
            if (mTimeMap.get(welfareInfo.welfareId) != null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bind, use existed property")
                }
                property = mTimeMap.get(welfareInfo.welfareId)
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bind, new property")
                }
                property = DependencyProperty(welfareInfo.currentTime)
                mTimeMap.put(welfareInfo.welfareId, property)
            }
        }

        BindingHelper.bindingView(view, property, binder)
    }

    fun unbind(view: View, welfareInfo: GameWelfareInfo?) {
        welfareInfo ?: let {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "unbind, welfareInfo is null")
            }
            return
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "unbind, welfareId=${welfareInfo.welfareId}")
        }
        // Only an existing property is unbound; an unknown welfareId returns without creating one.
        val property: DependencyProperty<Int>? = mTimeMap.get(welfareInfo.welfareId)
        if (property == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "property=null")
            }
            return
        }
        BindingHelper.unbinding(view, property)
    }

}
