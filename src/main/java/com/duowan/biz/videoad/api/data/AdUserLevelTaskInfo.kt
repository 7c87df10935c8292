/*
 * Holds one user-level video ad task: its id, its biz-id and the matching task detail.
 */
package com.duowan.biz.videoad.api.data

import com.duowan.HUYA.UserLevelTaskAdTaskInfo

/**
 * Only the detail has no default, so every caller must pass it, and it may be null.
 */
data class AdUserLevelTaskInfo(
    /** 任务id */
    val taskId: Int = 0,

    /** 此任务对应的biz-id */
    val bizId: String = "",

    /** 用户等级任务视频广告详细数据 userLevelTaskAdTaskInfo */
    val userLevelTaskAdTaskInfo: UserLevelTaskAdTaskInfo?
)
