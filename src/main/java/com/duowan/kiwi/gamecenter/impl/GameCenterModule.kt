/*
 * Implements the game center service. It builds and checks the list items and the info panel that
 * show game cards, and it turns card data into numeric type codes. It wraps each remote
 * game-center request so the reply reaches a DataCallback as either success or error. It restarts
 * queued downloads from the Wi-Fi auto-download list, and it runs the tips card shown on search
 * results. A search refresh gathers category ids, sends one tips request keyed by time, caches the
 * reply and pushes it to the registered tips cards; a card only shows the reply when its tag class
 * matches the reply's beyond class.
 */
package com.duowan.kiwi.gamecenter.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.GameCenter.GameCardDetail
import com.duowan.GameCenter.GameCardInfo
import com.duowan.GameCenter.GameCardReq
import com.duowan.GameCenter.GameCardResp
import com.duowan.GameCenter.GameDetail
import com.duowan.GameCenter.GameDlInterceptEduResp
import com.duowan.GameCenter.GameDlMindInstallResp
import com.duowan.GameCenter.GameInfo
import com.duowan.GameCenter.GameInfoByVidResp
import com.duowan.GameCenter.GameLiveAlertResp
import com.duowan.GameCenter.GameRankListV2Resp
import com.duowan.GameCenter.GameWelfareInfo
import com.duowan.GameCenter.GetHotGameRecommendRsp
import com.duowan.GameCenter.GetHyAppGlobalConfigRsp
import com.duowan.GameCenter.GetIfReserveGameRsp
import com.duowan.GameCenter.GetSearchCardRsp
import com.duowan.GameCenter.MyGameDownloadGameId
import com.duowan.GameCenter.MyGameRedDotResp
import com.duowan.GameCenter.PickGameWelfareResp
import com.duowan.GameCenter.ReportSysMsgReadEventRsp
import com.duowan.HUYA.SSGameInfo
import com.duowan.HUYA.SearchTagInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.ILaunchAppModule
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil
import com.duowan.kiwi.gamecenter.api.GamePushInfo
import com.duowan.kiwi.gamecenter.api.IGameCenterModule
import com.duowan.kiwi.gamecenter.api.IGameCenterUi
import com.duowan.kiwi.gamecenter.api.ISearchGameTipsCard
import com.duowan.kiwi.gamecenter.api.SearchGameTipsCardInfo
import com.duowan.kiwi.gamecenter.api.callback.SearchGameTipsInfoCallback
import com.duowan.kiwi.gamecenter.impl.view.GameCenterInfoPanel
import com.duowan.kiwi.gamecenter.impl.view.SearchGameTipsCardImpl
import com.duowan.kiwi.gamecenter.impl.viewcomponent.GameCenterBannerComponent
import com.duowan.kiwi.gamecenter.impl.viewcomponent.GameCenterChannelComponent
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction.GameCenterUiWupFunction
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction.GameDownloadUiWupFunction
import com.duowan.kiwi.gamedownload.GameDownloadConstants
import com.duowan.kiwi.gamedownload.GameDownloadEvent
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.LocalGameInfo
import com.duowan.kiwi.listframe.component.BaseViewObject
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import app.core.ComponentTypeKeys
import app.core.DownloadUtils
import app.core.ItemClickCallback
import app.core.MapUtils
import app.core.ReactGameCenterHelper
import app.core.ListUtils
import app.core.ServiceCenter2
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registered through the service annotation. Besides the tips-card state kept in the fields below,
 * each network method creates its own anonymous request object whose callbacks translate the reply
 * for the caller.
 */
@Service
class GameCenterModule : AbsXService(), IGameCenterModule {
    /**
     * Created lazily by getUIBinder and then reused; setWelfareCountdownProperty reads it through
     * that method.
     */
    private var mUI: IGameCenterUi? = null

    private var first = true
    /**
     * Last tips info produced by a search refresh. It is cleared at each refresh and replayed by
     * insertGameTipsCard, so a card inserted after the reply arrived still shows it.
     */
    private var searchGameTipsCardInfoCache: SearchGameTipsCardInfo? = null
    /**
     * Pairs the elapsed-realtime key of the newest tips request with its callback. A reply
     * carrying a different key is ignored, and the pair is set to null once a reply has been
     * delivered.
     */
    private var tipsInfoCallback: Pair<Long, SearchGameTipsInfoCallback>? = null
    /**
     * Tips cards keyed by the tag class given to insertGameTipsCard. Weak references let a card's
     * view be collected; collected entries are skipped when updates are pushed.
     */
    private val viewRefs = HashMap<Class<*>, WeakReference<ISearchGameTipsCard>>()

    companion object {
        const val TAG = "GameCenterModule"
    }

    /**
     * Starts with an empty card list, so checkGameCenterItemIsEmpty reports true until
     * setGameCenterItemVo supplies cards.
     */
    override fun getGameCenterItem(): LineItem<BaseViewObject, ItemClickCallback> {
        return LineItemBuilder<BaseViewObject, ItemClickCallback>().setLineViewType(GameCenterBannerComponent::class.java).setViewObject(GameCenterBannerComponent.ViewObject(ArrayList())).build()
    }

    override fun setGameCenterItemVo(lineItem: LineItem<BaseViewObject, ItemClickCallback>, gameCardDetails: ArrayList<GameCardDetail>?) {
        // Replaces the whole view object instead of editing its list; passing a null or empty list
        // leaves the item counted as empty.
        lineItem.setViewObject(GameCenterBannerComponent.ViewObject(gameCardDetails))
    }

    override fun isGameCenterViewType(obj: Any?): Boolean {
        // Matches by the banner component's view type, so channel items built below do not count.
        return ComponentTypeKeys.isViewTypeOf(GameCenterBannerComponent::class.java, obj)
    }

    override fun isGameCenterViewHolder(viewHolder: ViewHolder?): Boolean {
        return viewHolder is GameCenterBannerComponent.GameCenterHolder
    }

    override fun tryPlayCurrentItem(gameCenterHolder: ViewHolder?) {
        // Holders of any other type are ignored, so callers may pass whatever holder is at hand.
        if (gameCenterHolder is GameCenterBannerComponent.GameCenterHolder) {
            gameCenterHolder.tryPlayCurrentItem()
        }
    }

    override fun onInVisible(gameCenterHolder: ViewHolder?) {
        if (gameCenterHolder is GameCenterBannerComponent.GameCenterHolder) {
            gameCenterHolder.onInVisible()
        }
    }

    override fun checkGameCenterItemIsEmpty(item: LineItem<out Parcelable, out ItemClickCallback>?): Boolean {
        // True for a null item, for an item holding another kind of view object, or for a banner
        // object with an empty card list. False only when banner cards are present.
        return !(item?.lineItem is GameCenterBannerComponent.ViewObject && !FP.empty((item.lineItem as GameCenterBannerComponent.ViewObject).mGameCardDetails))
    }

    override fun getNewGameCenterChannelItem(): LineItem<BaseViewObject, ItemClickCallback> {
        return LineItemBuilder<BaseViewObject, ItemClickCallback>().setLineViewType(GameCenterChannelComponent::class.java).setViewObject(GameCenterChannelComponent.ViewObject()).build()
    }

    override fun updateGameCenterChannelItemVo(lineItem: LineItem<BaseViewObject, ItemClickCallback>, gameCardDetail: GameCardDetail?) {
        lineItem.setViewObject(GameCenterChannelComponent.ViewObject(gameCardDetail))
    }

    override fun checkGameCenterChannelItemIsEmpty(item: LineItem<out Parcelable, out ItemClickCallback>?): Boolean {
        // True unless the item holds a channel view object with a non-null card detail; a null
        // item also counts as empty.
        return !(item?.lineItem is GameCenterChannelComponent.ViewObject && (item.lineItem as GameCenterChannelComponent.ViewObject).mGameCardDetail != null)
    }

    override fun isGameCenterChannelItemComponent(lineItem: LineItem<*, *>?): Boolean {
        return ComponentTypeKeys.isViewTypeOf(GameCenterChannelComponent::class.java, lineItem)
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun getUIBinder(): IGameCenterUi {
        // The first binder created is kept and returned on every later call.
        mUI = if (mUI != null) mUI else GameCenterUiImpl()
        return mUI!!
    }

    override fun attachGameCenterPanelToParent(parentView: ViewGroup): View {
        // Inflated without attaching and then appended, so the panel becomes the parent's last
        // child; the returned view is what updateGameCenterPanelData expects to receive.
        val view = LayoutInflater.from(parentView.context).inflate(R.layout.hyui_baselib_view_game_center_info_panel, parentView, false)
        parentView.addView(view)
        return view
    }

    override fun updateGameCenterPanelData(gameCenterView: View, cardDetailList: MutableList<GameCardDetail>) {
        // Does nothing unless the view really is the info panel type, for example if the layout
        // root were changed.
        if (gameCenterView is GameCenterInfoPanel) {
            gameCenterView.updateData(cardDetailList)
        }
    }

    /**
     * Needs gameCardInfo, gameResourceInfo and gameWelfareInfo all present, and post status is
     * tested before card type. For example, postStatus 2 gives 5 whatever the card type;
     * postStatus 0 with cardType 2 and welfareType 2 gives 3; cardType 2 with welfareType 9 stays
     * 4.
     */
    override fun getGameCardType(cardDetail: GameCardDetail?): Int {
        // 4 marks an invalid card; other values follow the post status, card type and welfare type
        var gameCardType = 4
        if (cardDetail != null && isGameCardDetailValid(cardDetail)) {
            val cardInfo = cardDetail.gameCardInfo
            if (cardInfo.postStatus == 2) {
                gameCardType = 5
            } else if (cardInfo.postStatus == 3) {
                gameCardType = 6
            } else if (cardInfo.cardType == 1) {
                gameCardType = 1
            } else if (cardInfo.cardType == 2) {
                val gameWelfareInfo = cardDetail.gameWelfareInfo
                if (gameWelfareInfo != null) {
                    if (gameWelfareInfo.welfareType == 1) {
                        gameCardType = 2
                    } else if (gameWelfareInfo.welfareType == 2) {
                        gameCardType = 3
                    }
                }
            }
        }
        return gameCardType
    }

    override fun getGameCardLiveAlertList(req: GameCardReq, callback: DataCallback<GameLiveAlertResp>) {
        // Timed from here, before the request is built, so the reported cost includes building and
        // sending.
        val startTime = System.currentTimeMillis()
        // First monitor report, sent before the request goes out: code 0, zero cost, no game list
        // and a trailing true flag; the completion report below passes false instead.
        ServiceCenter2.getService(IGameDownloadHelper::class.java).gameDownloadMonitor.interfaceMonitor(0, "getGameCardLiveAlertList", 0, "", req.pid, "", "liveroom-gameinvitation", "", null, true)

        val wupFunction = object : GameCenterUiWupFunction.getGameCardLiveAlertList(req) {
            override fun onResponse(response: GameLiveAlertResp?, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                KLog.info(TAG, "getGameCardLiveAlertList response:$response")
                val endTime = System.currentTimeMillis()
                val costTime = endTime - startTime

                // Collects the download fields of each returned card for the monitor. Missing
                // resource info falls back to id 0 and empty strings, so every card still adds one
                // entry.
                val gameInfoList = java.util.ArrayList<GameInfo>()
                response?.gameCardDetailList?.run {
                    if (this.size > 0) {
                        this.forEach { it ->
                            val info = GameInfo()
                            info.gameId = it.gameResourceInfo?.gameId ?: 0
                            info.gameUrl = it.gameResourceInfo?.adrDownloadUrl ?: ""
                            info.FileMd5 = it.gameResourceInfo?.adrFileMd5 ?: ""
                            info.apkSize = it.gameResourceInfo?.adrFileSize ?: ""
                            ListUtils.add(gameInfoList, info)
                        }
                    }
                }

                // A missing response or result header is reported to the monitor as -1. The
                // callback still receives the response unchanged, even a null one or one with a
                // nonzero code.
                val resCode = response?.response?.res ?: -1
                ServiceCenter2.getService(IGameDownloadHelper::class.java).gameDownloadMonitor.interfaceMonitor(resCode, "getGameCardLiveAlertList", costTime, "", req.pid, "", "liveroom-gameinvitation", "", gameInfoList, false)
                callback.onResponseInner(response, isFromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                val endTime = System.currentTimeMillis()
                val costTime = endTime - startTime

                // Every error reports -1 to the monitor and code 0 to the callback, using the
                // exception message when one exists.
                ServiceCenter2.getService(IGameDownloadHelper::class.java).gameDownloadMonitor.interfaceMonitor(-1, "getGameCardLiveAlertList", costTime, "", req.pid, "", "liveroom-gameinvitation", "", null, false)
                if (error != null) {
                    callback.onErrorInner(0, error.message, isFromCache)
                } else {
                    callback.onErrorInner(0, "onError", isFromCache)
                }
            }

        }
        // Executed with the request's default cache behaviour, unlike the other requests here,
        // which pass NetOnly.
        wupFunction.execute()

        // Runs after execute and hands the request object to the live info module under the room
        // pid.
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.pid, wupFunction)
    }

    override fun getGameCardList(liveGid: Int, pid: Long, callback: DataCallback<ArrayList<GameCardDetail>>) {
        val wupFunction = object : GameCenterUiWupFunction.getGameCardList(liveGid, pid) {
            override fun onResponse(response: GameCardResp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A null response becomes error -1 and nothing is delivered.
                if (response == null) {
                    callback.onErrorInner(-1, "response is null", fromCache)
                    return
                }

                // A missing result header is treated as success; only a present nonzero code
                // becomes an error, and that code is passed on.
                val resCode = response.response?.res
                if (resCode != null && resCode != 0) {
                    callback.onErrorInner(resCode, " resCode=$resCode", fromCache)
                    KLog.info(TAG, "getGameCardList, resCode=$resCode")
                    return
                }
                // Countdown properties are attached before the caller receives the list.
                setWelfareCountdownProperty(response.gameCardDetailList)
                callback.onResponseInner(response.gameCardDetailList, fromCache)
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Network errors always surface as code 0 with a fixed message, dropping the
                // exception text.
                callback.onErrorInner(0, "onError", fromCache)
            }
        }
        wupFunction.execute(CacheType.NetOnly)
    }

    /**
     * Keeps only the cards for which the UI binder's needBindTime holds, maps them to their
     * welfare info and hands each to WelfareTimeCenter.setCountdownProperty. Nothing is returned,
     * and a null list does nothing.
     */
    override fun setWelfareCountdownProperty(gameCardDetails: List<GameCardDetail>?) {
        gameCardDetails?.let {
            //首先筛选出需要绑定时间的礼包
            val needBindTimeGiftList = mutableListOf<GameCardDetail>().apply {
                addAll(gameCardDetails.filter {
                    getUIBinder().needBindTime(it)
                })
            }.let {
                return@let it.map { gameCardDetail ->
                    return@map gameCardDetail.gameWelfareInfo
                }
            }
            //给需要绑定时间的礼包添加属性
            for (gameWelfareInfo in needBindTimeGiftList) {
                WelfareTimeCenter.setCountdownProperty(gameWelfareInfo)
            }
        }
    }

    /**
     * getGameCardType relies on this check; getGameCardDisplayType does not call it and needs only
     * gameCardInfo.
     */
    override fun isGameCardDetailValid(cardDetail: GameCardDetail): Boolean = cardDetail.gameCardInfo != null && cardDetail.gameResourceInfo != null && cardDetail.gameWelfareInfo != null

    /**
     * Follows the same order as getGameCardType but gives different codes: postStatus 2 gives 5,
     * postStatus 3 gives 6, cardType 1 gives 3, and cardType 2 defers to the welfare show type.
     * For example, cardType 2 with welfareShowType 1 returns 1, and with welfareShowType 0 it
     * returns 4. A null card or null card info returns 4.
     */
    override fun getGameCardDisplayType(cardDetail: GameCardDetail?): Int {
        var cardDisplayType = 4

        val cardInfo: GameCardInfo = cardDetail?.gameCardInfo ?: return 4
        when {
            cardInfo.postStatus == 2 -> {
                cardDisplayType = 5
            }
            cardInfo.postStatus == 3 -> {
                cardDisplayType = 6
            }
            cardInfo.cardType == 1 -> {
                cardDisplayType = 3
            }
            cardInfo.cardType == 2 -> {
                cardDisplayType = getGameCardViewTypeByWelfare(cardInfo, cardDetail.gameWelfareInfo)
            }
            else -> {
                KLog.error(TAG, "getGameCardDisplayType, invalid cardType:" + cardInfo.cardType)
            }
        }

        return cardDisplayType
    }

    private fun getGameCardViewTypeByWelfare(cardInfo: GameCardInfo, gameWelfare: GameWelfareInfo?): Int {
        // A missing welfare object returns 4 without looking at the show type.
        if (gameWelfare == null) {
            KLog.error(TAG, "getGameCardViewTypeByWelfare, gameWelfare is null")
            return 4
        }

        // only show types 1 and 2 are used as they are, anything else falls back to 4
        return if (cardInfo.welfareShowType == 1 || cardInfo.welfareShowType == 2) {
            cardInfo.welfareShowType
        } else {
            KLog.error(TAG, "getGameCardDisplayType, cardInfo.welfareShowType=${cardInfo.welfareShowType} is invalid")
            4
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    override fun startGameCenterDownloads() {
        val downloadlist = getWifiAutoDownload()
        downloadlist?.apply {
            sortDownloadList(this)
            for (index in 0..lastIndex) {
                // Reads by index with a null default, so null entries are skipped instead of
                // throwing.
                val item = ListUtils.get(this, index, null)
                if (item != null) {
                    KLog.info("getWifiAutoDownloadListItem", "item: $index $item")
                }

                item?.apply {
                    if (this.status == 3 || this.status == -1 && !FP.empty(this.url)) {
                        KLog.info(TAG, "start download: ${this.gameName}")
                        this.isShowInterceptDialog = false
                        doDownload(this)
                    }
                }
            }
        }
    }

    /**
     * Unlike startGameCenterDownloads, statuses 3, -1 and 6 all qualify, every entry needs a URL
     * longer than five characters, and the intercept dialog flag is left as stored.
     */
    override fun wifiAutoStartDownload() {
        val downloadlist = getWifiAutoDownload()
        downloadlist?.apply {
            sortDownloadList(this)
            for (item in this) {
                item.apply {
                    when (this.status) {
                        3, -1, 6 -> {
                            if (!FP.empty(this.url) && this.url.length > 5) {
                                KLog.info(TAG, "onChangeToWifi start download: ${this.gameName}, status:${this.status}")
                                doDownload(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The lock covers only this read. Sorting and iterating by the callers happen after it
     * returns, outside the lock.
     */
    @Synchronized
    override fun getWifiAutoDownload(): CopyOnWriteArrayList<LocalGameInfo>? {
        return ServiceCenter2.getService(IGameDownloadHelper::class.java).wifiAutoDownloadHelper.wifiAutoDownloadList
    }

    /**
     * True when any auto-download entry whose gameId equals the argument has status 2; a null list
     * gives false.
     */
    private fun checkReadyApkByGameId(gameId: Int): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "checkReadyApkByGameId()")
        }
        val guideList = getWifiAutoDownload()
        guideList?.apply {
            for (item in guideList) {
                if (gameId == item.gameId) {
                    KLog.debug(TAG, "gameId: $gameId, status: ${item.status}")
                    if (item.status == 2) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Same test as checkReadyApkByGameId but matched on the custom tag, and the status must also
     * be 2.
     */
    private fun checkReadyApkByTag(customTag: String): Boolean {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "checkReadyApkByTag $customTag")
        }

        val guideList = getWifiAutoDownload()
        guideList?.apply {
            for (item in guideList) {
                if (customTag == item.customTag && item.status == 2) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds the download info and starts it in the current activity. When the item has no tag,
     * the tag falls back to a key made from the ids, package name and URL. Readiness is checked by
     * gameId when it is positive, else by baseGameId, else by the tag. For example, gameId 0 and
     * baseGameId 12 look for entries whose gameId is 12.
     */
    private fun doDownload(item: LocalGameInfo) {
        val customTag = if (!FP.empty(item.customTag)) {
            item.customTag
        } else {
            GameDownloadUtils.getDownloadKey(item.gameId, item.baseGameId, item.packageName, item.url)
        }

        val hasReadyApk = if (item.gameId > 0) {
            checkReadyApkByGameId(item.gameId)
        } else if (item.baseGameId > 0) {
            checkReadyApkByGameId(item.baseGameId)
        } else {
            checkReadyApkByTag(customTag)
        }

        // An entry already at status 2 turns auto-install off, so only downloads without such an
        // entry install on completion.
        val needAutoInstall = !hasReadyApk
        val info = GameDownloadObjectUtil.transformation(item)
        info.setNeedAutoInstall(needAutoInstall)
        info.customTag = customTag
        // Derived from the converted info after the tag is set, with the second argument false.
        info.downloadType = GameDownloadConstants.getDownloadActionType(info, false)
        info.setIsShownNetworkDialog(true)

        KLog.info(TAG, "area: %d", item.downloadArea)

        KLog.info(TAG, "ready continue download localGameInfo $item")
        KLog.info(TAG, "ready continue download appdownloadinfo $info")

        // The continue event is sent before the download is handed to the launch module.
        reportContinueDownloadEvent(info)
        val launchAppModule = ServiceCenter2.getService(ILaunchAppModule::class.java)
        launchAppModule.appDownloadAndInstall(BaseApp.gStack.currentActivity as Activity, info, null)
    }

    /**
     * Orders larger download categories first. For example, areas that map to categories 3 and 1
     * put the category-3 item ahead. An exception from the sort is caught and only logged.
     */
    private fun sortDownloadList(list: CopyOnWriteArrayList<LocalGameInfo>) {
        try {
            // 下载分类值大的排在前面
            list.sortWith(Comparator { item1, item2 ->
                GameDownloadConstants.getDownloadCategory(item2.downloadArea) - GameDownloadConstants.getDownloadCategory(item1.downloadArea)
            })
        } catch (e: Exception) {
            KLog.error(TAG, "sortDownloadList error")
        }
    }

    private fun reportContinueDownloadEvent(info: AppDownloadInfo) {
        // Reason 3 is sent when the area counts as unavailable, the package is not installed, or
        // the download type is not a stopped one. Only an available, installed and stopped
        // download sends 11.
        var reason = 3

        if (GameDownloadConstants.isUnavailableStatus(info.downloadArea) || !DownloadUtils.isAppInstalled(BaseApp.gContext, info.packageName) || !GameDownloadConstants.isStoppedStatus(info.downloadType)) {
            ArkUtils.send(GameDownloadEvent(info, reason))
            return
        }

        reason = 11
        ArkUtils.send(GameDownloadEvent(info, reason))
    }

    override fun enterGameCenterDetail(activity: Activity, fromID: String, gameId: Int, gameName: String?, gid: Int, cardName: String?) {
        // Non-positive game ids are ignored and nothing is opened.
        if (gameId <= 0) {
            return
        }
        ReactGameCenterHelper.openGameCenterDetail(activity, fromID, gameId, gameName, gid, cardName)
    }

    override fun getGameIdFromEnterGameCenterDetailUrl(url: String?): String? {
        return ReactGameCenterHelper.getGameIdFromEnterGameCenterDetailUrl(url)
    }

    override fun getGameInfoByVid(vid: Long, callback: DataCallback<GameDetail>) {
        val wupFunction = object : GameCenterUiWupFunction.getGameInfoByVid(vid) {

            override fun onResponse(response: GameInfoByVidResp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A null response or a missing gameDetail reports -1 and a nonzero result code
                // reports that code; otherwise only the detail is delivered, not the whole
                // response.
                if (response?.gameDetail == null) {
                    callback.onErrorInner(-1, "response is invalid", fromCache)
                    return
                }

                val resCode = response.response?.res
                if (resCode != null && resCode != 0) {
                    callback.onErrorInner(resCode, " resCode=$resCode", fromCache)
                    KLog.info(TAG, "getGameInfoByVid, resCode=$resCode")
                    return
                }
                callback.onResponseInner(response.gameDetail, fromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                callback.onErrorInner(0, "onError", isFromCache)
            }
        }
        wupFunction.execute(CacheType.NetOnly)
    }

    override fun isGameDetailValid(gameDetail: GameDetail?): Boolean {
        // False for null, for missing base or resource info, for a game name equal to the empty
        // string, or for a zero id in either part.
        return !(gameDetail?.gameBaseInfo == null || FP.eq(gameDetail.gameBaseInfo.gameName, "") || gameDetail.gameBaseInfo.gameId == 0 || gameDetail.gameResourceInfo == null || gameDetail.gameResourceInfo.gameId == 0)
    }

    override fun onSearchRefreshReplaceAll(data: MutableList<*>?) {
        // Clears the cache and pushes null to every registered card before anything else, so old
        // tips disappear even when data is null or yields no category.
        searchGameTipsCardInfoCache = null
        updateGameTipsCardByLast(false)
        if (data == null) {
            return
        }

        val listCategoryId = ArrayList<Int>()

        var gameListResult: List<*>? = null // 游戏列表
        var tagInfo: SearchTagInfo? = null // 所属分区
        // Picks the game list, meaning a list whose first element is SSGameInfo, and the tag info.
        // When several qualify, the last one of each wins.
        for (any in data) {
            if (any is List<*> && any.size > 0) {
                if (ListUtils.get(any, 0, null) is SSGameInfo) {
                    gameListResult = any
                    continue
                }
            }
            if (any is SearchTagInfo) {
                tagInfo = any
            }
        }

        // 分区
        val searchTagCategoryID = getSearchTagCategoryID(tagInfo)
        if (searchTagCategoryID >= 0) {
            ListUtils.add(listCategoryId, searchTagCategoryID)
        }

        // 游戏列表
        if (gameListResult != null && gameListResult.isNotEmpty()) {
            for (any in gameListResult) {
                if (any is SSGameInfo) {
                    val categoryId = any.iGameId
                    // Negative ids and duplicates are skipped. For example, tag category 5 and
                    // games 5, 7, 7 give [5, 7].
                    if (categoryId >= 0 && !ListUtils.contains(listCategoryId, categoryId)) {
                        ListUtils.add(listCategoryId, categoryId)
                    }
                }
            }
        }

        if (listCategoryId.size > 0) {
            // The reply's beyond class decides which tagged card shows it: a category equal to the
            // tag's gives SearchTagInfo, anything else gives SSGameInfo. A null reply caches null
            // and still triggers an update with hasData true.
            getSearchGameTipsCardInfoByKey(listCategoryId, SearchGameTipsInfoCallback { info ->
                info?.beyond = if (info?.mCategoryId == searchTagCategoryID) SearchTagInfo::class.java else SSGameInfo::class.java
                searchGameTipsCardInfoCache = info
                updateGameTipsCardByLast(true)
            })
        }
    }

    /**
     * Returns the id of the first non-null entry that is zero or more. Returns -1 when the tag
     * info or its list is missing, or when no entry qualifies.
     */
    private fun getSearchTagCategoryID(tagInfo: SearchTagInfo?): Int {
        var tagCategoryID = -1
        val vGameInfoList = tagInfo?.vGameLiveList
        if (vGameInfoList != null && vGameInfoList.isNotEmpty()) {
            for (info in vGameInfoList) {
                if (info != null && info.iGameId > -1) {
                    tagCategoryID = info.iGameId
                    break
                }
            }
        }
        return tagCategoryID
    }

    private fun createSearchGameTipsCard(activity: Activity, runOnEndAnimation: Runnable? = null): ISearchGameTipsCard {
        return SearchGameTipsCardImpl(activity, runOnEndAnimation = runOnEndAnimation)
    }

    /**
     * Sends a one-id tips request and posts the result to the main thread. It shares the single
     * request slot with search refreshes, so whichever request starts later causes the earlier
     * one's reply to be dropped.
     */
    override fun getSearchGameOfficialGameInfo(gameId: Int, callback: SearchGameTipsInfoCallback?) {
        val listCategoryId = ArrayList<Int>()
        ListUtils.add(listCategoryId, gameId)
        getSearchGameTipsCardInfoByKey(listCategoryId, SearchGameTipsInfoCallback { info -> ThreadUtils.runOnMainThread(Runnable { callback?.onUpdate(info) }) })
    }

    /**
     * Returns quietly for null arguments, a negative index, or a call made off the main thread.
     * Reuses the first child of root that implements ISearchGameTipsCard; otherwise it creates a
     * card, clears it with null and inserts it at index.
     */
    override fun insertGameTipsCard(activity: Activity?, root: ViewGroup?, index: Int, tag: Class<*>?, runOnEndAnimation: Runnable?) {
        if (activity == null) {
            return
        }
        if (root == null) {
            return
        }
        if (tag == null) {
            return
        }
        if (index < 0) {
            return
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return
        }
        val childCount = root.childCount
        var tipsView: ISearchGameTipsCard? = null

        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = root.getChildAt(i)
                if (child is ISearchGameTipsCard) {
                    tipsView = child
                    break
                }
            }
        }

        if (tipsView == null) {
            tipsView = createSearchGameTipsCard(activity, runOnEndAnimation)
            tipsView.update(null)
            root.addView(tipsView as View, index)
        }

        // Registering a different card under the same tag replaces the earlier one; a card that is
        // already registered stays as it is.
        if (viewRefs[tag]?.get() != tipsView) {
            viewRefs[tag] = WeakReference(tipsView)
        }

        // Replays the cached info without reporting a show, because hasData is false.
        updateGameTipsCardByLast(false)
    }

    private fun updateGameTipsCardByLast(hasData: Boolean) {
        tryShowGameTipCard(hasData, searchGameTipsCardInfoCache)
    }

    /**
     * Posts to the main thread. Each live card receives info only when info's beyond equals that
     * card's tag, and every other card receives null.
     */
    private fun tryShowGameTipCard(hasData: Boolean, info: SearchGameTipsCardInfo?) {
        BaseApp.runOnMainThread(Runnable {
            for ((key, value) in viewRefs) {
                val tipsCard = value?.get()
                if (tipsCard != null) {
                    val showInfo = if (info != null && info.beyond == key) {
                        info
                    } else {
                        null
                    }
                    // The type returned by the card's update decides whether a show is reported;
                    // shows are reported only when hasData is true.
                    val type = tipsCard.update(showInfo)
                    if (hasData) {
                        reportGameTipsShow(type, showInfo)
                    }
                }
            }
        })
    }

    private fun getSearchGameTipsCardInfoByKey(listCategoryId: ArrayList<Int>, callback: SearchGameTipsInfoCallback) {
        // The key is the current elapsed realtime. Storing the pair replaces any pending callback,
        // so only the newest request's reply reaches its caller.
        val key = SystemClock.elapsedRealtime()
        tipsInfoCallback = Pair(key, callback)
        requestSearchGameTips(key, listCategoryId)
    }

    private fun requestSearchGameTips(key: Long, listCategoryId: ArrayList<Int>) {
        object : GameCenterUiWupFunction.GetSearchCard(listCategoryId) {
            /**
             * Type 1 needs an action URL, taking the Android one first and then the common one,
             * plus a background URL. Types 2 and 3 copy the game card fields, and the text fills
             * both the welfare title and the description. A missing part, or any other type,
             * returns null.
             */
            private fun createTipsInfoFromRsp(rsp: GetSearchCardRsp, key: Long): SearchGameTipsCardInfo? {
                val info = SearchGameTipsCardInfo()
                info.mCategoryId = rsp.categoryId
                val type = rsp.SearchCardType
                info.mType = type
                info.cacheKey = key
                when (type) {
                    1 -> {
                        val recommendCard = rsp.searchRecommendCardRsp?.adrDumpUrl?.takeIfNotBlank()
                            ?: rsp.searchRecommendCardRsp?.commonDumpUrl?.takeIfNotBlank()
                            ?: return null
                        val bgUrl = rsp.searchRecommendCardRsp?.recommendUrl?.takeIfNotBlank() ?: return null
                        info.mActivityAction = recommendCard
                        info.mActivityBgUrl = bgUrl
                    }
                    2,
                    3 -> {
                        val gameCardPsp = rsp.searchGameCardPsp ?: return null
                        val des = gameCardPsp.text
                        info.mWelfareTitle = des
                        info.mWelfareObjects = gameCardPsp.listWelfareInfo
                        info.mGameVersionCode = gameCardPsp.adrVersionCode
                        info.mDes = des
                        info.mGameIconUrl = gameCardPsp.gameIcon
                        info.mGameName = gameCardPsp.gameName
                        info.mGameDownloadUrl = gameCardPsp.adrDownloadUrl
                        info.mGamePostStatus = gameCardPsp.gamePostStatus
                        info.mGameID = gameCardPsp.gameId
                        info.mGamePackageName = gameCardPsp.adrBundleId
                        info.userReserveStatus = gameCardPsp.ifReserve == 1
                        info.mFileMd5 = gameCardPsp.adrFileMd5
                        info.joint = gameCardPsp.joint
                    }
                    else -> {
                        return null
                    }
                }
                return info
            }

            override fun onResponse(response: GetSearchCardRsp?, isFromCache: Boolean) {
                // A reply whose key is no longer current is dropped. After delivery the slot is
                // cleared so nothing more arrives for that key. A null response delivers null.
                val subCallback = tipsInfoCallback ?: return
                if (subCallback.first != key) {
                    return
                }
                val info = if (response != null) {
                    createTipsInfoFromRsp(response, key)
                } else {
                    null
                }
                subCallback.second.onUpdate(info)
                tipsInfoCallback = null
            }

            override fun onError(error: DataException?, transporter: Transporter<*, *>?) {
                super.onError(error, transporter)
                // Errors deliver null to the current callback, under the same key check as
                // replies.
                val subCallback = tipsInfoCallback ?: return
                if (subCallback.first != key) {
                    return
                }
                subCallback.second.onUpdate(null)
                tipsInfoCallback = null
            }
        }.execute(CacheType.NetOnly)
    }

    private fun reportGameTipsShow(type: Int, info: SearchGameTipsCardInfo?) {
        // Skips a null info or a non-positive card type, then reports the category id, the game id
        // and the mapped card type as event properties.
        if (info == null) {
            return
        }
        if (type <= 0) {
            return
        }

        val sCategoryId = info.mCategoryId.toString() // 分区
        val sGameId = info.mGameID.toString() // 游戏id
        val sType = SearchGameTipsCardInfo.getReportCardType(type).toString() // 卡片类型

        val map = HashMap<String, String>()
        MapUtils.put(map, "gid", sCategoryId)
        MapUtils.put(map, "gameid", sGameId)
        MapUtils.put(map, "card_type", sType)
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/show/game/search_result", map)
    }

    /**
     * Turns blank strings into null so the elvis chains above fall through to the next URL.
     */
    private fun String.takeIfNotBlank(): String? {
        return if (this.isNullOrBlank()) null else this
    }

    override fun queryGameDlInterceptEdu(brand: String, version: Int, callback: DataCallback<GameDlInterceptEduResp>?) {
        object : GameCenterUiWupFunction.GameDlInterceptEdu(brand, version) {
            override fun onResponse(response: GameDlInterceptEduResp?, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // A null response or missing header also passes the != 0 test, so it reaches
                // onErrorInner with code 0 and a null message. The callback itself may be null.
                if (response?.response?.res != 0) {
                    callback?.onErrorInner(response?.response?.res ?: 0, response?.response?.msg, isFromCache)
                    return
                }
                callback?.onResponseInner(response, isFromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                if (error != null) {
                    callback?.onErrorInner(0, error.message, isFromCache)
                } else {
                    callback?.onErrorInner(0, "onError", isFromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    override fun queryGameDlMindInstall(brand: String, version: Int, gameId: Int, callback: DataCallback<GameDlMindInstallResp>?) {
        object : GameCenterUiWupFunction.GameDlMindInstall(brand, version, gameId) {
            override fun onResponse(response: GameDlMindInstallResp?, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // Same handling as queryGameDlInterceptEdu: any result other than a present 0,
                // including a null response, becomes an error.
                if (response?.response?.res != 0) {
                    callback?.onErrorInner(response?.response?.res ?: 0, response?.response?.msg, isFromCache)
                    return
                }
                callback?.onResponseInner(response, isFromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                if (error != null) {
                    callback?.onErrorInner(0, error.message, isFromCache)
                } else {
                    callback?.onErrorInner(0, "onError", isFromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    override fun queryHyAppGlobalConfig(callback: DataCallback<GetHyAppGlobalConfigRsp>?) {
        object : GameCenterUiWupFunction.GetHyAppGlobalConfig() {
            override fun onResponse(response: GetHyAppGlobalConfigRsp?, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // Same handling as the other queries, except that the result code is read from
                // header rather than response.
                if (response?.header?.res != 0) {
                    callback?.onErrorInner(response?.header?.res ?: 0, response?.header?.msg, isFromCache)
                    return
                }
                callback?.onResponseInner(response, isFromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                if (error != null) {
                    callback?.onErrorInner(0, error.message, isFromCache)
                } else {
                    callback?.onErrorInner(0, "onError", isFromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    override fun queryGameRedDotDetail(gameIds: ArrayList<MyGameDownloadGameId>?, callback: DataCallback<MyGameRedDotResp>?) {
        object : GameDownloadUiWupFunction.MyGameRedDot(gameIds) {
            override fun onResponse(response: MyGameRedDotResp?, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // Success requires a present result code of 0; a null response reports code 0 with
                // a null message.
                if (response?.response?.res != 0) {
                    callback?.onErrorInner(response?.response?.res ?: 0, response?.response?.msg, isFromCache)
                    return
                }
                callback?.onResponseInner(response, isFromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                if (error != null) {
                    callback?.onErrorInner(0, error.message, isFromCache)
                } else {
                    callback?.onErrorInner(0, "onError", isFromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    override fun requestHotRecommendListData(page: Int, pageSize: Int, callback: DataCallback<GetHotGameRecommendRsp>?) {
        object : GameCenterUiWupFunction.GetHotGameRecommend(page, pageSize) {
            override fun onResponse(response: GetHotGameRecommendRsp, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // The response type is non-null here, so the result code is read directly; a
                // nonzero code goes to onErrorInner with the server message.
                val res = response.response.res
                if (res != 0) {
                    callback?.onErrorInner(res, response.response.msg, isFromCache)
                    return
                }

                callback?.onResponseInner(response, isFromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                // Uses the exception message when one exists, otherwise a fixed text; the code is
                // 0 either way.
                error?.run {
                    callback?.onErrorInner(0, this.message, isFromCache)
                } ?: let {
                    callback?.onErrorInner(0, "onError", isFromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    override fun requestGameRankListV2(page: Int, pageSize: Int, gameRankListType: Int, callback: DataCallback<GameRankListV2Resp>?) {
        object : GameCenterUiWupFunction.GetGameRankListV2(page, pageSize, gameRankListType) {
            override fun onResponse(response: GameRankListV2Resp, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // Same rule as requestHotRecommendListData: only result code 0 reaches
                // onResponseInner.
                val res = response.response.res
                if (res != 0) {
                    callback?.onErrorInner(res, response.response.msg, isFromCache)
                    return
                }

                callback?.onResponseInner(response, isFromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                error?.run {
                    callback?.onErrorInner(0, this.message, isFromCache)
                } ?: let {
                    callback?.onErrorInner(0, "onError", isFromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    override fun reportBubbleClick(gamePushInfo: GamePushInfo?) {
        // Without a bubble id no request is sent at all.
        val bubbleId = gamePushInfo?.mBubbleInfo?.lBubbleId ?: return

        object : GameCenterUiWupFunction.ReportSysMsgReadEvent(bubbleId) {
            override fun onResponse(response: ReportSysMsgReadEventRsp, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // The outcome is only logged; no callback is told.
                KLog.info(TAG, response.header?.toString() ?: "null")
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                if (error != null) {
                    KLog.error(TAG, error.message)
                } else {
                    KLog.error(TAG, "onError")
                }
            }
        }.execute(CacheType.NetOnly)
    }

    override fun reportGameDownloadClick(gameId: Int) {
        // No callbacks are overridden, so the outcome of this report is not observed here.
        object : GameCenterUiWupFunction.downloadGameReport(gameId) {}.execute(CacheType.NetOnly)
    }

    override fun pickGameWelfare(packParam: Map<String, String>?, callBack: DataCallback<PickGameWelfareResp>?) {
        // A null parameter map is replaced with an empty one so the request is still sent.
        val param: Map<String, String> = packParam ?: HashMap<String, String>()
        object : GameCenterUiWupFunction.pickGameWelfare(param) {
            override fun onResponse(response: PickGameWelfareResp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // Any non-null response counts as success, with no result-code check; only null
                // becomes error -1.
                response ?: let {
                    callBack?.onErrorInner(-1, "response error", fromCache)
                    return
                }
                callBack?.onResponseInner(response, fromCache)
            }

            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                callBack?.onErrorInner(0, "onError", isFromCache)
            }
        }.execute(CacheType.NetOnly)
    }

    override fun getIfReserveGame(ids: ArrayList<Int>?, callback: DataCallback<GetIfReserveGameRsp>?) {
        object : GameCenterUiWupFunction.GetIfReserveGame(ids) {
            override fun onResponse(response: GetIfReserveGameRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                val res = response.response.res
                // Only result code 0 succeeds; any other code goes to the error path with the
                // server message.
                if (res == 0) {
                    callback?.onResponseInner(response, fromCache)
                } else {
                    callback?.onErrorInner(res, response.response.msg, fromCache)
                }
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                if (error != null) {
                    callback?.onErrorInner(0, error.message, fromCache)
                } else {
                    callback?.onErrorInner(0, "onError", fromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }


}
