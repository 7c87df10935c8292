package com.duowan.kiwi.discovery.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.duowan.taf.jce.JceStruct

/**
 * Stores one bubble per JceStruct class, keyed by that class.
 */
interface IDiscoveryData {

    /**
     * obtain stored bubble data, it's not always not null
     * @param jceClass the concrete type of bubble data
     * @return the concrete type bubble data or null
     */
    fun <T : JceStruct> getValue(jceClass: Class<T>): T?

    fun <T : JceStruct> observeOnce(jceClass: Class<T>, owner: LifecycleOwner, func: ((T) -> Unit)? = null)

    /**
     * func is optional, so a caller may register without a callback.
     */
    fun <T : JceStruct> observe(
        jceClass: Class<T>,
        owner: LifecycleOwner,
        func: ((T) -> Unit)? = null
    )

    /**
     * validateFunc, when given, decides whether jce is accepted.
     */
    fun setValue(
        jce: JceStruct,
        validateFunc: (() -> Boolean)? = null
    )

    /**
     * Removes only the entry for jceClass.
     */
    fun clearValue(jceClass: Class<out JceStruct>)

    fun clearAllValues()

    fun observeOnYouLiaoPage(owner: LifecycleOwner, observer: Observer<Boolean>)

    /**
     * is living on YouLiao page
     */
    var isOnYouLiaoPage: Boolean

    /**
     * is living on entertain page
     */
    var isOnEntertainPage: Boolean

    /**
     * is living on huche page
     */
    var isOnHuchePage: Boolean

    /**
     * is living on first page
     */
    var isOnFirstPage: Boolean

    /**
     * 热门直播游戏讨论泡泡的展示时间
     */
    fun hotLiveGameTalkBubbleShowTime(): Long

    /**
     * 是否在发现页来回悬停/切换的间隔过短
     */
    fun isExploreTimeIntervalTooShort(): Boolean

}
