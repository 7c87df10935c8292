/*
 * One selectable value that reads and edits its group's shared selection list, matching by iId, so
 * selecting one value replaces whatever the group held.
 */
package com.duowan.kiwi.im.messagelist.gamecard.model

import com.duowan.HUYA.ACGameIdInfoCardSettingValue

data class IMAcGameCardSettingValue(
    private val valueJce: ACGameIdInfoCardSettingValue,
    private val currentSettings: MutableList<ACGameIdInfoCardSettingValue>
) {
    val id = valueJce.iId
    val name: String = valueJce.sName

    fun isSelected(): Boolean {
        return currentSettings.any { it.iId == id }
    }

    fun toggle() {
        //清掉重新设置 最多只有一个选项
        if (isSelected()) {
            // Toggling the selected value empties the group, leaving nothing chosen.
            currentSettings.clear()
        } else {
            currentSettings.clear()
            currentSettings.add(valueJce)
        }
    }
}
