/*
 * Bridges the event bus to PayActivity: between register and unregister, each SwitchRechargeTab
 * event is forwarded on the main thread to switchTabTo with its coin type.
 */
package com.duowan.kiwi.base.activity

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.pay.event.SwitchRechargeTab
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class PayActivityEventDelegate(private val mPayActivity:PayActivity) {

    fun register(){
        ArkUtils.register(this)
    }

    fun unregister(){
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSwitchTab(event: SwitchRechargeTab) {
        mPayActivity.switchTabTo(event.coinType)
    }

}
