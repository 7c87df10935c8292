/*
 * Loads a paged list of recommended masters for one game and skill, turns each page into list line
 * items and appends them to the recycler view. refresh resets paging, audio and dedup state and
 * then requests page 0, while loadFootMore requests the next page unless there is no more data.
 * Responses are handled on the main thread: masters already seen are dropped, the shared filter
 * popup params get the current skill and skill list, and the page counter advances only on
 * success. One audio player plays master voice samples and is stopped when the app goes to
 * background or the list becomes invisible. Event registration runs from onCreate to onDestroy.
 */
package com.duowan.kiwi.accompany.ui.presenter

import android.os.Bundle
import android.os.Parcelable

import com.duowan.HUYA.AccompanySkillProfile
import com.duowan.HUYA.MasterListItem
import com.duowan.HUYA.RecMasterListReq
import com.duowan.HUYA.RecMasterListRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.ui.PullFragment
import com.duowan.biz.util.DistinctHelper
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.duowan.kiwi.accompany.api.IAccompanyAudioPlayer
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.accompany.api.IMasterSkillFactory
import com.duowan.kiwi.accompany.api.entity.IFilterPopupParams
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listline.BaseRecycView
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.NetworkUtils

import de.greenrobot.event.Subscribe

import app.core.BaseListPresenter2
import app.core.ItemClickCallback
import app.core.ListUtils
import app.core.ServiceCenter2

class MasterListPresenter(
        val view: BaseRecycView,
        val mGameId: Int,
        val mSkillId: Int,
        // 榜单名称
        val mSectionName: String,
        val masterListListener: MasterListListener?
)
    : BaseListPresenter2(view) {
    companion object {
        const val TAG = "MasterListPresenter"
    }

    // 分页指针，每次请求成功后加一
    var mPageCount = 0
    /**
     * One player shared by every line item's event host; released in onDestroy, so it must not be
     * used after that.
     */
    private val mPlayer: IAccompanyAudioPlayer = ServiceCenter2.getService(IAccompanyComponent::class.java).createAudioPlayer()
    /**
     * Dedup key is the master uid, so a master returned again on a later page is dropped; cleared
     * on ReplaceAll so a refresh starts with nothing seen.
     */
    private val mDistinctUtil = DistinctHelper<MasterListItem, Long> { it.lMasterUid }
    /**
     * Every line item appended since the last refresh; its size is the offset used to number the
     * items of the next page.
     */
    private val mLoadedItemList = ArrayList<LineItem<out Parcelable, out ItemClickCallback>>()
    /**
     * The filter's skill id is set to this list's skill once at construction; the filter and
     * sorter are then sent with every request.
     */
    val mPopupParams: IFilterPopupParams = ServiceCenter2.getService(IAccompanyComponent::class.java).orderUI.
            filterPopupParams.also {
        it.currentMasterFilter.iSkillId = mSkillId
    }

    /**
     * 构建陪玩列表数据
     */
    private fun buildMasterSkillList(response: RecMasterListRsp, loadedItemListSize: Int): List<LineItem<out Parcelable, out ItemClickCallback>> {
        // The build offset is half the number of loaded items, e.g. 20 loaded items give 10.
        return ServiceCenter2.getService(IAccompanyComponent::class.java).iMasterSkillFactory.buildMasterSkillListNeedShowSkill(
                IMasterSkillFactory.MasterBuildParam(
                        response, loadedItemListSize/2
                ),
                object : IMasterSkillFactory.BaseMasterSkillEventHost {
                    override fun getFilterTagId(): String {
                        return mPopupParams.currentMasterFilter.sListTagId ?: ""
                    }

                    override fun getGameId(): String {
                        return mGameId.toString()
                    }

                    // 1-based position of a master across pages: index in this response plus one
                    // plus the items already loaded, e.g. the third master with 20 loaded gives
                    // 23. An id not found gives -1 + 1 + 20 = 20, and a null vMaster gives 21.
                    override fun getIndex(id: Long): Int {
                        return response.vMaster?.indexOfFirst {
                            it.lMasterUid == id
                        }?.plus(1)?.plus(loadedItemListSize) ?: (loadedItemListSize + 1)
                    }

                    override fun getSectionName(): String {
                        return mSectionName
                    }

                    override fun isPlayingAudio(audioUrl: String): Boolean {
                        return mPlayer.isPlaying(audioUrl)
                    }

                    // Works as a toggle: tapping the url that is playing stops it, any other url
                    // restarts playback with that url and refreshes the list again from the
                    // player's callback. The list is refreshed right away in both cases so the
                    // play state shows.
                    override fun startPlayAudio(audioUrl: String) {
                        if (mPlayer.isPlaying(audioUrl)) {
                            mPlayer.stopPlayAudio()
                        } else {
                            mPlayer.restartPlayAudio(audioUrl) {
                                mView.notifyDataSetChanged()
                            }
                        }
                        mView.notifyDataSetChanged()
                    }
                },
                // 显示技能标签, 只有在全部的情况下才显示（技能设置），选择具体技能的情况下，这个标签没有任何意义
                mPopupParams.currentSkillId == 0
        )
    }

    /**
     * 请求陪玩基础列表信息
     */
    private fun requestData(refreshType: PullFragment.RefreshType) {
        KLog.info(TAG, "[requestData] refreshType:$refreshType")

        // Resets before the request is built, so the request asks for page 0 and item numbering
        // starts at 1 again.
        if (refreshType == PullFragment.RefreshType.ReplaceAll) {
            // 刷新，page指针回到0，重组数据
            mPageCount = 0
            mPlayer.stopPlayAudio()
            mDistinctUtil.clear()
            ListUtils.clear(mLoadedItemList)
        }

        val req = RecMasterListReq().apply {
            tFilter = mPopupParams.currentMasterFilter
            tSorter = mPopupParams.currentMasterSorter
            iPage = mPageCount
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[requestData] req:$req")
        }

        object : AccompanyWupFunction.GetRecMasterList(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Both callbacks move to the main thread before touching the view or the shared
                // state.
                ThreadUtils.runOnMainThread {

                    KLog.error(TAG, "[requestData] onError error:$error")

                    // Errors are shown only on a full refresh; a failed LoadMore is only logged,
                    // and mPageCount stays the same, so the next load asks for the same page.
                    if (refreshType == PullFragment.RefreshType.ReplaceAll) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            mView.showLoadError()
                        } else {
                            mView.showNetError()
                        }
                    }
                }
            }

            override fun onResponse(response: RecMasterListRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)

                ThreadUtils.runOnMainThread {

                    if (response == null) {
                        KLog.error(TAG, "[requestData] onResponse response == null")

                        // As with errors, an empty state is shown only for a full refresh.
                        if (refreshType == PullFragment.RefreshType.ReplaceAll) {
                            mView.showDataEmpty()
                        }
                        return@runOnMainThread
                    }

                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[requestData] onResponse response:$response")
                    }

                    response.run {
                        // Keeps only masters not seen since the last refresh, so a master never
                        // shows twice across pages.
                        vMaster = ArrayList(mDistinctUtil.distinctWhenAppend(response.vMaster))
                        // 更新当前的技能
                        mPopupParams.currentSkillId = response.iCurSkillId
                        // 同步技能信息列表
                        vSkill = (vSkill?.distinctBy { it.iId }) as ArrayList<AccompanySkillProfile>?
                        mPopupParams.setSkillInfoList(response.vSkill)

                    }


                    // Built with the size before this page is added, so numbering continues after
                    // the earlier pages.
                    val accompanyLineItem = buildMasterSkillList(response, mLoadedItemList.size)
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[requestData] onResponse " +
                                "mLoadedItemList size:${mLoadedItemList.size}, accompanyLineItem size:${accompanyLineItem.size}, mPageCount:$mPageCount")
                    }
                    // An iHasMore of 1 marks the list as able to grow; any other value marks it
                    // complete.
                    mView.setIncreasable(response.iHasMore == 1)
                    mView.append(accompanyLineItem, refreshType == PullFragment.RefreshType.LoadMore)
                    ListUtils.addAll(mLoadedItemList, accompanyLineItem, false)

                    // Advanced only after a successful response, e.g. after pages 0 and 1 have
                    // loaded, the next LoadMore asks for page 2.
                    mPageCount++
                    masterListListener?.onDataRequestDone()
                }
            }

        }.execute()
    }

    override fun loadFootMore() {
        if (!hasMoreData) {
            KLog.info(TAG, "[loadFootMore] no more data")
            return
        }
        requestData(PullFragment.RefreshType.LoadMore)
    }

    override fun refresh() {
        // Without network, refresh shows the net error and sends nothing, leaving loaded data,
        // paging and audio as they were.
        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.error(TAG, "[refresh] network is unavailable")
            mView.showNetError()
            return
        }
        requestData(PullFragment.RefreshType.ReplaceAll)
    }

    override fun getLineEvent(): ItemClickCallback? = null

    override fun updateLineEventOnRestoreIfNeed(viewHolder: ViewHolder?, item: LineItem<*, *>?) = Unit

    @Suppress("UNUSED")
    @Subscribe
    fun onAppGround(appForeGround: BaseApp.ForegroundEvent) {
        KLog.info(TAG, "[onAppGround] mIsForeGround:${appForeGround.foreground}")
        // Only the move to background stops audio; coming back to foreground does not restart it.
        if (appForeGround.foreground == false) {
            // 切换到后台，暂停播放语音
            mPlayer.stopPlayAudio()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onCreate] register")
        }
        // Registration lets onAppGround receive foreground events; it is undone in onDestroy.
        ArkUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onDestroy] unregister and release mPlayer")
        }
        ArkUtils.unregister(this)
        // Released after unregistering, so no later foreground event reaches the released player.
        mPlayer.release()
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onInVisibleToUser] stop mPlayer")
        }
        // Stops any sample so audio does not keep playing while the list cannot be seen.
        mPlayer.stopPlayAudio()
    }

    /**
     * Called on the main thread after each successful page is appended; not called on errors or
     * null responses.
     */
    interface MasterListListener {
        fun onDataRequestDone()
    }


}
