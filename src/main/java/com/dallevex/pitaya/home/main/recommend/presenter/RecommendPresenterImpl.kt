/*
 * Builds the recommend list for one sub tab and plays master voice clips. A refresh clears the
 * shared trace context and combines the skill collection with the first recommend page. Paging
 * raises the context's page index and fetches the next page. A separate call fetches new master
 * recommend cards, swaps them into the list the view shows and diffs the old and new lists off the
 * main thread. The audio player is created on first use, stopped when the presenter stops and
 * released when it is destroyed.
 */
package com.dallevex.pitaya.home.main.recommend.presenter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.player.PitayaAudioPlayer
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.home.main.recommend.domain.RecommendEmptyItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendGroup
import com.dallevex.pitaya.home.main.recommend.domain.RecommendItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendTitleItem
import com.dallevex.pitaya.home.main.recommend.repository.RecommendRepository
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.view.RecommendFragmentA
import com.dallevex.pitaya.home.tabinfo.MainSubTabId
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItemCallback
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class RecommendPresenterImpl(val skillPresenter: ISkillListPresenter, val tabId: MainSubTabId) : RxMvpPresenter<RecommendFragmentA>(), IRecommendPresenter{
    companion object {
        private const val TAG = "RecommendPresenterImpl"
    }

    private var firstRequest = true
    private var traceContext = RecommendRepository.TracingContext()
    private val mAudioPlayer : PitayaAudioPlayer by lazy(LazyThreadSafetyMode.NONE){ PitayaAudioPlayer() }


    /**
     * 获取推荐列表内容
     */
    @SchedulerSupport(SchedulerSupport.IO)
    private fun fetchRecommendItem(): Observable<List<Any>>{
        traceContext.canDistinct = true
        // The repository call runs when the Observable is built, not when it is subscribed, so it
        // reads firstRequest and the context as they are now.
        val ret = RecommendRepository.fetchRecommendList(tabId.id, tabId.type , traceContext, firstRequest)
            .doOnNext {
                statistic(it)
            }
        // Only the first Observable built gets true, even if that request later fails.
        firstRequest = false
        return ret
    }

    private fun statistic(recommendList: List<Any>){
        // The page index is read at emission time, so it is the value after any increment made by
        // loadMoreDataList.
        RecommendStatistic.slide(traceContext.pageIndex, recommendList.size)
    }

    @SuppressLint("CheckResult")
    override fun fetchNewDataList(): Observable<List<Any>> {
        // Cleared before fetchRecommendItem builds its request, so a refresh starts from a fresh
        // context.
        traceContext.clear()
        // combineLatest waits until both sources have emitted and emits again whenever either
        // emits a new value.
        return Observable.combineLatest(
                skillPresenter.fetchSkills(),
                fetchRecommendItem(),
                BiFunction<MasterSkillCollection, List<Any>, List<Any>> {
                    skilList, recommendList ->
                    val newDataList: MutableList<Any> = ArrayList()
                    if(skilList.skills.isNotEmpty()){
                        newDataList.add(skilList)
                    }
                    // Example: skills non-empty and no recommend items give [skills, placeholder];
                    // skills empty and no recommend items give an empty list with no placeholder.
                    if (recommendList.isNotEmpty()){
                        newDataList.addAll(recommendList)
                    } else if (newDataList.isNotEmpty()){
                        // 服务器无数据展示占位图
                        newDataList.add(RecommendEmptyItem())
                    }
                    newDataList
                }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
    }

    @SuppressLint("CheckResult")
    override fun fetchNextRecommendMasterCard() {
        // Without a network it shows a toast and returns without fetching.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast("当前网络不可用，请检查网络设置")
            return
        }

        RecommendRepository.fetchNextRecommendMasterCard(traceContext)
                .map {
                    // The single response is wrapped in a list for parsing, and title items are
                    // dropped so only cards are merged.
                    val recommendList = RecommendGroup.parseViewGroup(listOf(it), traceContext)
                    recommendList.filter { it1 -> it1 !is RecommendTitleItem }
                }
                .map {
                    // With no view attached, the diff is made against an empty list.
                    val currentDataList = view?.acquireCurrentDataList()?.toMutableList() ?: mutableListOf()
                    val newDataList = newDataListByMasterRecommend(currentDataList, it)
                    // The diff is computed here on the io thread, so the main thread only applies
                    // the result together with the new list.
                    return@map DiffUtil.calculateDiff(DiffUtilItemCallback(currentDataList, newDataList)) to newDataList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .subscribe({
                    KLog.info(TAG, "fetchNextRecommendMasterCart success")
                    view?.updateNextMasterRecommend(it.first, it.second)
                }, {
                    KLog.info(TAG, "fetchNextRecommendMasterCart fail:${it.message}")
                })
    }

    //合并拉下来的数据
    private fun newDataListByMasterRecommend(originalList: MutableList<Any?>, masterRecommendList: List<Any>) : MutableList<Any?>{
        // Drops null entries and replaces every card of style 23 with the fetched cards. Example:
        // [A, M1, M2, B] with M1 and M2 of style 23 and fetched [N1, N2] becomes [A, B] and then
        // [A, N1, N2, B]. If no style 23 card exists, the fetched cards go at the end. If nothing
        // was fetched, the list is returned unchanged apart from the removed nulls.
        val newDataList = mutableListOf<Any?>()
        //找到红点 插入的位置
        var firstMissIndex = -1
        val oldPoints = mutableListOf<Any?>()
        originalList.forEachIndexed{index, any ->
            any?.let {
                newDataList.add(it)
            }
            // card style 23 marks the master recommend cards that get replaced
            if(masterRecommendList.isNotEmpty() && any is RecommendItem && any.viewCardStyle == 23){
                if(firstMissIndex < 0){
                    firstMissIndex = index
                }
                oldPoints.add(any)
            }
        }

        if(masterRecommendList.isNotEmpty()) {
            newDataList.removeAll(oldPoints)
            // Only RecommendItem entries of the fetched list are inserted.
            newDataList.addAll(if (firstMissIndex < 0) newDataList.size else firstMissIndex, masterRecommendList.filterIsInstance<RecommendItem>())
        }

        return newDataList
    }

    override fun loadMoreDataList(): Observable<List<Any>> {
        // Raised before fetching and not lowered if the request fails.
        traceContext.pageIndex+=1
        return fetchRecommendItem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
    }

    override fun onDestroy() {
        super.onDestroy()
        mAudioPlayer.release()
    }

    override fun onStop() {
        super.onStop()
        stopVoice()
    }

    override fun startVoice(masterUid: Long, voiceUrl: String, onPlayEnd: () -> Unit) {
        // Without a network the callback still runs at once, so the caller can reset its playing
        // state.
        if(ArkUtils.networkAvailable()){
            mAudioPlayer.restartPlayAudio(voiceUrl, onPlayEnd)
        }else{
            ToastUtil.showToast("网络异常，请检查网络连接状态！")
            onPlayEnd.invoke()
        }

    }

    override fun stopVoice() {
        mAudioPlayer.stopPlayAudio()
    }



}
