/*
 * Binds an optional VIP level to an ImageView. A null object or a level of 0 or below sets the
 * view to GONE; otherwise the view is shown with the icon that UserLevelViewBindUtil picks from
 * the level and iPriFlag.
 */
@file:JvmName("ViewBindUtilExtKt")

package com.duowan.kiwi.ui.utils

import android.view.View
import android.widget.ImageView

import com.duowan.HUYA.AccompanyVipLevelBase
import com.duowan.HUYA.AcmUserVipLevelBaseInfo

import app.core.UserLevelViewBindUtil

fun ImageView.setPitayaUserLevel(level: AccompanyVipLevelBase?) {
    if (level != null && level.iNewLevel > 0) {
        visibility = View.VISIBLE
        setImageResource(UserLevelViewBindUtil.getPitayaVipResId(level.iNewLevel, level.iPriFlag))
    } else {
        visibility = View.GONE
    }
}

/**
 * Same rule for the other level type, which stores its level in iLevel.
 */
fun ImageView.setPitayaUserLevel(level: AcmUserVipLevelBaseInfo?) {
    if (level != null && level.iLevel > 0) {
        visibility = View.VISIBLE
        setImageResource(UserLevelViewBindUtil.getPitayaVipResId(level.iLevel, level.iPriFlag))
    } else {
        visibility = View.GONE
    }
}
