/*
 * Defines a fans-sign message style. The color unlocks for super fans plus users. It also unlocks
 * when the user wears a badge with a positive id and level and the fan sign has the bit for its
 * position set. When it is locked, showTipOnError reports the click and picks one follow-up: the
 * fans sign dialog if the user has such a badge, the badge window if the anchor has a badge, or a
 * toast otherwise.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean

import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.IBadgeInfo
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.dialog.FansSignDialogFragment
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule
import app.core.ServiceCenter2

class FansSignMessageStyleItem(textColor: Int, formatId: Long, messageStyle: MessageStyleItem.MessageStyle) :
    MessageStyleItem(textColor, formatId, messageStyle, messageStyleInfo = null) {

    companion object {
        const val TAG = "FansSignMessageStyleItem"
    }

    override fun needRecordSelection() = true

    override fun needShowAvatarInInput() = false

    override fun needShowPrefix() = false

    override fun authenticateMessageStyle(): Boolean {
        // A null super fans flag counts as false.
        if (ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus ?: false) {
            KLog.info(TAG, "用户当前是超粉Plus身份，解锁所有等级的弹幕颜色。")
            return true
        }
        val hasSign = ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.fanSign?.let {
            val sign = it.tSign
            if (sign != null && sign.iPos > 0) {
                // iPos is a 1-based bit position in lSignInFlag. Example: iPos 3 tests mask 4, so
                // a flag of 0b101 counts as signed in and 0b011 does not.
                val signFalg: Long = sign.lSignInFlag and (1L shl (sign.iPos - 1))
                sign != null && sign.iPos > 0 && signFalg != 0L
            } else {
                false
            }
        } ?: false
        //有配置徽章能力，弹幕签到能力，当前用户有对应的徽章，才会点击发送弹幕
        val isUserUserBadge = ServiceCenter2.getService(IBadgePropertiesModule::class.java).badgeInfo.get()?.run {
            lBadgeId > 0 && iBadgeLevel > 0
        } ?: false
        // Both conditions are required: a signed-in user without a qualifying badge still fails.
        return isUserUserBadge && hasSign
    }

    override fun getPubContainerTextColor(): Int {
        return textColor
    }

    override fun showTipOnError() {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", mapOf("status" to "2"))
        val isUserUserBadge = ServiceCenter2.getService(IBadgePropertiesModule::class.java).badgeInfo.get()?.run {
            lBadgeId > 0 && iBadgeLevel > 0
        } ?: false
        val currentInfo = ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.currentAnchorBadgeInfo
        // A null anchor badge or a non-positive id means the anchor has no usable badge, which
        // rules out the badge window branch.
        val isAnchorUseUserBadge = (currentInfo?.lBadgeId ?: 0L) > 0L
        val ctx = BaseApp.gStack.currentActivity
        // Only a FragmentActivity gets a follow-up; otherwise only the click report happens.
        ctx?.let {
            if (it is FragmentActivity) {
                if (isUserUserBadge) {
                    FansSignDialogFragment.showFansSign(it)
                } else if (isAnchorUseUserBadge) {
                    ServiceCenter2.getService(IBadgeComponent::class.java).badgeUI.showBadgeWindow(it, 0, 0)
                } else {
                    ToastUtil.showLongToast(BaseApp.gContext.getString(2131820869))
                }
            }
        }
    }
}
