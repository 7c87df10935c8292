package com.duowan.kiwi.barragecount.api

/**
 * 弹幕计数功能
 */
interface IBarrageCountModule {
    /**
     * 接收弹幕消息
     */
    fun receiveMsg(isWeb: Boolean)

    /**
     * 数据源对象
     */
    val dataSource: IBarrageCountSource

    /**
     * 组件内部上报对象
     */
    val reporter: IBarrageCountReporter

    /**
     * 提供ui接口
     */
    val ui: IBarrageCountUI
}
