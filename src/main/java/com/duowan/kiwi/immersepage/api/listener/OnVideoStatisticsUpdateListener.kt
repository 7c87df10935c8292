package com.duowan.kiwi.immersepage.api.listener

import java.util.HashMap

/**
 * 视频观看时长统计监听器
 * */
interface OnVideoStatisticsUpdateListener {

    /**
     * startTimer时，回调观看时长信息，kv=[vid:已观看时长]
     * */
    fun onStartTimer(currentVid: Long, watchTimeMap: HashMap<Long, Int>) {}

    /**
     * stopTimer时，回调观看时长信息，kv=[vid:已观看时长]
     * */
    fun onStopTimer(currentVid: Long, watchTimeMap: HashMap<Long, Int>) {}

    /**
     * 观看时长更新时，回调观看时长信息，kv=[vid:已观看时长]
     * */
    fun onWatchTimUpdate(currentVid: Long, watchTimeMap: HashMap<Long, Int>, watchTimeCompleteMap: HashMap<Long, Int>) {}
}
