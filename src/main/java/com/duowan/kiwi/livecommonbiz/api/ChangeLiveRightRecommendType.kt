/*
 * Event value that pairs a right-side recommendation type, either live recommendation or match
 * notice, with a pid.
 */
package com.duowan.kiwi.livecommonbiz.api

/**
 * 直播右侧推荐类型切换
 */
data class ChangeLiveRightRecommendType(val type: Int, val pid: Long) {

    companion object {
        //直播推荐
        const val TYPE_RECOMMEND_LIVE = 0
        //赛程提醒
        const val TYPE_MATCH_NOTICE = 1
    }
}
