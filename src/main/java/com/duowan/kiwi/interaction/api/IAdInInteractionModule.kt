/*
 * Contract for interactive ads: register, query on demand, read the current AdInfo, clear data and
 * report visibility.
 */
package com.duowan.kiwi.interaction.api

import com.duowan.HUYA.AdInfo

interface IAdInInteractionModule {

    /**
     * 注册互动广告
     */
    fun registerInteraction()

    /**
     * 获取当前广告的信息
     */
    fun getCurrentAdInfo(): AdInfo?

    /**
     * 主动查询广告
     */
    fun queryAd()

    /**
     * 清除广告数据
     *
     */
    fun clear()

    //是否显示状态
    fun isVisible(): Boolean
}
