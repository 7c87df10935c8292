package com.duowan.kiwi.barragecount.api

import com.duowan.HUYA.MessageNotice
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.barragecount.api.listener.OnBindBarrageCountData

/**
 * 弹幕计数数据源
 */
interface IBarrageCountSource {
    /**
     * 获取tag
     */
    val tag: String

    /**
     * 当前弹幕计数数据
     */
    val data: BarrageCountData

    /**
     * 数据是否为空
     */
    val isEmpty: Boolean

    /**
     * 更新
     */
    fun update(data: MessageNotice?): Boolean

    /**
     * 绑定监听器
     *
     * @param data     绑定数据
     * @param listener 监听器
     */
    fun <T : Any> bind(data: T?, listener: OnBindBarrageCountData<T>? = null)

    /**
     * 取消绑定监听器
     *
     * @param data 绑定数据
     */
    fun <T : Any> unbind(data: T?)

    /**
     * 手动刷新数据
     */
    fun notifyDataChanged()

    /**
     * 重置（置为默认缺省值）
     */
    fun reset()
}
