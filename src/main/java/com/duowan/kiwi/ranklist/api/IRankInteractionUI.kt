/*
 * Builds the fragments for ranking interaction and exposes the manager behind them. Configs passed
 * to registerRankComponent describe ranking components, and getFragment selects one by the extra
 * type.
 */
package com.duowan.kiwi.ranklist.api

import androidx.fragment.app.Fragment
import com.duowan.HUYA.RoomRankItem
import com.duowan.kiwi.ranklist.api.rankinteraction.IRankInteractionMgr
import com.duowan.kiwi.ranklist.api.rankinteraction.config.AbsRankInteractionConfig
import com.duowan.kiwi.ranklist.api.rankinteraction.config.RankConfigExtra

interface IRankInteractionUI {
    val rankInteractionMgr: IRankInteractionMgr

    fun registerRankComponent(config: AbsRankInteractionConfig)

    fun getFragment(type: RankConfigExtra.TYPE): Fragment

    fun getRankInteractionRNFragment(
        rankItem: RoomRankItem,
        sourceStyle: Int,
        backgroundColor: String,
        newLiveLooking: Boolean
    ): Fragment

    fun getCornerRecommendRNFragment(rankItem: RoomRankItem, sourceStyle: Int): Fragment

    /**
     * Both lifecycle hooks default to doing nothing, so implementations override only what they
     * need.
     */
    fun onStart() {}
    fun onStop() {}
}
