/*
 * Passes recharge-success notifications from the app's event bus on to React Native listeners.
 * After register runs, the main-thread handler takes each NameValuePair it receives and dispatches
 * that pair's value to the RN layer under EVENT_RECHARGE_SUCCESS. unregister undoes the base setup
 * and the ArkUtils registration.
 */
package com.duowan.react

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.facebook.react.bridge.ReactApplicationContext
import com.dallevex.hybrid.react.core.BaseReactEvent
import app.core.NameValuePair
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/*************************************************************
 * [description] 支持RN中进行用户充值成功的事件更新
 ************************************************************/
class HYRNPayEvent(context: ReactApplicationContext) : BaseReactEvent(context) {
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onRechargeSuccessFromExchange(pair:NameValuePair?) {
        // A null pair or null value becomes 0, so the RN side still gets a count; a non-null value
        // must be a Number.
        val payCount = (pair?.value ?: 0) as Number
        KLog.info(TAG, "onRechargeSuccessFromExchange pay count=$payCount")
        dispatchEvent(EVENT_RECHARGE_SUCCESS, payCount)
    }

    override fun register() {
        super.register()
        ArkUtils.register(this)
    }

    override fun unregister() {
        super.unregister()
        ArkUtils.unregister(this)
    }

    companion object {
        const val TAG = "HYRNPayEvent"

        const val EVENT_RECHARGE_SUCCESS = "kNotificationFastRechargeSuccess" //在RN层注册的名称
    }
}
