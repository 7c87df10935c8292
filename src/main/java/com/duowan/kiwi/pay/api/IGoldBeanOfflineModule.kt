/*
 * Contract for a module that reports whether gold beans are offline and when they went offline,
 * whether the platform coin must be shown, and which first-recharge style applies. It also
 * supplies the gold-bean switch state. Callers request that state with a scene string. They then
 * either read goldBeanSwitchStateRsp or observe updates through a lifecycle-bound observer, which
 * may receive null.
 */
package com.duowan.kiwi.pay.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.duowan.HUYA.GetGoldBeanSwitchStateRsp

interface IGoldBeanOfflineModule {

    /**
     * 是否已经下线
     *
     * @return 是否金豆下线
     */
    val isGoldBeanOffline: Boolean

    /**
     * 获取下线时间
     *
     * @return 下线时间
     */
    val goldBeanOfflineTime: Long

    /**
     * 是否已开启强制显示平台币
     *
     * @return 是否显示平台币
     */
    fun enableForceShowHyCoin(): Boolean

    /**
     * 获取首充样式
     */
    fun getFirstRechargeStyle(): FirstRechargeStyle

    /**
     * 获取金豆开关状态数据
     */
    val goldBeanSwitchStateRsp: GetGoldBeanSwitchStateRsp

    /**
     * 请求金豆开关状态数据
     */
    fun requestGoldBeanSwitchState(scene: String)

    /**
     * 设置一个监听器，金豆开关状态更新后，可监听到更新后的数据
     */
    fun observerSwitchInfo(
        owner: LifecycleOwner,
        observer: Observer<GetGoldBeanSwitchStateRsp?>
    )

    val ticketsName: String

    companion object {
        const val GOLD_BEAN_DESC = "金豆"
        const val HY_COIN_DESC = "星辰币"
        const val SILVER_BEAN_DESC = "银豆"
    }
}
