package com.duowan.biz.videoad.api.data

import com.duowan.HUYA.AdInfo

/** 视频广告奖励下载类 */
data class AdVideoAwardDownloadInfo(
    /** 任务id */
    val taskId: Int = 0,

    /** 此任务对应的biz-id */
    val bizId: String = "",

    /** 此任务对应的广告信息 */
    val adInfo: AdInfo
)
