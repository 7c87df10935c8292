/*
 * Reference-counts mosaic broadcast groups by name in an insertion-ordered map. register adds one
 * per call, and unregister subtracts one and drops the entry once the count falls to zero or
 * below, returning true so the caller can unregister the mosaic.
 */
package com.duowan.kiwi.liveinfo.violation

import app.core.MapUtils
import com.duowan.ark.util.KLog

/**
 * 统计注册的打马赛克推流group，计数归零时返回true，提醒调用者取消注册马赛克
 */
object LiveMosaicListManager {
    const val TAG = "LiveMosaicListManager"
    @JvmField
    val registerGroupMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * 注册打马赛克组时记录group
     * @param broadcastGroup 注册需要加马赛克的视频
     */
    fun register(broadcastGroup: String) {
        // A new group starts from 0, so its first register stores 1.
        val count = registerGroupMap.get(broadcastGroup) ?: 0
        val tempCount = count + 1
        KLog.info(TAG, "register mosaic group count=${tempCount}")
        MapUtils.put(registerGroupMap, broadcastGroup, tempCount)
    }

    /**
     * 取消注册打马赛克组时统计group
     * @param broadcastGroup 注册需要取消加马赛克的视频
     * @return 返回是否已经没有注册的打马赛克group提醒外部需要取消注册马赛克
     */
    fun unregister(broadcastGroup: String): Boolean {
        val count = registerGroupMap.get(broadcastGroup) ?: 0
        var tempCount = count - 1
        KLog.info(TAG, "unregister mosaic group count=${tempCount}")
        // Two registers followed by two unregisters return false, then true. An unknown group goes
        // to -1, its removal changes nothing, and it also returns true.
        if (tempCount > 0) {
            MapUtils.put(registerGroupMap, broadcastGroup, tempCount)
        }else{
            MapUtils.remove(registerGroupMap, broadcastGroup)
            return true
        }
        return false
    }
}
