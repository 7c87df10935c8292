package com.duowan.kiwi.fm.chatlist.message

import com.duowan.HUYA.ACGuideSkillInfo

// 嘉宾服务信息
data class GuideInfoMessage(
        val list: List<ACGuideSkillInfo>
)
