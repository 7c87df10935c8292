/*
 * Process-wide flag for low device performance; it stays false until setLowPerformance is called.
 */
package com.duowan.kiwi.ui.utils

/**
 * 缓存机型性能类型，不用每次都去判断
 **/
object LottieLowPerformanceHelper {
    var mIsLowPerformance = false

    fun isLowPerformance(): Boolean {
        return mIsLowPerformance
    }

    fun setLowPerformance(isLowPerformance: Boolean) {
        mIsLowPerformance = isLowPerformance
    }
}
