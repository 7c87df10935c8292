/*
 * Mutable record of one lucky ad task: ids, finish type, description, awards, status and app
 * package.
 */
package com.duowan.biz.videoad.api.data

import com.duowan.HUYA.AdLuckyTaskAward

/**
 * Every field is a var with a default, so an empty instance can be filled in later; vAward starts
 * as null, not an empty list.
 */
data class LuckyTask(
    var adId: String? = "",
    var iTaskId: Int = 0,
    var iFinishType: Int = 0,
    var sTaskDes: String? = "",
    var vAward: ArrayList<AdLuckyTaskAward>? = null,
    var iTaskStat: Int = 0,
    var sAppPackage: String? = ""
)
