package com.dallevex.pitaya.my.my.model

import com.duowan.HUYA.ACMyTabFastEntry
import com.duowan.HUYA.ACMyTabMasterScoreEntry
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.AccompanyVipLevelBase
import com.duowan.HUYA.MasterLevelBase
import com.duowan.HUYA.UserBase

/**
 * 我的tab页数据
 */
data class MyMainInfo(val userInfo: UserBase,
                      val isMaster: Boolean,
                      val vipLevel: AccompanyVipLevelBase?,
                      val masterLevel: MasterLevelBase?,
                      val enableSkills: List<AccompanyMasterSkillDetail>,
                      val masterScope: ACMyTabMasterScoreEntry?,
                      val myTabEntry: ArrayList<ACMyTabFastEntry>?,
                      val masterAcademy: MyMasterAcademyInfo)
