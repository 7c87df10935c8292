/*
 * Describes one entry of the immersive player's settings board: its kind, style, title, icon,
 * badge and tint state, plus a countdown that only the timed-off kind exposes. The SettingType
 * constants name the kinds, and addTo appends an entry to a list through ListUtils.
 */
package com.duowan.kiwi.immersiveplayer.api

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import app.core.ListUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

data class ImmersiveVideoSetting(
    val type: Int,
    var style: Int,
    var title: String,
    @DrawableRes var icon: Int,
    var iconText: String = "",
    var showBadge: Boolean = false,
    @ColorRes var iconTintColor: Int = 0,
    var needChangeColor: Boolean = false
) {
    /**
     * Limits annotated values to these SettingType constants. Source retention means only lint and
     * the IDE check it, and it has no effect at runtime.
     */
    @IntDef(value =
        [SettingType.BACKGROUND_PLAY,
            SettingType.HELP_AND_FEEDBACK,
            SettingType.TIMED_OFF,
            SettingType.CHANGE_RATE,
            SettingType.CHANGE_TRICK,
            SettingType.DANMU_SETTING,
            SettingType.CHANGE_DANMU_AREA,
            SettingType.NOT_INTERESTED,
            SettingType.REPORT,
            SettingType.TV_SCREENCAST,
            SettingType.SUBTITLE,
            SettingType.SAVE_PICTURE])
    @Target(AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SettingType {
        companion object {
            const val CHANGE_DANMU_AREA = 0
            const val DANMU_SETTING = 1
            const val CHANGE_RATE = 2
            const val CHANGE_TRICK = 3
            const val BACKGROUND_PLAY = 4
            const val TIMED_OFF = 5
            const val HELP_AND_FEEDBACK = 6
            const val REPORT = 7
            const val NOT_INTERESTED = 8
            const val TV_SCREENCAST = 9
            const val SUBTITLE = 10
            const val SAVE_PICTURE = 11
        }
    }

    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var remainTime: Long = -1
        get() = if (type == SettingType.TIMED_OFF) {
            field
        } else -1

    /**
     * Adds this entry through ListUtils rather than calling list.add directly.
     */
    fun addTo(list: MutableList<ImmersiveVideoSetting>) {
        ListUtils.add(list, this)
    }
}
