/*
 * Checks whether the user may join the GoTV flow, through one lazily created shared instance. One
 * check decides from the guard services and the current award setting; the other needs the host
 * activity, a passing login check and network access. Both read services on every call and keep no
 * state.
 */
package com.duowan.kiwi.gotv.impl.common.utils

import android.content.Context
import app.core.AppUtils3
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.impl.R
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo

class GoTVStateChecker private constructor() {

    // Guards are excluded only when the current award item type is 4
    fun isHighGuardCanParticipate(): Boolean {
        val guardLevel = ServiceCenter2.getService(IGuardInfo::class.java).getGuardLevel()
        val guardType = ServiceCenter2.getService(IGuardInfo::class.java).getGuardType()
        val awardItemType = ServiceCenter2.getService(IGoTVComponent::class.java).module.onTVSettingInfo?.tAward?.iAwardItemType

        // Any missing part makes the guard eligible: level 3, type 1 and award type 4 gives false,
        // while a null award type gives true.
        return guardLevel <= 0 || guardType <= 0 || awardItemType == null || awardItemType != 4
    }

    /**
     * Stops at the first failing step, so a missing activity skips the login check and a login
     * failure skips the network toast.
     */
    fun isStateValid(context: Context): Boolean {
        val activity = AppUtils3.getActivity(context)
        if (activity == null) {
            return false
        }

        if (!ServiceCenter2.getService(ISPringBoardHelper::class.java).loginAlert(activity, R.string.go_tv_not_login)) {
            return false
        }

        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.network_unknown_error_tips)
            return false
        }

        return true
    }

    companion object {
        /**
         * Built once, on first access, under a lock.
         */
        val instance: GoTVStateChecker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GoTVStateChecker() }
    }
}
