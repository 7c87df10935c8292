/*
 * Sends a new consumption-level notice to either a small tip or a dialog, but only if the host
 * activity still exists and is not finishing or destroyed. LevelDialogFragment repeats this check
 * through isInvalid and isValid.
 */
package com.duowan.kiwi.badge.consumptionlevel

import android.app.Activity
import com.duowan.HUYA.UserNewDiamondLevelNotice
import com.duowan.ark.util.KLog

object ConsumptionTipManager {

    fun isInvalid(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    fun isValid(activity: Activity?) = !isInvalid(activity)

    fun handleUserNewLevelUBPNotice(activity: Activity?, notice: UserNewDiamondLevelNotice) {
        KLog.info("UserNewLevelUBPNotice", "handleUserNewLevelUBPNotice notice.iToastLevel = ${notice.iToastLevel}")
        if (isInvalid(activity)) {
            KLog.error("UserNewLevelUBPNotice", "activity = $activity , isFinishing = ${activity?.isFinishing} , isDestroyed = ${activity?.isDestroyed}")
            return
        }

        // An iToastLevel of 0 shows LevelTip styled from the notice, and 1 opens
        // LevelDialogFragment; any other value is logged above and then ignored.
        when (notice.iToastLevel) {
            0 -> {
                LevelTip.show(activity).updateStyle(notice)
            }
            1 -> {
                LevelDialogFragment.show(activity, notice)
            }
        }
    }
}
