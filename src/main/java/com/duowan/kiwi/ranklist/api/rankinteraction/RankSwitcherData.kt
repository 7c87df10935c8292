/*
 * Bundles optional match-presenter activity data with an optional list of room rank items.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction

import com.duowan.HUYA.GetMatchPresenterListRsp
import com.duowan.HUYA.RoomRankItem

data class RankSwitcherData(var activityData: GetMatchPresenterListRsp?, var rankData: ArrayList<RoomRankItem>?)
