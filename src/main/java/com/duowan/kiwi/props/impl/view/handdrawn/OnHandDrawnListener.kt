package com.duowan.kiwi.props.impl.view.handdrawn

import com.duowan.HUYA.ItemCount

/**
 * 绘制事件回调
 */
interface OnHandDrawnListener {

    /**
     * 手动绘制状态改变
     */
    fun onDrawStatusChange(drawing: Boolean)

    /**
     * 绘制完成回调
     */
    fun onHandDrawn(items: Collection<ItemCount>)

    /**
     * 绘制上限回调
     */
    fun onDrawLimit()

}
