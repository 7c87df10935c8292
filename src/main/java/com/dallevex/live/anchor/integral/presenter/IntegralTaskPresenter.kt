/*
 * Loads function-entry configuration for a channel, turns it into component entries indexed by
 * their special flag, and also collects web-routed entries as standalone floating messages. Two
 * further requests, one for the anchor task list and one for the HuYi card entrance info, are
 * turned into IntegralInfo messages that take their icons, weight and display duration from the
 * flagged entries. For those values to be present, the entry list should be fetched before the
 * task or card requests; otherwise the defaults are used. mAnchorTaskMap and mHuYiCardMap are kept
 * across responses, so the lists handed to callbacks hold only new or changed items. Task and card
 * results arrive on the main thread, and onDestroy drops all of this state.
 */
package com.dallevex.live.anchor.integral.presenter

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.core.CrashSafeListUtil
import app.core.MapUtils2
import app.core.ParseUtil2
import app.core.RouterHelper2
import com.duowan.ActTask.GetProfileRecommendTaskListReq
import com.duowan.ActTask.GetProfileRecommendTaskListResp
import com.duowan.ActTask.TActOuterTaskInfo
import com.duowan.HUYA.GetPresenterHuYiEntranceInfoReq
import com.duowan.HUYA.GetPresenterHuYiEntranceInfoRsp
import com.duowan.HUYA.HuYiCardBriefInfo
import com.duowan.HUYA.PresenterFunctionEntry
import com.duowan.auk.util.L
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.duowan.live.common.framework.AbsPresenter
import com.duowan.live.live.living.component.FunctionEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.anchor.integral.IntegralHelper
import com.dallevex.live.anchor.integral.data.IntegralInfo
import com.dallevex.live.anchor.integral.wup.IntegralWup
import com.dallevex.live.interact.InteractNetHelper
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.utils.StringUtils
import com.rxjava.rxlife.RxLife
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Presenter whose subscriptions are passed to RxLife with this instance as the scope, so each
 * request is tied to the presenter's lifecycle rather than to a view.
 */
class IntegralTaskPresenter : AbsPresenter {
    companion object {
        const val TAG = "IntegralTaskPresenter"
        const val FLAG_H5 = "H5_test1"
        /**
         * Special-flag keys looked up in mMessageInfos; entries carrying either one are kept out
         * of the H5 message list even when they route to the web.
         */
        const val FLAG_ANCHOR_TASK = "HYLChannelAnchorTask"
        const val FLAG_HUYI = "HYLChannelHUYI"
        const val TASK_CHANNEL = "task_channel"
        /**
         * Label value that turns off label filtering in onGetFunctionEntryList; any other value
         * keeps only entry groups whose vlabel id equals it.
         */
        const val ALL_LABEL = -1
    }

    /**
     * Set to null in onDestroy, so every later fetch through the safe call quietly does nothing.
     */
    private var mNetHelper: InteractNetHelper? = null
    private var mDataCallBack: MessageInfoListCallBack? = null
    /**
     * Flag to entry index, replaced as a whole by each non-empty entry fetch and read by both task
     * converters and the card converter.
     */
    private var mMessageInfos = HashMap<String, BaseComponentInfo>()
    //主播任务列表
    private var mAnchorTaskList = arrayListOf<IntegralInfo>()
    //虎翼卡 列表
    private var mHuYiCardList = arrayListOf<IntegralInfo>()

    private var mH5InfoList = arrayListOf<IntegralInfo>()

    /**
     * Last message built per task id, kept across responses so a task is reported again only when
     * its taskStatus changes.
     */
    private var mAnchorTaskMap = HashMap<Long, IntegralInfo>()
    /**
     * Last message built per card id, kept across responses so a card is reported again only when
     * its name changes.
     */
    private var mHuYiCardMap = HashMap<String, IntegralInfo>()


    /**
     * Every converted entry from the last non-empty fetch, flagged or not.
     */
    private var mComponentInfos = arrayListOf<BaseComponentInfo>()

    constructor(activity: FragmentActivity?) : super() {
        mNetHelper = InteractNetHelper(activity)
    }

    fun getFunctionEntryList(gameId: Int, templateId: Int, classFlag: String) {
        getFunctionEntryList(gameId, templateId, classFlag, ALL_LABEL, null)
    }

    fun getFunctionEntryList(
        gameId: Int, templateId: Int, classFlag: String,
        callBack: MessageInfoListCallBack?
    ) {
        getFunctionEntryList(gameId, templateId, classFlag, ALL_LABEL, callBack)
    }

    fun getFunctionEntryList(
        gameId: Int, templateId: Int, classFlag: String, label: Int
    ) {
        getFunctionEntryList(gameId, templateId, classFlag, label, null)
    }

    /**
     * Core overload that the other three call. A non-null callBack replaces mDataCallBack for this
     * one response, and the caller receives the rebuilt component list together with the H5 list.
     */
    fun getFunctionEntryList(
        gameId: Int, templateId: Int, classFlag: String, label: Int,
        callBack: MessageInfoListCallBack?
    ) {
        mNetHelper?.getFunctionEntryList(classFlag, gameId, templateId, this,
        object : InteractNetHelper.IFunctionEntryCallback { override fun onFunctionEntryData(lists: ArrayList<FunctionEntity>?) {
            onGetFunctionEntryList(lists, label)
            if (callBack == null) {
                mDataCallBack?.onDataUpdate(mComponentInfos)
                mDataCallBack?.onH5DataList(mH5InfoList)
            } else {
                callBack.onDataUpdate(mComponentInfos)
                callBack.onH5DataList(mH5InfoList)
            }
        } })
    }

    /**
     * Same fetch with no label filter, but only the H5 message list is passed on; the component
     * list is still rebuilt into mComponentInfos.
     */
    fun getFunctionEntryListOnly(
        gameId: Int, templateId: Int, classFlag: String, listener: MessageRspListener
    ) {
        mNetHelper?.getFunctionEntryList(classFlag, gameId, templateId, this,
        object : InteractNetHelper.IFunctionEntryCallback { override fun onFunctionEntryData(lists: ArrayList<FunctionEntity>?) {
            onGetFunctionEntryList(lists, ALL_LABEL)
            listener.onH5DataList(mH5InfoList)
        } })
    }

    /**
     * A null or empty result returns before anything is cleared, so the previous entries and H5
     * list stay in place. Otherwise the H5 list is emptied and then refilled as a side effect of
     * initItemList. For example, with label 3, a group labelled 5 is skipped, and so is a group
     * with no vlabel.
     */
    private fun onGetFunctionEntryList(lists: ArrayList<FunctionEntity>?, label: Int) {
        if (lists.isNullOrEmpty()) {
            return
        }
        CrashSafeListUtil.clear(mH5InfoList)
        val messageInfos = arrayListOf<BaseComponentInfo>()
        val messageInfoHashMap = HashMap<String, BaseComponentInfo>()
        for (list in lists) {
            if (label != ALL_LABEL && label != list.vlabel?.iLabelId) {
                continue
            }
            initItemList(messageInfos, messageInfoHashMap, list.vEntry)
        }
        // Fresh collections are swapped in here instead of mutating the old ones, so lookups only
        // ever see one complete fetch.
        mMessageInfos = messageInfoHashMap
        mComponentInfos = messageInfos
    }

    /*----------------------------虎一卡相关数据-------------------------------------*/

    fun getHuYiEntranceInfo(receiveCallBack: MessageRspListener) {
        val req = GetPresenterHuYiEntranceInfoReq().apply {
            tId = UserApi.getUserId()
        }
        // The request runs on the IO scheduler and the observer runs on the main thread. Errors
        // are only logged, so the listener is never called when the request fails.
        NS.get(IntegralWup::class.java).getPresenterHuYiEntranceInfo(req).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).`as`(RxLife.`as`(this)).subscribe(object : WupObserver<GetPresenterHuYiEntranceInfoRsp>() {

            override fun onError(e: Throwable) {
                super.onError(e)
                L.error(TAG, "getProfileRecommendTaskListError %s", e)
            }

            // The listener gets no data, only a signal; the response itself is kept through
            // IntegralHelper.setHuyiEntranceRsp.
            override fun onNext(response: GetPresenterHuYiEntranceInfoRsp) {
                L.info(TAG, "getHuYiEntranceInfo success")
                IntegralHelper.setHuyiEntranceRsp(response)
                receiveCallBack.onGetHuYiDataRsp()
            }
        })
    }

    /**
     * Same request as the overload above, but the response is also turned into card messages, and
     * the filtered list is passed to the callback.
     */
    fun getHuYiEntranceInfo(receiveCallBack: MessageListReceiveCallBack) {
        val req = GetPresenterHuYiEntranceInfoReq().apply {
            tId = UserApi.getUserId()
        }
        NS.get(IntegralWup::class.java).getPresenterHuYiEntranceInfo(req).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).`as`(RxLife.`as`(this)).subscribe(object : WupObserver<GetPresenterHuYiEntranceInfoRsp>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                L.error(TAG, "getProfileRecommendTaskListError %s", e)
            }

            override fun onNext(response: GetPresenterHuYiEntranceInfoRsp) {
                L.info(TAG, "getHuYiEntranceInfo success")
                IntegralHelper.setHuyiEntranceRsp(response)
                onGetUserTaskListInfo(response)
                receiveCallBack.onGetHuYiDataList(mHuYiCardList)
            }
        })
    }

    /**
     * 虎一卡任务悬浮框提示数据
     */
    private fun onGetUserTaskListInfo(rsp: GetPresenterHuYiEntranceInfoRsp) {
        // A response with no card map leaves mHuYiCardList unchanged. Otherwise the list ends up
        // holding at most one card: the last one, in key order, that is new or was renamed. For
        // example, on a first response with cards a and b, both are new, and only the one iterated
        // last is reported; if a later response repeats the same names, the list is empty. The
        // duration comes from the "duration" key in the HuYi entry's extra JSON and falls back to
        // "20" when the entry, the JSON or the key is absent.
        rsp.mpCardId2BriefInfo?.also { map ->
            CrashSafeListUtil.clear(mHuYiCardList)
            //这里采用全局flag
            val info = MapUtils2.get(mMessageInfos, FLAG_HUYI, null) as? ComponentInfo
            val jsonStr = info?.sExtContent
            val paramsMap: Map<String, String>? = Gson().fromJson(jsonStr,
                object : TypeToken<Map<String, String>>() {}.type)
            val duration = MapUtils2.get(paramsMap ?: emptyMap(), "duration", "20")
            var finalInfo: IntegralInfo? = null
            for (huyiId in map.keys) {
                val briefInfo = MapUtils2.get(map, huyiId, null)
                briefInfo?.also { b ->
                    val messageInfo = getFlipMessage(b, huyiId, duration)
                    val tmpInfo = MapUtils2.get(mHuYiCardMap, huyiId, null)
                    // Comparing only the card name means a card whose other fields change, with
                    // the same name, is not reported again.
                    if (tmpInfo == null || tmpInfo.huyiCardName != messageInfo.huyiCardName) {
                        finalInfo = messageInfo
                    }
                    MapUtils2.put(mHuYiCardMap, huyiId, messageInfo)
                }
            }
            finalInfo?.apply {
                CrashSafeListUtil.add(mHuYiCardList, finalInfo)
            }
        }

    }

    /**
     * Builds the floating message for one card. A null brief info gives a default IntegralInfo
     * that holds only the card id. Index 0 of the HuYi entry's icon list is the icon and index 1
     * is the background, with "" when either is missing. The duration string is parsed with 20
     * given as the default.
     */
    private fun getFlipMessage(
        rsp: HuYiCardBriefInfo?, huyiId: String, duration: String
    ): IntegralInfo {
        val messageInfo = IntegralInfo()
        rsp ?: return messageInfo
        //这里采用全局flag
        val info = MapUtils2.get(mMessageInfos, FLAG_HUYI, null) as? ComponentInfo
        messageInfo.apply {
            taskDecs = "你有待使用的虎翼卡"
            iconUrl = info?.mIconList?.let { CrashSafeListUtil.get(it, 0, "") } ?: ""
            backgroundUrl = info?.mIconList?.let { CrashSafeListUtil.get(it, 1, "") } ?: ""
            this.duration = ParseUtil2.parseInt(duration, 20)
            messageType = FLAG_HUYI
            weight = info?.heavy ?: 0
            this.huyiId = huyiId
            this.huyiCardName = rsp.sCardName ?: ""
        }
        return messageInfo
    }
    /*-----------------------------------------------------------------*/
    /*--------------------------主播任务相关数据------------------------------*/

    fun getUserTaskListInfo(receiveCallBack: MessageRspListener) {
        val req = GetProfileRecommendTaskListReq().apply {
            userId = UserApi.getUserId()
            // The game id sent with the request is the channel's last label id, not the gameId
            // passed to the entry fetch.
            gameId = ChannelInfoConfig.getLastLabelId()
        }
        NS.get(IntegralWup::class.java).getProfileRecommendTaskList(req).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<GetProfileRecommendTaskListResp>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    L.error(TAG, "getProfileRecommendTaskListError %s", e)
                }

                override fun onNext(response: GetProfileRecommendTaskListResp) {
                    // Only status 200 is acted on. Any other status is neither logged nor
                    // reported, so the listener waits with no signal.
                    if (response.status == 200) {
                        L.info(TAG, response.msg)
                        IntegralHelper.setAnchorTaskRsp(response)
                        receiveCallBack.onGetAnchorTaskRsp()
                    }
                }
            })
    }

    fun getUserTaskListInfo(receiveCallBack: MessageListReceiveCallBack) {
        val req = GetProfileRecommendTaskListReq().apply {
            userId = UserApi.getUserId()
            gameId = ChannelInfoConfig.getLastLabelId()
        }
        NS.get(IntegralWup::class.java).getProfileRecommendTaskList(req).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).`as`(RxLife.`as`(this))
            .subscribe(object : WupObserver<GetProfileRecommendTaskListResp>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    L.error(TAG, "getProfileRecommendTaskListError %s", e)
                }

                override fun onNext(response: GetProfileRecommendTaskListResp) {
                    if (response.status == 200) {
                        L.info(TAG, response.msg)
                        IntegralHelper.setAnchorTaskRsp(response)
                        // Converts and filters the response before the callback reads
                        // mAnchorTaskList.
                        onGetUserTaskListInfo(response)
                        receiveCallBack.onGetAnchorTaskList(mAnchorTaskList)
                    }
                }
            })
    }

    /**
     * Tasks whose prize is already claimed (prizeStatus 1) are never added, but every task is
     * still written to mAnchorTaskMap. For example, task 7 with status 0 is added on its first
     * appearance, skipped while it stays at 0, and added again when it moves to 1. The duration
     * defaults to "10", and the result is ordered by IntegralInfo's own ordering.
     */
    private fun onGetUserTaskListInfo(rsp: GetProfileRecommendTaskListResp) {
        rsp.userTaskList?.also { map ->
            CrashSafeListUtil.clear(mAnchorTaskList)
            //这里采用全局flag
            val info = MapUtils2.get(mMessageInfos, FLAG_ANCHOR_TASK, null) as? ComponentInfo
            val jsonStr = info?.sExtContent
            val paramsMap: Map<String, String>? = Gson().fromJson(jsonStr,
                object : TypeToken<Map<String, String>>() {}.type)
            val duration = MapUtils2.get(paramsMap ?: emptyMap(), "duration", "10")
            for (d in map) {
                val messageInfo = getFlipMessage(d, duration)

                val info = MapUtils2.get(mAnchorTaskMap, messageInfo.taskId, null)
                if (messageInfo.prizeStatus != 1 && (info == null || info.taskStatus != messageInfo.taskStatus)) {
                    CrashSafeListUtil.add(mAnchorTaskList, messageInfo)
                }
                //已领奖或任务状态无变化时不通知
                MapUtils2.put(mAnchorTaskMap, messageInfo.taskId, messageInfo)
            }
            mAnchorTaskList.sort()

        }
    }

    /**
     * Builds a task message. The icon, background and weight come from the anchor-task flagged
     * entry and fall back to "" or 0 when that entry was not fetched.
     */
    private fun getFlipMessage(data: TActOuterTaskInfo, duration: String): IntegralInfo {
        val messageInfo = IntegralInfo()
        //这里采用FLAG_ANCHOR_TASK
        val info = MapUtils2.get(mMessageInfos, FLAG_ANCHOR_TASK, null) as? ComponentInfo

        // Converted to Long because mAnchorTaskMap is keyed by Long.
        messageInfo.taskId = data.taskId.toLong()
        messageInfo.actId = data.actId.toLong()
        messageInfo.isClientReceive = data.isClientReceive
        messageInfo.taskDecs = run {
            // Progress is appended only when the task is not in status 1, both value and target
            // are present, and value compares at or below target as numbers. For example, value
            // "3" and target "5" give "name(3/5)"; otherwise only the task name is shown.
            if (data.taskStatus != 1 && !TextUtils.isEmpty(data.taskValue) && !TextUtils.isEmpty(
                    data.taskTarget
                ) && ParseUtil2.parseInt(data.taskValue.toString(), 0) <= ParseUtil2.parseInt(data.taskTarget.toString(), 0)
            ) {
                "${data.taskName}(${data.taskValue}/${data.taskTarget})"
            } else {
                data.taskName ?: ""
            }
        }
        messageInfo.taskStatus = data.taskStatus
        messageInfo.prizeStatus = data.prizeStatus
        messageInfo.iconUrl = info?.mIconList?.let { CrashSafeListUtil.get(it, 0, "") } ?: ""
        messageInfo.backgroundUrl = info?.mIconList?.let { CrashSafeListUtil.get(it, 1, "") } ?: ""
        messageInfo.duration = ParseUtil2.parseInt(duration, 10)
        messageInfo.messageType = FLAG_ANCHOR_TASK
        messageInfo.weight = info?.heavy ?: 0

        // Keeps at most two prizes, and only those with both a name and an image. return@forEach
        // skips just the current item, so the loop still walks the rest but adds nothing after the
        // second. For example, prizes [a without an image, b, c, d] give b and c.
        var count = 0
        data.prizeList?.forEach {
            if (count == 2) {
                return@forEach
            }
            if (it.prizeName != null && it.prizeImg != null) {
                messageInfo.prizeList.add(Pair(it.prizeName ?: "", it.prizeImg ?: ""))
                count++
            }
        }

        return messageInfo
    }

    /*-----------------------------------------------------------------*/

    private fun getFlipMessage(info: BaseComponentInfo?, duration: String): IntegralInfo {
        val messageInfo = IntegralInfo()
        info ?: return messageInfo
        if (info is ComponentInfo) {
            messageInfo.iconUrl = info.mIconList?.let { CrashSafeListUtil.get(it, 0, "") } ?: ""
            messageInfo.backgroundUrl = info.mIconList?.let { CrashSafeListUtil.get(it, 1, "") } ?: ""
            // The entry's own special flag becomes the message type, which keeps each H5 message
            // apart from the task and card types.
            messageInfo.messageType = info.mSpecialFlag
            messageInfo.taskDecs = info.sTitle
            messageInfo.weight = info.heavy
            messageInfo.duration = ParseUtil2.parseInt(duration, 15)
        }
        return messageInfo
    }

    /**
     * 将获取到的数据转换为ComponentInfo并按flag记录
     * 获取到H5的数据单独收集
     */
    private fun initItemList(
        messageInfos: ArrayList<BaseComponentInfo>,
        map: HashMap<String, BaseComponentInfo>,
        data: ArrayList<PresenterFunctionEntry>?
    ) {
        // Called once per entry group with the same shared list and map. Entries without a special
        // flag are still added to the list but are not indexed. If two entries share a flag, the
        // later one replaces the earlier one in the map.
        if (data.isNullOrEmpty()) {
            return
        }
        for (b in data) {
            val messageInfo = ComponentInfo(100, b)
            var duration = ""
            if (!b.sExtContent.isNullOrEmpty()) {
                try {
                    // The listed keys are read one by one. If parsing throws, the duration is
                    // reset to "" so the later parse falls back to 15, but any flag fields already
                    // set before the failure are kept.
                    val jsonArray = JSONObject(messageInfo.sExtContent)
                    if (jsonArray.has("specialFlag")) {
                        messageInfo.mSpecialFlag = (jsonArray.optString("specialFlag"))
                    }
                    if (jsonArray.has("disablePortrait")) {
                        messageInfo.disablePortrait = (jsonArray.optInt("disablePortrait"))
                    }
                    if (jsonArray.has("disableLandscape")) {
                        messageInfo.disableLandscape = (jsonArray.optInt("disableLandscape"))
                    }
                    if (jsonArray.has("duration")) {
                        duration = jsonArray.optString("duration")
                    }
                } catch (e: Exception) {
                    duration = ""
                    L.info(TAG, Log.getStackTraceString(e))
                }
            }
            if (!StringUtils.isNullOrEmpty(messageInfo.mSpecialFlag)) {
                //根据配置flag添加
                map.run {
                    MapUtils2.put(this, messageInfo.mSpecialFlag, messageInfo)
                    //所有的H5都作为单独的ITEM
                    if (RouterHelper2.getRouteType(messageInfo.sUrl) == "Web" && FLAG_ANCHOR_TASK != messageInfo.mSpecialFlag && FLAG_HUYI != messageInfo.mSpecialFlag) {
                        val flipMessage = getFlipMessage(messageInfo, duration)
                        CrashSafeListUtil.add(mH5InfoList, flipMessage)
                    }
                }
            }
            CrashSafeListUtil.add(messageInfos, messageInfo)
        }
        // The shared list is sorted again after each group, so the final order follows
        // ComponentInfo's ordering across all groups, not the order in which they arrived.
        messageInfos.sort()
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Clears every collection and both references, so later calls build from empty maps and report
     * every task and card as new again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNetHelper = null
        mDataCallBack = null
        mMessageInfos.clear()
        mAnchorTaskList.clear()
        mHuYiCardList.clear()
        mH5InfoList.clear()
        mAnchorTaskMap.clear()
        mHuYiCardMap.clear()
        mComponentInfos.clear()
    }

    /**
     * Receives the full component list and the H5 message list after an entry fetch.
     */
    interface MessageInfoListCallBack {
        fun onDataUpdate(data: ArrayList<BaseComponentInfo>?)
        fun onH5DataList(data: ArrayList<IntegralInfo>?)
    }

    /**
     * Receives only the new or changed tasks and cards computed by the two converters.
     */
    interface MessageListReceiveCallBack {
        fun onGetAnchorTaskList(data: ArrayList<IntegralInfo>?)
        fun onGetHuYiDataList(data: ArrayList<IntegralInfo>?)
    }

    /**
     * Receives signals that a task or card response was stored through IntegralHelper, plus the H5
     * list from getFunctionEntryListOnly.
     */
    interface MessageRspListener {
        fun onGetAnchorTaskRsp()
        fun onGetHuYiDataRsp()

        fun onH5DataList(data: ArrayList<IntegralInfo>)
    }
}
