/*
 * Loads guide barrage configs for a presenter and decides whether each one is valid. Requests go
 * to the mobileui service, or to a locally built single config when MOCK is set. Only records that
 * pass both the time check and the content check are kept. The overload of timeValid for
 * SystemGuideConfig lets the timer drop entries whose window closes after the fetch.
 */
package com.duowan.pitaya.game.guide

import com.duowan.HUYA.GetLiveRoomAppExtendBarrageReq
import com.duowan.HUYA.GetLiveRoomAppExtendBarrageRsp
import com.duowan.HUYA.LiveRoomBarrageExtend
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import io.reactivex.Single
import java.util.concurrent.TimeUnit

object SystemGuideRepository {

    const val MOCK = false

    /**
     * The interval must be positive, because it becomes the timer period in seconds.
     */
    private fun dataValid(config: LiveRoomBarrageExtend) = !config.sTips.isNullOrBlank() && config.iItntervalOfShow > 0

    private fun requestMockGuideList(pid: Long): Single<List<LiveRoomBarrageExtend>> {
        // Times are in epoch seconds, matching what timeValid compares against.
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        val config = LiveRoomBarrageExtend().apply {
            iExtendType = 2
            sTips = "一个人看多无聊，立即找%【4000,8000】%个小姐姐连麦一起看吧测试"
            sButtonAction = "https://m.guide.example?hyaction=newrn&rnmodule=Manito&rnentry=pitaya-Manito&rntitle=Manito&setId=33"
            sButtonTips = "一键匹配测试"
            iStartTime = now
            iEndTime = now + TimeUnit.HOURS.toSeconds(3).toInt()
            iItntervalOfShow = 1
            lPid = pid
        }

        return Single.just(listOf(config))
    }

    /**
     * Returns a Single that emits the filtered list, which may be empty, or an error from
     * sendRequest.
     */
    fun requestGuideList(pid: Long): Single<List<LiveRoomBarrageExtend>> {
        if (MOCK) {
            return requestMockGuideList(pid)
        }

        val req = GetLiveRoomAppExtendBarrageReq().apply {
            tId = WupHelper.getUserId()
            lPid = pid
        }

        return sendRequest("mobileui", "getLiveRoomAppExtendBarrage", req, GetLiveRoomAppExtendBarrageRsp()).map { rsp ->
            val configList = ArrayList<LiveRoomBarrageExtend>()
            for (c in rsp.vExtend) {
                // Filters on the client, dropping records that are outside their window or have no
                // tips or interval.
                if (timeValid(c) && dataValid(c)) {
                    configList.add(c)
                }
            }
            configList
        }
    }

    /**
     * Both bounds are inclusive: with start 100 and end 200, a current time of 200 s is still
     * valid, while 201 s or start >= end is not.
     */
    fun timeValid(config: LiveRoomBarrageExtend): Boolean {
        if (config.iStartTime <= 0 || config.iEndTime <= 0 || config.iStartTime >= config.iEndTime) {
            return false
        }

        val nowMs = System.currentTimeMillis()
        val nowSecond = TimeUnit.MILLISECONDS.toSeconds(nowMs)
        return config.iEndTime >= nowSecond && config.iStartTime <= nowSecond
    }

    /**
     * Same rule applied to converted configs and checked on every timer tick.
     */
    fun timeValid(config: SystemGuideConfig): Boolean {
        if (config.startTime <= 0 || config.endTime <= 0 || config.startTime >= config.endTime) {
            return false
        }

        val nowMs = System.currentTimeMillis()
        val nowSecond = TimeUnit.MILLISECONDS.toSeconds(nowMs)
        return config.endTime >= nowSecond && config.startTime <= nowSecond
    }
}
