/*
 * No-argument callback; implementers act inside onTimerFinish.
 */
package com.duowan.kiwi.ui.fagment

interface KiwiTimerFinishListener {
    fun onTimerFinish()
}
