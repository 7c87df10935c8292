package com.duowan.kiwi.barragecount.api

import com.duowan.kiwi.barragecount.api.data.BarrageCountData

/**
 * 弹幕计数相关埋点
 */
interface IBarrageCountReporter {
    /**
     * 弹幕计数展示
     */
    fun reportShowHighWordCount(barrageCount: BarrageCountData, isFloating: Boolean = false)

    /**
     * 点击追爆（加加）
     */
    fun reportClickHighWordAdd(barrageCount: BarrageCountData, isFloating: Boolean = false)

    /**
     * 弹幕计数展示(输入框展示)
     */
    fun reportShowHighWordCountInput(barrageCount: BarrageCountData)

    /**
     * 点击追爆（加加）（输入框加加）
     */
    fun reportClickHighWordAddInput(barrageCount: BarrageCountData)
}
