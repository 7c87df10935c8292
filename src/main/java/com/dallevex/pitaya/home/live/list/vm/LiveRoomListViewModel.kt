/*
 * Loads pages of cards for one chat tab and flattens the response groups into display items, which
 * are published through a BehaviorSubject. fetchData sends the tab id, a paging token and the
 * current filter selection. A refresh resets the token, both duplicate sets and the last history
 * header, and saves the first filter group's selection so a later instance restores it in init.
 * Each group is mapped by its style number into item models, and the result is emitted as one
 * RefreshDataResult. quickTogetherGame separately loads one quick-entrance item into an image
 * view, and onCleared cancels all pending requests.
 */
package com.dallevex.pitaya.home.live.list.vm

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModel
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.HUYA.GetACQuickEntranceListReq
import com.duowan.HUYA.GetACQuickEntranceListRsp
import com.duowan.HUYA.GetAccompanyChatTabViewCardReq
import com.duowan.HUYA.GetAccompanyChatTabViewCardRsp
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.accompany.quickentrance.EntSrcType
import com.dallevex.pitaya.biz.mutex.node.jce.AcFilterConfig
import com.dallevex.pitaya.home.live.list.model.LiveBanner
import com.dallevex.pitaya.home.live.list.model.LiveBannerList
import com.dallevex.pitaya.home.live.list.model.LiveFastEnterList
import com.dallevex.pitaya.home.live.list.model.LiveReceptionistList
import com.dallevex.pitaya.home.live.list.model.LiveRoomHistoryTime
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem2
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItemInGroup
import com.dallevex.pitaya.home.live.tab.model.ChatTabId
import com.dallevex.pitaya.mvp.common.LocalStore
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

@SuppressLint("AvoidJavaCollection")
class LiveRoomListViewModel(val tab: ChatTabId) : ViewModel() {

    companion object {
        const val TAG = "LiveRoomListViewModel"
        const val TAB_CHAT_ID = "chatid"
    }

    /**
     * A style 24 group adds its header only when its time differs from this one, so consecutive
     * pages with the same time show a single header; a refresh clears it.
     */
    private var lastHistoryTime: LiveRoomHistoryTime? = null

    /**
     * Paging token sent with each request and replaced by the token in each response; a refresh
     * resets it to empty so paging starts over.
     */
    private var reqTracing: String? = ""

    /**
     * Keeps the latest result, so a subscriber that attaches late still receives the last page.
     */
    private val mutableData = BehaviorSubject.create<RefreshDataResult<Any>>()

    @get:SchedulerSupport(SchedulerSupport.IO)
    val data: Observable<RefreshDataResult<Any>> = mutableData

    private var lastRequest: Disposable? = null

    private val disposables = CompositeDisposable()

    /**
     * Persisted under a key that includes the tab id, so each tab remembers its own filter
     * selection across instances.
     */
    private var lastSelectedId: String by LocalStore(key = "LiveSelected" + tab.tabId, defaultValue = "")

    val filterConfig: AcFilterConfig

    init {
        filterConfig = AcFilterConfig.from(tab.filter?.vGroup, tab.filter?.vRcmd).apply {
            // Restores the saved selection into the first index node's group before any request is
            // built from the filter.
            indexNodes.firstOrNull()?.belongGroup?.group?.setSelect(lastSelectedId)
        }
    }

    /**
     * Holds items emitted since the last refresh; the filter keeps an item only when add returns
     * true, so a card that compares equal to one already shown is dropped from later pages.
     */
    private val distinctSet = mutableSetOf<LiveRoomListItem>()
    private val distinctSet2 = mutableSetOf<LiveRoomListItem2>()

    fun fetchData(refresh: Boolean, onFinish: ((success: Boolean, noMore: Boolean) -> Unit)? = null) {
        if (refresh) {
            reqTracing = ""
            distinctSet.clear()
            distinctSet2.clear()
            lastHistoryTime = null
            // Saves the sid of the first selected entry in the first group, or empty when nothing
            // is selected.
            lastSelectedId = filterConfig.indexNodes.firstOrNull()?.belongGroup?.group?.flatMapList
                ?.firstOrNull { it.isSelected }?.sid.orEmpty()
        }
        // Cancels a request that is still running, so a late response cannot emit over a newer
        // one.
        lastRequest?.dispose()
        lastRequest = sendRequest("pitaya_ui", "getAccompanyChatTabViewCard", GetAccompanyChatTabViewCardReq().apply {
            tId = WupHelper.getUserId()
            sTagId = tab.tabId
            sTracing = reqTracing
            iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).freeFlag
            tSelected = filterConfig.toSelectedResult()
        }, GetAccompanyChatTabViewCardRsp()).subscribe { rsp, error ->
            reqTracing = rsp?.sTracing

            val datas = mutableListOf<Any>()

            rsp?.vGroup?.forEach { group ->

                when (group.iStyle) {
                    // These styles become LiveRoomListItem2 rows and are deduplicated through
                    // distinctSet2.
                    23, 24, 29 -> {
                        group.vCard?.map { LiveRoomListItem2(it) }?.filter {
                            distinctSet2.add(it)
                        }?.let {
                            // style 24 carries a history time header taken from the group title
                            if (group.iStyle == 24) {
                                // Title text that does not parse as a long gives a history time of
                                // 0.
                                val historyTime = LiveRoomHistoryTime(group.tTitle?.tText?.sText?.toLongOrNull() ?: 0L)
                                if (historyTime != lastHistoryTime) {
                                    lastHistoryTime = historyTime
                                    datas.add(historyTime)
                                }
                            }
                            datas.addAll(it)
                        }
                    }

                    // These styles become LiveRoomListItem rows through distinctSet; the styles
                    // handled below are added without deduplication, and any unlisted style is
                    // skipped.
                    21, 22, 20 -> {
                        group.vCard?.map { LiveRoomListItem(it) }?.filter {
                            distinctSet.add(it)
                        }?.let {
                            datas.addAll(it)
                        }
                    }

                    26 -> {
                        LiveFastEnterList.from(group)?.let {
                            datas.add(it)
                        }
                    }

                    25 -> {
                        val list = group.vCard?.map {
                            LiveBanner(viewCard = it)
                        }
                        // An absent or empty card list adds no banner list.
                        if (!list.isNullOrEmpty()) {
                            datas.add(LiveBannerList(list))
                        }
                    }

                    27 -> {
                        LiveReceptionistList.from(group)?.let {
                            datas.add(it)
                        }
                    }

                    28 -> {
                        LiveRoomListItemInGroup.from(group)?.let {
                            datas.addAll(it)
                        }
                    }
                }
            }

            // Emitted even on error, together with the refresh flag and the error; a failed
            // response with no groups gives an empty list.
            mutableData.onNext(RefreshDataResult(refresh, datas, error))

            // The callback receives whether the request succeeded, and whether the page brought no
            // groups, which means there is nothing more to load.
            onFinish?.invoke(error == null, rsp?.vGroup.isNullOrEmpty())
        }
    }

    fun quickTogetherGame(view: SimpleDraweeView, onFinish: ((Boolean) -> Unit)? = null) {
        // Added to disposables rather than replacing an earlier request, so overlapping calls all
        // run until onCleared.
        disposables.add(sendRequest("pitaya_ui", "getACQuickEntranceList", GetACQuickEntranceListReq().apply {
            tId = WupHelper.getUserId()
            iSourceType = EntSrcType.LiveRoomList.value
            mpContext = mutableMapOf(TAB_CHAT_ID to "-1")
        }, GetACQuickEntranceListRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { rsp, error ->
                rsp?.vItem?.firstOrNull()?.let { item ->
                    ImageLoader.getInstance().displayImage(item.sIcon, view)
                    // Only the first returned item is bound; a click with an empty action does
                    // nothing.
                    view.onSingleClick {
                        if (!FP.empty(item.sAction)) {
                            KRouterCore.builderFromString(item.sAction).navigate(it.context)
                        }
                    }
                    view.visibility = View.VISIBLE
                } ?: run {
                    // No item in the response hides the view.
                    view.visibility = View.GONE
                }
                onFinish?.invoke(error != null)
            })
    }

    /**
     * Cancels the paging request and every quick-entrance request before the ViewModel is
     * released.
     */
    override fun onCleared() {
        lastRequest?.dispose()
        disposables.dispose()
        super.onCleared()
    }
}
