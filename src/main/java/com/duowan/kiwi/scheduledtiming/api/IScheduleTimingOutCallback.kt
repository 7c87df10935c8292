/*
 * Declares a single callback invoked when a scheduled timing ends.
 */
package com.duowan.kiwi.scheduledtiming.api

interface IScheduleTimingOutCallback {
    /**
     * 定时结束时回调
     */
    fun onTimeOut()
}
