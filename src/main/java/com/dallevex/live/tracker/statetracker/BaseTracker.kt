/*
 * Records which stage a media pipeline has reached and turns an unfinished stage into a
 * BeginLiveReport. Subclasses supply the stage table, successCode and tag. Their stage callbacks
 * go through updateTracker, which replaces or amends the shared mState. fail yields a report only
 * after reset has set need.
 */
package com.dallevex.live.tracker.statetracker

import app.core.BeginLiveReport
import com.duowan.auk.util.L
import com.dallevex.live.tracker.TrackerLog
import com.dallevex.live.tracker.model.TrackerCode

abstract class BaseTracker {

    var mState: TrackerCode = initTracker(0)

    var need = false

    /**
     * Null while need is false, or when mState is at successCode with secondCode 0. Otherwise it
     * builds a report from the current stage's constant and messages.
     */
    val fail: BeginLiveReport?
        get() {
            val state = mState
            return if (need && !isSuccess(state)) {
                val of: BeginLiveReport =
                    BeginLiveReport.of(state.constant, state.trackerCode(), state.failMsg(), state.failUserToast())
                TrackerLog.error(tag, "getFail " + of.message + "," + state.failMsg() + "," + state.failUserToast())
                of
            } else {
                L.info(tag, state.msg)
                null
            }
        }

    val isSuccess: Boolean
        get() = isSuccess(mState)

    fun isSuccess(trackerCode: TrackerCode): Boolean {
        return trackerCode.code == successCode && trackerCode.secondCode == 0
    }

    abstract fun initTracker(trackerCode: Int): TrackerCode

    abstract fun getTrackerByCode(code: Int): TrackerCode

    abstract val successCode: Int

    abstract val tag: String

    open fun reset() {
        need = true
        mState = initTracker(1)
    }

    /**
     * Fetches a fresh entry only when mState.code differs from targetCode, then records
     * trackerCode and msg on whichever TrackerCode is now current.
     */
    open fun updateTracker(trackerCode: Int, msg: String?, targetCode: Int) {
        var trackerCodeNew: TrackerCode = mState
        if (trackerCodeNew.code != targetCode) {
            trackerCodeNew = getTrackerByCode(targetCode)
            mState = trackerCodeNew
        }
        trackerCodeNew.setSecondTracker(trackerCode, msg)

        L.info(tag, mState.trackerMsg())
        TrackerLog.keyInfo(tag, mState.trackerMsg(), "Media_" + tag, trackerCodeNew.trackerCode(false))
    }
}
