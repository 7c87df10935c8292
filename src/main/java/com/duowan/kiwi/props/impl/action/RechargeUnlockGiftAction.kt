/*
 * Handles the rechargeunlockgift router action by reading a gift id from the parameters and asking
 * the props module to show the recharge unlock gift dialog for it. Null parameters or a blank id
 * end the action without doing anything.
 */
package com.duowan.kiwi.props.impl.action

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.springboard.api.ActionParamUtils
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ServiceCenter2

@RouterAction(desc = "充值解锁礼物action", hyAction = "rechargeunlockgift")
class RechargeUnlockGiftAction : ActionHandler{

    companion object {
        const val GIFT_ID = "giftid"
    }

    override fun doAction(context: Context?, fg: ActionParams?) {
        if (fg == null ) {
            return
        }
        val giftId = ActionParamUtils.getNotNullString(fg, GIFT_ID, "")
        if (giftId.isNullOrBlank()) {
            return
        }
        // The dialog needs a FragmentActivity, so any other context, including null, returns
        // without showing it.
        val fragmentActivity = context as? FragmentActivity ?: return
        ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule()
            .showRechargeUnlockGiftDialog(fragmentActivity, giftId)
    }
}
