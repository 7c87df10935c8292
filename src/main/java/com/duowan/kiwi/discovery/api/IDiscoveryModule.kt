/*
 * Contract for querying and reporting discovery bubbles and for tracking when streamers were
 * recently liked.
 */
package com.duowan.kiwi.discovery.api

import java.util.ArrayList
import java.util.HashMap

interface IDiscoveryModule {

    fun reportDiscoverBubble(contentType : Int, reportTypeMapValue : Int)

    /**
     * Takes the list of bubble type values to request.
     */
    fun queryDiscoverBubble(typeList: ArrayList<Int>)

    fun getRecentlyLikedStreamersTimeStamp(): HashMap<Long, Long>

    /**
     * 更新最近点赞主播的pid
     */
    fun updateRecentLyLikedStreamersTimeStamp(pidList: ArrayList<Long>)

}
