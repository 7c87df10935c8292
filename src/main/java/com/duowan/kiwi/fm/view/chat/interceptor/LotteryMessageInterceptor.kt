/*
 * Filters out lottery messages from another room. Results are compared by sid and subSid, while
 * broadcasts and sub-notices are compared by presenter uid, all against the current live info.
 * Items that are not lottery messages always pass.
 */
package com.duowan.kiwi.fm.view.chat.interceptor

import app.core.ItemLotterySubNotice2
import app.core.ServiceCenter2
import com.duowan.kiwi.liveinfo.api.ILiveInfo
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.treasuremap.api.LotteryBroadcast
import com.duowan.kiwi.treasuremap.api.LotteryResult

/**
 * 中奖消息拦截
 */
class LotteryMessageInterceptor : FMRoomTransmitInterceptor.Interceptor {

    override fun intercept(item: Any?): Boolean {
        return when (item) {
            is LotteryResult -> interceptIfNotThisChannel(item)
            is LotteryBroadcast -> interceptIfNotThisChannel(item)
            is ItemLotterySubNotice2 -> interceptIfNotThisChannel(item)
            else -> false
        }
    }

    /**
     * Intercepts when either id differs, for example when the sid matches but the subSid does not.
     */
    private fun interceptIfNotThisChannel(item: LotteryResult) =
        item.sid != liveInfo.sid || item.subSid != liveInfo.subSid

    private fun interceptIfNotThisChannel(item: LotteryBroadcast) = item.pUid != liveInfo.presenterUid

    private fun interceptIfNotThisChannel(ad: ItemLotterySubNotice2) =
        ad.notice.presenterUid != liveInfo.presenterUid

    /**
     * Fetched again on each access, so every comparison uses the live info current at call time.
     */
    private val liveInfo: ILiveInfo get() = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
}
