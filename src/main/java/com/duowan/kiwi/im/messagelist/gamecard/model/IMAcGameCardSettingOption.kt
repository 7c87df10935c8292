/*
 * Pairs a game card option template with optional saved settings: the first template group only
 * supplies the nickname label, groups from dropEx(1) become selectable groups matched to saved
 * ones by id, and toJCE writes the edits back.
 */
package com.duowan.kiwi.im.messagelist.gamecard.model

import com.duowan.HUYA.ACGameIdInfoCardSetting
import com.duowan.kiwi.kotlinext.dropEx

class IMAcGameCardSettingOption(
    optionJce: ACGameIdInfoCardSetting, settingJce: ACGameIdInfoCardSetting?
) {

    var nickNameValue = settingJce?.sNickName

    val nickNameKey: String
    val groups: List<IMAcGameCardSettingGroup>

    init {
        val vGroup = optionJce.vGroup
        nickNameKey = vGroup?.firstOrNull()?.sName.let {
            if (it.isNullOrBlank()) {
                "游戏昵称"
            } else {
                it
            }
        }
        groups = vGroup?.dropEx(1)?.map { group ->
            IMAcGameCardSettingGroup(
                groupJce = group,
                settingJce = settingJce?.vGroup?.firstOrNull {
                    it.iId == group.iId
                }
            )
        }
            ?: emptyList()
    }

    // 找到未选择的选项
    fun findUnSelectGroupName(): String? {
        if (nickNameValue.isNullOrBlank()) {
            return nickNameKey
        }
        // A blank nickname wins over groups; null means everything is filled in.
        return groups.firstOrNull { it.values.none { it.isSelected() } }?.name
    }

    fun toJCE(): ACGameIdInfoCardSetting {
        return ACGameIdInfoCardSetting().apply {
            sNickName = nickNameValue
            vGroup = ArrayList(groups.map { it.toJce() })
        }
    }
}
