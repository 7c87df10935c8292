package com.duowan.kiwi.fm.chatlist.message

import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.HUYA.DecorationInfo

// 技能资质证书
data class SkillLicenceMessage(
    val senderId: Long,
    val avatar: String?,
    val nickname: String?,
    val nicknameColor: Int,
    val message: String?,
    val isOwn: Boolean,
    val subscribe: Boolean,
    val prefixDecorations: List<DecorationInfo>?,
    val suffixDecorations: List<DecorationInfo>?,
    val item: ACSkillLicenceItem?
)
