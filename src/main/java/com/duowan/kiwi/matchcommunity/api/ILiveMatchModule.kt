/*
 * Exposes the match room config as a DependencyProperty holding a Long paired with a nullable
 * GetMatchRoomConfigRsp, alongside onStart and onStop hooks.
 */
package com.duowan.kiwi.matchcommunity.api

import com.duowan.HUYA.GetMatchRoomConfigRsp
import com.duowan.ark.bind.DependencyProperty

import kotlin.Pair

interface ILiveMatchModule {

    fun getMatchConfigDP(): DependencyProperty<Pair<Long, GetMatchRoomConfigRsp?>>

    fun onStart()

    fun onStop()

    companion object {
        const val DELAY_TO_HIDE_LIVE_MSG = 5000L
    }
}
