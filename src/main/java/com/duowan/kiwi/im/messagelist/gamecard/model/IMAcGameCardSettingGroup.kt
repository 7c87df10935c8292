/*
 * Wraps one setting group definition with its current selections, sharing a single mutable
 * selection list with every value so toggles made through values are what toJce writes back.
 */
package com.duowan.kiwi.im.messagelist.gamecard.model

import com.duowan.HUYA.ACGameIdInfoCardSettingGroup

class IMAcGameCardSettingGroup(
    groupJce: ACGameIdInfoCardSettingGroup,
    settingJce: ACGameIdInfoCardSettingGroup? = null
) {

    /**
     * A copy, so toggling never edits settingJce's own vValue; null settings start empty.
     */
    private val mutableSettings = ArrayList(settingJce?.vValue ?: emptyList())
    val id = groupJce.iId
    val type = groupJce.iType
    val name: String = groupJce.sName
    val values: List<IMAcGameCardSettingValue> = groupJce.vValue?.map {
        IMAcGameCardSettingValue(it, mutableSettings)
    } ?: emptyList()

    fun toJce(): ACGameIdInfoCardSettingGroup {
        return ACGameIdInfoCardSettingGroup().apply {
            sName = name
            iId = id
            iType = type
            vValue = mutableSettings
        }
    }
}
