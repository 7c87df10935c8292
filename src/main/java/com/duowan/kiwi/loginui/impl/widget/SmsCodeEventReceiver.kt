/*
 * Handles callbacks from the SMS-code request flow. Two of them open a URL through the springboard
 * service from the held activity. The other hooks are empty, for subclasses to override.
 */
package com.duowan.kiwi.loginui.impl.widget

import android.app.Activity

import com.duowan.kiwi.base.login.data.VerifyStrategy
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.dallevex.mtp.utils.Base64

import javax.annotation.OverridingMethodsMustInvokeSuper

import app.core.ServiceCenter2
import app.core.StatusResult
import app.core.VerifyStrategyHolder

open class SmsCodeEventReceiver(val mActivity: Activity) {

    open fun onRequestSmsNeedVerify(verify: VerifyStrategyHolder) {
        val strategy = verify.verifyStrategy
        // Only a JumpUrl strategy is handled: its mData is Base64-decoded and read as UTF-8 to
        // form the URL. Other strategies do nothing.
        if (strategy is VerifyStrategy.JumpUrl) {
            val url = String(Base64.decodeString(strategy.mData), charset("UTF-8"))
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(
                mActivity, url, "安全验证"
            )
        }
    }

    open fun onRequestSmsSuccess() {

    }

    @OverridingMethodsMustInvokeSuper
    open fun onRequestSmsFailed(event: StatusResult) {
        if (event.code == 10030) {
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(
                mActivity,
                event.message,
                "安全验证"
            )
        }
    }

    open fun onRequestSmsAfterWebVerify() {

    }

    open fun onRequestClicked() {

    }
}
