/*
 * Gates an action to the second passed interval. The first passed check sets checkFirst, resets
 * the throttle and returns false. The next passed check returns true and clears checkFirst.
 */
package com.duowan.kiwi.liveutil

import app.core.ClickThrottle

class SecondInInterval(val wait: Long, val flags: Int) {
    val mInterval = ClickThrottle(wait, flags)
    var checkFirst = false

    fun isValid(): Boolean {
        if (!checkFirst && mInterval.isIntervalPassed()) {
            checkFirst = true
            mInterval.reset()
            return false
        }
        if (mInterval.isIntervalPassed()) {
            checkFirst = false
            return true
        }
        return false
    }
}
