/*
 * Presenter that loads the subscribe tab in one remote request and passes the pieces to the
 * attached fragment view. getNewSubscribeList builds the request through buildReq, runs it, and on
 * the main thread copies each response field into the presenter's nullable fields. It then calls
 * handleNewSubscribeData, reports the sort type, reorders the recent-like entries against the
 * renew-guard list and merges the live and unlive lists into the subscribe component. The
 * mRequesting flag drops overlapping calls unless forced. vContext from one response is sent back
 * in the next request.
 */
package com.duowan.biz.subscribe.impl.present

import android.util.Log

import com.duowan.HUYA.GetMobileSubscribeTabReq
import com.duowan.HUYA.GetMobileSubscribeTabRsp
import com.duowan.HUYA.PrivilegeNoticeElem
import com.duowan.HUYA.SquareRecentLikeContent
import com.duowan.HUYA.SquareRecentLikeInfo
import com.duowan.HUYA.SubscribeMomentHighlight
import com.duowan.HUYA.SubscribeMomentListContext
import com.duowan.HUYA.SubscribeMomentListInfo
import com.duowan.HUYA.SubscribeTabHeaderItem
import com.duowan.HUYA.Subscriber
import com.duowan.HUYA.SubscriberExtraInfo
import com.duowan.HUYA.SubscriberStat
import com.duowan.HUYA.UserRecItem
import com.duowan.ark.app.BaseApp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.subscribe.impl.adapter.SubscribeListItemVO
import com.duowan.biz.subscribe.impl.tab.NewSubscribeTabFragment
import com.duowan.biz.subscribe.impl.tab.SubscribeListDataStore
import com.duowan.biz.subscribe.impl.util.MomentUtils
import com.duowan.biz.subscribe.impl.wupfunction.WupFunction.WupUiFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.extension.Reg
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.common.mvpbase.SkeletalPresenter
import com.duowan.kiwi.discovery.api.IDiscoveryComponent
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.kotlinext.takeEx
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP

import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.SubscribeFeatureSwitch

class NewSubscribeTabPresent : SkeletalPresenter<NewSubscribeTabFragment>() {
    companion object {
        const val TAG = "NewSubscribeTagPresent"
    }

    /**
     * Payload for the label items made by buildLabelItem; masterExists is taken from the
     * extra-info map at the moment the item is built.
     */
    class LiveTitleVO(var numCount: Int, var masterExists: Boolean, var isLive: Boolean)
    /**
     * isFound is true only when the subscriber's uid had an entry in the extra-info map, so the
     * Reg also carries that info.
     */
    class UnSubscribeVO(var reg: Reg, var isFound: Boolean)

    /**
     * Only read when reporting after each response: 0 reports "0", and any other value reports
     * "1".
     */
    var newSubscribeOrderType: Int = 0
    private var mAllSubscribersList: ArrayList<SubscriberStat>? = null
    private var mUnLiveSubscribersList: ArrayList<SubscriberStat>? = null
    private var mLiveList: ArrayList<UserRecItem>? = null
    private var mRecentLoveSeeList: ArrayList<SubscribeTabHeaderItem>? = null
    var subscribeMomentListInfo: SubscribeMomentListInfo? = null
        private set
    var vRecentLike: ArrayList<SquareRecentLikeInfo>? = null
    private var vMomentHighlight: ArrayList<SubscribeMomentHighlight>? = null
    private var mExtraInfo: Map<Long, SubscriberExtraInfo>? = null
    private var mGuessList: ArrayList<UserRecItem>? = null

    var mSubscribeList: List<Any> = ArrayList()
    private val mStore = SubscribeListDataStore.getInstance()
    var mReNewGuardInfoList : ArrayList<PrivilegeNoticeElem>? = null
    private var vContext: ByteArray? = null// 不需要被CLEAR释放

    /**
     * Set true just before execute and cleared in both the response and the error callback; while
     * it is true, calls without forceRequest return at once.
     */
    var mRequesting = false

    fun getNewSubscribeList(forceRequest: Boolean) {
        KLog.info(TAG, "getNewSubscribeList")
        if (!forceRequest && mRequesting) {
            KLog.info(TAG, "getNewSubscribeList mRequesting" + forceRequest)
            return
        }

        // buildReq reads vContext from the previous response, so whichever response arrived last
        // decides the context sent here.
        val req = buildReq()
        // When this switch reads true, the request runs NetFirst with custom caching turned on
        // through shouldUseCustomCache; otherwise it runs NetOnly.
        var useCacheFirst = ServiceCenter2
            .getService(IDynamicConfigModule::class.java)
            .getBoolean("get_subscribe_list_from_disk_switcher", true)
        mRequesting = true
        KLog.info(TAG, "getNewSubscribeList real request")
        object : WupUiFunction.GetNewSubscribeList(req) {
            override fun onResponse(response: GetMobileSubscribeTabRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // All field writes and view calls for a response happen on the main thread, so the
                // view reads state that has been fully assigned.
                ThreadUtils.runOnMainThread {
                    mRequesting = false
                    mRecentLoveSeeList = response.vHeader
                    mLiveList = response.vLive
                    mExtraInfo = response.mExtraInfo
                    mStore.setMExtraInfo(response.mExtraInfo)
                    subscribeMomentListInfo = response.tInfo
                    vRecentLike = response.vRecentLike
                    // With special live items switched off, entries whose iViewType is 14 are
                    // removed from mLiveList in place, so neither the view nor mergeSubscribeList
                    // sees them.
                    if (!SubscribeFeatureSwitch.isSpecialLiveItemEnabled()) {
                        mLiveList?.let {
                            ListUtils.iterator(it).apply {
                                while (hasNext()) {
                                    if (next().iViewType == 14)
                                        remove()
                                }
                            }
                        }
                    }
                    // A null context keeps the previous value, so the next request still sends the
                    // last context that was received.
                    response.vContext?.let {
                        vContext = it
                    }

                    response.vAllSubscribers.let {
                        mAllSubscribersList = it
                    }

                    response.vUnLiveSubscribers.let {
                        mUnLiveSubscribersList = it
                    }
                    // mGuessList is replaced only by a non-empty list while the guess switch is
                    // on; otherwise it keeps its old value.
                    response.tRecModule?.vRecItem?.let {
                        if (SubscribeFeatureSwitch.isGuessListEnabled()) {
                            if (!it.isEmpty()) {
                                mGuessList = it
                            }
                        }
                    }
                    vMomentHighlight = response.vMomentHighlight

                    // The view receives the live, unlive and moment data before the report and the
                    // recent-like reorder below.
                    handleNewSubscribeData()

                    val mapData = HashMap<String, String>().apply {
                        MapUtils.put(this, "type", if (newSubscribeOrderType == 0) "0" else "1")
                    }
                    val unBindViewRef = RefManager.getInstance().getUnBindViewRef("正在直播", "排序")
                    ServiceCenter2.getService(INewReportModule::class.java)
                        .eventWithRef("status/live_sort", unBindViewRef, mapData)

                    //即将到期和素材的排序
                    //获取即将到期数据
                    mReNewGuardInfoList = ServiceCenter2.getService(IDiscoveryComponent::class.java).getReNewModule().getReNewGuardList()
                    // The reorder runs only when both the renew-guard list and vRecentLike have
                    // entries; otherwise vRecentLike reaches the view unchanged.
                    if((mReNewGuardInfoList != null) && (!mReNewGuardInfoList.isNullOrEmpty()) && (!vRecentLike.isNullOrEmpty())){
                        vRecentLike = dealWithInfoList(mReNewGuardInfoList ?: arrayListOf(), vRecentLike ?: arrayListOf())
                    }
                    mView?.onGetNewSubscribeListSuccess(vRecentLike)

                    // The uid sent in the request's tId is preferred, and the login uid is used
                    // only when tId is null.
                    val pid = req.tId?.lUid ?: ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getUid()
                    ServiceCenter2.getService(ISubscribeComponent::class.java)
                        .getSubscribeListModule().mergeSubscribeList(pid, mLiveList, mUnLiveSubscribersList)
                }
            }

            // The stored fields keep their previous values on error; only the flag is cleared and
            // the view is told.
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                mRequesting = false
                KLog.error("SubscribeTabFragment", "new subscribe tab network data get failed!")
                ThreadUtils.runOnMainThread {
                    mView?.onGetNewSubscribeListError()
                }
            }

            override fun shouldUseCustomCache(): Boolean {
                return useCacheFirst
            }
        }.execute(if (useCacheFirst) CacheType.NetFirst else CacheType.NetOnly)

    }

    /**
     * Moves recent-like entries whose pid matches a renew entry and whose bIsLiving is 0 to the
     * front, keeping the relative order of the rest. Example: renew pids [5] with recent [A(pid 3,
     * living 1), B(pid 5, living 0), C(pid 7, living 0)] gives [B, A, C]. The matching takes one
     * pass over the recent list for each renew entry.
     */
    private fun dealWithInfoList(reNewList: ArrayList<PrivilegeNoticeElem>, mRecentLoveSeeList: ArrayList<SquareRecentLikeInfo>): ArrayList<SquareRecentLikeInfo> {
        val videoList: MutableList<SquareRecentLikeInfo> = mutableListOf<SquareRecentLikeInfo>()
        //得到即将到期且未开播的项
        for (i in 0..(reNewList.size - 1)) {
            for (j in 0..(mRecentLoveSeeList.size - 1)) {
                if ((reNewList[i].lPid == mRecentLoveSeeList[j].lPid) && (mRecentLoveSeeList[j].bIsLiving == 0)) {
                    ListUtils.add(videoList, mRecentLoveSeeList[j])
                }
            }
            KLog.info("dealWithInfoList", "[reNewList] -> " + reNewList[i])
        }
        KLog.info("dealWithInfoList", "===========")
        // This removal changes the passed list itself, which is vRecentLike when called from
        // getNewSubscribeList.
        if (!videoList.isNullOrEmpty()) {
            for (item in videoList) {
                ListUtils.remove(mRecentLoveSeeList, item)
            }
        }
        if (mRecentLoveSeeList.size > 0) {
            ListUtils.addAll(videoList, mRecentLoveSeeList, false)
        }
        // The returned list is videoList, the matched entries followed by all the remaining ones.
        val returnList: ArrayList<SquareRecentLikeInfo> = videoList as ArrayList<SquareRecentLikeInfo>
        for (i in 0..(returnList.size - 1)) {
            KLog.info("dealWithInfoList", "[returnList] -> " + returnList[i])
        }
        return returnList
    }

    /**
     * Renders again from the stored fields without a request; a null highlight list is passed on
     * as an empty list.
     */
    fun handleNewSubscribeData() {
        displayDynamic(subscribeMomentListInfo, vMomentHighlight ?: arrayListOf())
        mView?.handleNewSubscribeData(mLiveList, mUnLiveSubscribersList, mExtraInfo)
    }

    /**
     * True only when the extra-info map is present and non-empty; a null map gives false.
     */
    private fun isMasterExists(): Boolean {
        return mExtraInfo?.isNotEmpty() == true
    }

    /**
     * Each subscriber becomes a type 4 item; it is bound to its extra info when the map has its
     * uid, otherwise it is wrapped alone with isFound false. A non-empty result gets an extra type
     * 4 item with an empty string at index 0, and empty input returns an empty list.
     */
    private fun parseUnSubscribeListOneItemPerLine(vUnLiveSubscribers: List<SubscriberStat>): List<SubscribeListItemVO> {
        val list = ArrayList<SubscribeListItemVO>()
        vUnLiveSubscribers.forEach {
            val bindMaster = if (isMasterExists()) {
                val map = mExtraInfo ?: emptyMap()
                val extraInfo = MapUtils.get(map, it.tUserProfile?.tUserBase?.lUid, null)
                extraInfo?.let { info ->
                    ListUtils.add(list, SubscribeListItemVO(4, UnSubscribeVO(Reg(it, info), true)))
                    true
                } ?: false
            } else false

            if (!bindMaster) {
                ListUtils.add(list, SubscribeListItemVO(4, UnSubscribeVO(Reg(it), false)))
            }
        }

        if (list.isNotEmpty()) {
            ListUtils.add(list, 0, SubscribeListItemVO(4, ""))
        }
        return list
    }

    /**
     * The item type is 1 for a live label and 3 otherwise.
     */
    private fun buildLabelItem(num: Int, isLive: Boolean): SubscribeListItemVO {
        return SubscribeListItemVO(if (isLive) 1 else 3,
            LiveTitleVO(num, isMasterExists(), isLive))
    }

    /**
     * Logged-out users are sent the id from getUserId(0L). tFrom uses type 1 with the uid as a
     * decimal string key, and tMoment is null when logged out because getMomentReq returns null.
     */
    private fun buildReq(): GetMobileSubscribeTabReq {
        val req = GetMobileSubscribeTabReq()
        var user = WupHelper.getUserId()
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            user = WupHelper.getUserId(0L)
        }
        req.tId = user
        val subscriber = Subscriber()
        subscriber.iType = 1
        subscriber.sKey = user.lUid.toString()
        req.tFrom = subscriber
        vContext?.let {
            req.vContext = it
        }
        req.vRecExpoUid = ServiceCenter2.getService(ISubscribeBaseModule::class.java).recommendExposedUid
        req.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).freeFlag
        req.tSquare = getSquareRecentLikeReq()
        req.tMoment = getMomentReq(true, 0L, 0)
        KLog.info("GetMobileSubscribeTabReq", "userId: ${req.tId}")
        return req
    }

    // 按主播去重，跳过已看过的动态，收集头像
    private fun displayDynamic(info: SubscribeMomentListInfo?, vMomentHighlight: ArrayList<SubscribeMomentHighlight>) {
        info?.let { momentList ->
            val mpPid2Time = MomentUtils.getMpPid2Time()
            val iconList = ArrayList<String>()
            momentList.vMoments?.distinctBy { moment -> moment.lUid }?.forEach {
                val momentCTimeCache = MapUtils.get(mpPid2Time, it.lUid, 0L)
                StringBuilder().apply { append("displayDynamic: pid").append(it.lUid).append(" ctime").append(it.iCTime).append("cache").append(momentCTimeCache) }
                if (momentCTimeCache > 0L && it.iCTime < momentCTimeCache) {
                    return@forEach
                }
                StringBuilder().apply { append("filter displayDynamic: pid").append(it.lUid).append(" ctime").append(it.iCTime).append("cache").append(momentCTimeCache) }
                ListUtils.add(iconList, it.sIconUrl)
            }
            // The icon list is cut by takeEx to the server's update count, and that same count is
            // what the view receives.
            val result = iconList.takeEx(momentList.iSubMomentUpdateNum)

            if (!Config.getInstance(BaseApp.gContext).getBoolean("anchor_dynamic", true)) {
                mView?.displayDynamic(emptyList(), 0, vMomentHighlight)
                return
            }
            mView?.displayDynamic(result, momentList.iSubMomentUpdateNum, vMomentHighlight)
        } ?: mView?.displayDynamic(emptyList(), 0, vMomentHighlight)

    }

    /**
     * The pid is fixed at 0, and the same pid-to-time map that displayDynamic filters with is sent
     * to the server.
     */
    private fun getSquareRecentLikeReq(): SquareRecentLikeContent {
        val vp = SquareRecentLikeContent()
        vp.lPid = 0
        val map = MomentUtils.getMpPid2Time()
        vp.mpPid2Time = map
        return vp
    }

    /**
     * Returns null when logged out. lUid is the login uid only for a local login and 0 otherwise,
     * and the moment module's newContext is attached only when it is non-null.
     */
    private fun getMomentReq(bCreateNewContext: Boolean, lBeginTs: Long, inOrderBy: Int): SubscribeMomentListContext? {
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            Log.e("NewSubscribeTagPresent", " is logout,can not getMomentReq!")
            return null

        }

        val remoteCache = if (bCreateNewContext) CacheType.NetOnly else if (lBeginTs == 0L) CacheType.NetFirst else CacheType.NetOnly
        val mQuery = SubscribeMomentListContext()
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getUid()
        val userId = if (ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLocalLogin) uid else 0L
        mQuery.lUid = userId
        mQuery.lSeed = lBeginTs
        mQuery.iOrderType = inOrderBy
        ServiceCenter2.getService(IMomentModule::class.java).newContext?.let {
            mQuery.vContext = it
        }

        return mQuery
    }

    /**
     * Only the shared data store is cleared; the presenter's own fields, vContext included, keep
     * their values.
     */
    fun onClear() {
        mStore.clear()
    }

    /**
     * These three fields are written only in the response handler, so this becomes true once a
     * response with any of them has been stored.
     */
    fun hasGetSubscribeData() = mLiveList != null || mUnLiveSubscribersList != null || mExtraInfo != null

    /**
     * An empty list gives a fresh SquareRecentLikeInfo, and an out-of-range position gives null
     * through the ListUtils.get default. A negative position, allMoment, a null item or a pid of 0
     * or less syncs every entry. Example: position 2 in a three-entry list whose third pid is 42,
     * with allMoment false, checks only pid 42.
     */
    fun syncCheckMomentStatue(position: Int, allMoment: Boolean, recentLoveSeeList: ArrayList<SquareRecentLikeInfo>) {
        val tempItem: SquareRecentLikeInfo? = if (FP.empty(recentLoveSeeList)) SquareRecentLikeInfo() else ListUtils.get(recentLoveSeeList, position, null)
        if (position < 0 || allMoment || tempItem == null || tempItem.lPid <= 0) {
            MomentUtils.syncAllMoment(recentLoveSeeList)
        } else {
            tempItem?.lPid?.let { MomentUtils.syncCheckMomentStatue(it) }
        }
    }
}
