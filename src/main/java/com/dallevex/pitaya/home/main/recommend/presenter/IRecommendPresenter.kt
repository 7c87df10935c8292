/*
 * Declares the recommend page presenter bound to RecommendFragmentA: Observables for refreshing
 * and paging the list, a card refresh that returns nothing, and voice playback that reports its
 * end through a callback.
 */
package com.dallevex.pitaya.home.main.recommend.presenter

import com.dallevex.pitaya.home.main.recommend.view.RecommendFragmentA
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import io.reactivex.Observable

interface IRecommendPresenter : MvpPresenter<RecommendFragmentA> {

    fun fetchNewDataList(): Observable<List<Any>>

    fun fetchNextRecommendMasterCard()

    fun loadMoreDataList(): Observable<List<Any>>

    fun startVoice(masterUid: Long, voiceUrl: String, onPlayEnd: ()-> Unit)
    fun stopVoice()
}
