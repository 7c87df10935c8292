/*
 * A fan-badge message style whose authentication and failure tip branch on the messageStyle passed
 * in, with MESSAGE_STYLE_SUPER_FANS_PLUS handled apart from every other style. Users whom
 * IBadgeInfo reports as Plus unlock every style outright. For everyone else, the Plus style
 * follows the Plus check, and the other styles pass if firstRechargeUnlock was set or the badge
 * module allows pink barrage. On failure the item reports a failed click/danmu_color event, then
 * either opens a fan page or shows a toast, depending on whether the presenter has super-fans
 * permission.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean

import app.core.FansBadgeUi
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.IBadgeInfo
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.R
import app.core.MapUtils
import app.core.ServiceCenter2

class SuperFansMessageStyleItem constructor(textColor: Int, formatId: Long, messageStyle: MessageStyleItem.MessageStyle, val firstRechargeUnlock: Boolean = false) : MessageStyleItem(textColor, formatId, messageStyle, messageStyleInfo = null) {

    companion object {
        const val TAG = "SuperFansMessageStyleItem"
    }

    override fun authenticateMessageStyle(): Boolean {
        // 判断当前用户是否可以展示特殊弹幕样式
        if (ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus()) {
            // 如果是Plus会员 直接返回true
            KLog.info(TAG, "用户当前是超粉Plus身份，解锁所有等级的弹幕颜色。")
            return true
        }
        // This is reached only when the first isSuperFansPlus check returned false.
        return when (messageStyle) {
            MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS_PLUS -> {
                ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus()
            }
            else -> {
                // 如果非Plus 判断是否设置了首次充值解锁会员颜色
                firstRechargeUnlock || ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().canUsePinkBarrage()
            }
        }
    }

    override fun getPubContainerTextColor(): Int {
        return textColor
    }

    override fun showTipOnError() {
        val props = mutableMapOf<String, String>()
        MapUtils.put(props, "status", "2") //失败
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", props)
        // The activity is captured before branching because only the non-Plus path needs a
        // FragmentActivity to open its fragment; the Plus path opens its page without it.
        val activity = BaseApp.gStack.currentActivity
        if (messageStyle == MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS_PLUS) {
            //Plus弹幕颜色 判断主播是否有超粉权限
            if (ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().presenterHasSuperFansPermission()){
                // The Plus panel is the activation page, opened from the application context.
                FansBadgeUi.getInstance().openPlusActivatePage()
            }else{
                // The presenter lacks super-fans permission, so the Plus activation page is not
                // offered.
                ToastUtil.showToastResId(R.string.message_style_tips)
            }
        } else {
            //普通弹幕颜色 判断主播是否有超粉权限
            if (ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().presenterHasSuperFansPermission() && activity is FragmentActivity){
                FansBadgeUi.getInstance().openSuperFansFragment()
            }else{
                // This is also reached when the permission exists but the top activity is not a
                // FragmentActivity.
                ToastUtil.showToastResId(R.string.messageStyle_toast)
            }
        }
    }

    override fun needRecordSelection(): Boolean {
        return true
    }

    override fun needShowAvatarInInput(): Boolean {
        return false
    }

    override fun needShowPrefix(): Boolean {
        return false
    }
}
