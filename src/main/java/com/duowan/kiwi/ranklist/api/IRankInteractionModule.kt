/*
 * Holds the ranking switcher data, takes activity responses and room rank queries, and pushes
 * switcher data to bound views.
 */
package com.duowan.kiwi.ranklist.api

import com.duowan.HUYA.GetMatchPresenterListRsp
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.ranklist.api.rankinteraction.RankSwitcherData

interface IRankInteractionModule {
    fun getRankSwitcherData(): RankSwitcherData

    fun setActivityData(activityData: GetMatchPresenterListRsp?)

    fun queryRoomRankItemByPid(pid: Long, gameId: Int)
    /**
     * Binding is keyed by the view, and unbindRankSwitcherData takes the same view to release it.
     */
    fun <V> bindRankSwitcherData(v: V, viewBinder: ViewBinder<V, RankSwitcherData>)

    fun <V> unbindRankSwitcherData(v: V)
    fun onStart()
    fun onStop()
}
