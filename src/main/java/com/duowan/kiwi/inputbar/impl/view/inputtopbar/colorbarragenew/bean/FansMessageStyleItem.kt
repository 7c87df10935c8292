/*
 * Defines a fans-badge message style. A color unlocks when the user is a super fans plus, or when
 * the user's current badge level (0 when unknown) is at least this item's level. When the color is
 * locked, showTipOnError reports the click and runs checkBadgeIfNeed. That method compares the
 * anchor's badge with the user's badge list and may show a toast or the badge window; true stops
 * there. Only a false result opens the badge window with the required and current levels. Every
 * badge value is read from services at call time, and the item keeps only its level.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean

import android.annotation.SuppressLint
import android.app.Activity
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.IBadgeInfo
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.vp.IColorBarrageView
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule
import com.dallevex.mtp.utils.FP
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2

/**
 * level is the badge level this color requires; it is compared in authenticateMessageStyle and
 * passed to the badge window.
 */
class FansMessageStyleItem(textColor: Int, formatId: Long, val level: Int) :
    MessageStyleItem(textColor, formatId, MessageStyleItem.MessageStyle.MESSAGE_STYLE_FANS, messageStyleInfo = null) {

    companion object {
        const val TAG = "FansMessageStyleItem"
    }

    override fun needRecordSelection() = true

    override fun needShowAvatarInInput() = false

    override fun needShowPrefix() = false

    override fun authenticateMessageStyle(): Boolean {
        if (ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus) {
            KLog.info(TAG, "用户当前是超粉Plus身份，解锁所有等级的弹幕颜色。")
            return true
        }
        // Example: with level 5, a user badge level of 3 returns false, and a level of 5 or more
        // returns true.
        val userLevel = getUserLevelCurrent()
        return userLevel >= level
    }

    override fun getPubContainerTextColor(): Int {
        return textColor
    }

    override fun showTipOnError() {
        val map = LinkedHashMap<String, String>()
        MapUtils.put(map, "status", "2")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", map)
        val useBadge = ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.useBadge
        val userLevel = getUserLevelCurrent()
        // A missing worn badge is passed as id 0, which cannot equal the positive anchor badge id
        // compared later.
        if (checkBadgeIfNeed(useBadge?.id ?: 0L, userLevel)) {
            return
        }
        showBarrageFansDialog(level, userLevel)
    }

    /**
     * @return true代表已经进入俩中状态中的一个,如果没有进入状态就返回false
     */
    private fun checkBadgeIfNeed(userBadgeId: Long, userBadgeLevel: Int): Boolean {
        // An anchor badge whose id is not positive gets the level-not-reached toast and returns
        // true. A null anchor badge skips this branch.
        val anchorBadge = ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.currentAnchorBadgeInfo
        if (anchorBadge != null && anchorBadge.lBadgeId <= 0L) {
            showToastTip(BaseApp.gContext.getString(2131820869), IColorBarrageView.ShowToastReason.Level_No_Reach_Clicked_Barrage)
            return true
        }

        // Collects every user badge that isCurrentBadge matches for this anchor. The flag stays
        // false when the badge list is null or nothing matches.
        val badgeList = ArrayList<IUserExInfoModel.UserBadge>()
        val isAnchorBadgeInBadgeList: Boolean = ServiceCenter2.getService(IBadgePropertiesModule::class.java).badgeList?.let {
            var result = false
            it.forEach { badge ->
                if (isCurrentBadge(badge)) {
                    ListUtils.add(badgeList, badge)
                    result = true
                }
            }
            result
        } ?: false

        getPrioritBadge(badgeList)

        // With no matching badge, a configured speaker faith badge name leads to a toast on how to
        // obtain the faith badge. The exception is when the user's worn badge id equals the
        // anchor's, which returns false. A null tFaithItem shows nothing but still returns true.
        // Otherwise, a configured fans badge name opens the badge window with levels 0 and 0.
        if (!isAnchorBadgeInBadgeList) {
            if (!FP.empty(ServiceCenter2.getService(IBadgePropertiesModule::class.java).speakerFaithBadgeName)) {
                val faithBadgeItem = ServiceCenter2.getService(IBadgePropertiesModule::class.java).badgeItemRsp.get().tFaithItem
                if (faithBadgeItem != null) {
                    if (anchorBadge?.lBadgeId == userBadgeId) {
                        // 主播的专属粉丝团与用户当前佩戴的一致
                        return false
                    }

                    val text = BaseApp.gContext.getString(2131826575, faithBadgeItem.sObtainWay, faithBadgeItem.sFaithName)
                    showToastTip(text, IColorBarrageView.ShowToastReason.Level_No_Reach_Clicked_Barrage)
                }
            } else if (!FP.empty(ServiceCenter2.getService(IBadgePropertiesModule::class.java).speakerFansBadgeName)) {
                showBarrageFansDialog(0, 0)
            }
            return true
        }
        // False lets showTipOnError open the badge window with this item's required level.
        return false
    }

    /**
     * 先取展示在第一位的专属粉丝团, 没有专属粉丝团取第一位
     */
    @SuppressLint("NewApi")
    private fun getPrioritBadge(badgeList: List<IUserExInfoModel.UserBadge>?): IUserExInfoModel.UserBadge? {
        // Example: badge types [0, 1, 1] return the second badge, and types [0, 0] return the
        // first; a null or empty list returns null.
        if (FP.empty(badgeList)) {
            return null
        }
        badgeList!!.forEach { badge ->
            if (badge != null && badge.iBadgeType == 1) {
                return badge
            }
        }
        return ListUtils.get(badgeList, 0, null)
    }

    /**
     * 获取用户当前徽章等级
     */
    private fun getUserLevelCurrent(): Int {
        // Missing badge info or level becomes 0, so a user without a badge passes only items whose
        // level is 0 or less.
        val currentBadgeInfo = ServiceCenter2.getService(IBadgePropertiesModule::class.java).badgeInfo?.get()?.iBadgeLevel ?: 0
        return currentBadgeInfo
    }

    @SuppressLint("NewApi")
    private fun isCurrentBadge(badge: IUserExInfoModel.UserBadge): Boolean {
        // Without current anchor badge info, no user badge counts as matching.
        val currentInfo = ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.currentAnchorBadgeInfo ?: return false
        val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        // For an anchor faith badge (type 1), the user badge must also be type 1 and list the
        // current presenter uid among its presenters. Otherwise the user badge must be type 0 and
        // have the same id as the anchor badge.
        return if (currentInfo.iBadgeType == 1) {
            if (ArkValue.debuggable()) KLog.debug(TAG, "speaker has faith badge")
            if (badge.iBadgeType != 1) {
                false
            } else {
                // The return inside forEach exits isCurrentBadge itself, because forEach is
                // inline.
                badge.tFaithInfo.vPresenter?.forEach { presenter ->
                    if (presenter.lPid == presenterUid) {
                        return true
                    }
                }
                false
            }
        } else {
            badge.iBadgeType == 0 && currentInfo.lBadgeId == badge.id
        }
    }

    private fun showBarrageFansDialog(level: Int, userLevel: Int) {
        val ctx = BaseApp.gStack.currentActivity
        // A null current activity, or one that is not an Activity, shows no window.
        if (ctx is Activity) {
            ServiceCenter2.getService(IBadgeComponent::class.java).badgeUI.showBadgeWindow(ctx, level, userLevel)
        }
    }

    /**
     * reason is only logged; the text always appears as a long toast.
     */
    private fun showToastTip(text: String, reason: IColorBarrageView.ShowToastReason) {
        KLog.info(TAG, "showToastTip reason: $reason")
        ToastUtil.showLongToast(text)
    }
}
