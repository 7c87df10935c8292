/*
 * Drives background replacement for a live room. It asks the server whether the presenter has
 * background detection and may switch the stream line. It also subscribes to a push group whose
 * notices carry mask data, and serves that data by pts to the player. getDetectBackgroundInfo
 * records the replace way in mBgReplaceArray and fires the request, and its success callback
 * passes the group name to onConfig. joinGroup registers the notice type, and onCastPush hands
 * each non-null notice to parseMaskInfo. parseMaskInfo either forwards the raw mask to the player
 * component or decodes entries into a pts-ordered queue that processMask later searches. All state
 * lives in this singleton, and clear resets it.
 */
package com.duowan.kiwi.liveinfo.violation

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.SparseBooleanArray
import app.core.ArrayUtils2
import app.core.DisplayFlags
import app.core.MapUtils
import app.core.MathUtils2
import app.core.ParseUtil2
import app.core.RouterTools
import app.core.ListUtils
import app.core.SafeQueueOps
import app.core.ServiceCenter2
import com.duowan.HUYA.VideoBackgroundDetectNotify
import com.duowan.HUYA.VideoBackgroundDetectReq
import com.duowan.HUYA.VideoBackgroundDetectRsp
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.liveinfo.LiveInfoWupFunction
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.ILiveTicket
import com.duowan.kiwi.liveinfo.api.streaminfo.ICallBackResult
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.kiwi.player.filter.HuYaPtsFuzzyMatch
import com.duowan.kiwi.player.filter.LiveMaskBean
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.util.Objects
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

object LiveBackgroundDetchManager : LiveViolationManager() {
    /**
     * Set once the detection callback has issued a line switch, so later success callbacks skip
     * both switch branches; only clear or setForcePullStream reset it.
     */
    @JvmField
    var mForcePullStream: Boolean = false
    /**
     * Gson target type for config JSON objects that map string keys to booleans, used for the
     * p2p-support and force-origin-flv settings.
     */
    @JvmField
    var mAiConfigMapType: Type = object : TypeToken<Map<String?, Boolean>?>() {
    }.type

    /**
     * Gson type for the "ai_background_num" config object read in parseDynamicData.
     */
    @JvmField
    val mConfigType: Type = object : TypeToken<Map<String?, Int?>?>() {
    }.type

    /**
     * Type for a single mask entry, used when the notice comes from a virtual live room.
     */
    @JvmField
    val mMaskMapType: Type = object : TypeToken<Map<String?, String?>?>() {
    }.type

    /**
     * Type for a JSON array of mask entries, used for every other notice.
     */
    @JvmField
    val mMaskMapTypeList: Type = object : TypeToken<List<Map<String?, String?>?>?>() {
    }.type

    /**
     * Keys are replace-way values that have been turned on; entries are only ever set to true here
     * and are removed all at once by clear. parseMaskInfo and processMask test keys 200 and 100.
     */
    @JvmField
    val mBgReplaceArray: SparseBooleanArray = SparseBooleanArray(32)

    // 使用PriorityBlockingQueue队列按pts顺序存储蒙版数据
    @JvmField
    val mMaskInfoQueueMap = PriorityBlockingQueue(512, Comparator<LiveMaskBean> { maskBean1, maskBean2
        ->  // 比较对象a和b的值
        when {
            // Ascending pts puts the earliest mask at the head; equal pts compare as 0, so their
            // relative order is not fixed.
            maskBean1.pts < maskBean2.pts -> -1
            maskBean1.pts > maskBean2.pts -> 1
            else -> 0
        }
    })

    /**
     * Report events sent when the detection request succeeds or fails; the failure event carries
     * the error code as "reason".
     */
    const val BACKGROUND_DETECT_SUCCESS_EVENT_ID: String = "Status/LiveBackground/Open/Success"
    const val BACKGROUND_DETECT_FAIL_EVENT_ID: String = "Status/LiveBackground/Open/Fail"

    /**
     * Flags fed from mask entries: marginTop gets the latest face count and marginBottom gets the
     * value from parseDynamicData, while resetPersonCountCheck restores the other fields.
     */
    @JvmField
    val mPersonCountCheck: DisplayFlags = DisplayFlags()

    fun setForcePullStream(forcePullStream: Boolean) {
        mForcePullStream = forcePullStream
    }

    /**
     * Builds the push group name for a presenter. The dynamic format is used only when it contains
     * "chat:%s"; otherwise "comm:videobg_%s" applies, so pid 123 gives "comm:videobg_123".
     */
    fun acquireBackgroundDetectGroupName(pid: Long): String {
        val dynamicGroupNameFormat: String =
            ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getString("LiveRoomVideoBackgroundGroupFormat", "")
        val groupNameFormat: String
        if (TextUtils.isEmpty(dynamicGroupNameFormat)) {
            groupNameFormat = "comm:videobg_%s"
        } else {
            groupNameFormat =
                if (!dynamicGroupNameFormat.contains("chat:%s")) "comm:videobg_%s" else dynamicGroupNameFormat
        }
        val groupName: String = String.format(groupNameFormat, pid)
        KLog.info(TAG, "acquireBackgroundDetectGroupName:%s", groupName)
        return groupName
    }

    /**
     * Null notices are dropped; others go through parseMaskInfo as non-virtual-room data, so
     * sBackgroundMask is parsed as a JSON list.
     */
    private fun onBackgroundNotice(notice: VideoBackgroundDetectNotify?) {
        if (null != notice) {
            parseMaskInfo(notice.sBackgroundMask, notice.lPts, false)
        }
    }

    /**
     * Reads the "num" field from the "ai_background_num" JSON config. It returns 10 when the
     * config is missing, lacks the key or fails to parse, since any exception is logged and the
     * default kept.
     */
    private fun parseDynamicData(): Int {
        val dynamicKey = "ai_background_num"
        val dataKey = "num"
        var num = 10
        try {
            val dynamicValue: String =
                ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(dynamicKey, "")
            val mapDynamic =
                RouterTools.getInstance().parseObject<Map<String?, Int?>>(dynamicValue, mConfigType)
            if (mapDynamic != null && MapUtils.get(mapDynamic, dataKey, 10) != null) {
                num = MapUtils.get(mapDynamic, dataKey, 10)!!
            }
        } catch (e: Exception) {
            KLog.error(
                TAG,
                "parseDynamicData dynamicKey:%s dataKey:%s fail:%s",
                dynamicKey,
                dataKey,
                e.message
            )
        }
        return num
    }

    /**
     * Restores the flags to idle values; marginBottom is left as it was.
     */
    private fun resetPersonCountCheck() {
        mPersonCountCheck.marginRight = -100
        mPersonCountCheck.marginTop = 0
        mPersonCountCheck.marginLeft = 0
        mPersonCountCheck.enabled = false
        mPersonCountCheck.pinned = false
    }

    /**
     * Runs the parent clear first, then drops the forced-stream flag, every enabled replace way
     * and all queued masks.
     */
    override fun clear() {
        super.clear()
        resetPersonCountCheck()
        mForcePullStream = false
        mBgReplaceArray.clear()
        SafeQueueOps.clear(mMaskInfoQueueMap)
    }

    /**
     * Needs a non-null ticket. It enables the ticket's replace way, fires the detection request
     * and registers it with the live info module under the presenter uid; the callbacks below run
     * when the response arrives.
     */
    fun getDetectBackgroundInfo(liveTicket: ILiveTicket?) {
        if (liveTicket == null) {
            KLog.info(TAG, "getDetectBackgroundInfo liveTicket is null")
            return
        }
        mBgReplaceArray.put(liveTicket.getBgReplaceWay(), true)
        val mP2pSupportStr: String =
            ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getString("ai_background_p2p_support", "")
        val mForceOriginFlvStr: String =
            ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getString("ai_background_force_origin_flv", "")
        // Both configs are parsed up front and read later inside the success callback.
        val mP2pSupportMap: Map<String?, Boolean?> =
            RouterTools.getInstance().parseObject<Map<String?, Boolean?>>(mP2pSupportStr, mAiConfigMapType)
        val mForceFlvMap: Map<String?, Boolean?> =
            RouterTools.getInstance().parseObject<Map<String?, Boolean?>>(mForceOriginFlvStr, mAiConfigMapType)
        val request: VideoBackgroundDetectReq = VideoBackgroundDetectReq()
        request.tId = WupHelper.getUserId()
        request.lPid = liveTicket.getPresenterUid()
        val function: HttpFunction<VideoBackgroundDetectRsp> =
            LiveInfoWupFunction.DetectAiBackgroundInfo(
                request,
                object : ICallBackResult<VideoBackgroundDetectRsp> {
                    override fun onCallBackFail(errorCode: Int) {
                        // On failure the queue is emptied, so no earlier masks stay queued.
                        SafeQueueOps.clear(mMaskInfoQueueMap)

                        val obj = JsonObject()
                        obj.addProperty("reason", errorCode)
                        ServiceCenter2.getService(IReportModule::class.java)
                            .event(BACKGROUND_DETECT_FAIL_EVENT_ID, obj)
                        KLog.error(TAG, "getDetectBackgroundInfo fail:%s", errorCode)
                    }

                    override fun onCallBackSuccess(response: VideoBackgroundDetectRsp) {
                        try {
                            // The queue is cleared before the pid check, so even a response for
                            // another presenter empties it.
                            SafeQueueOps.clear(mMaskInfoQueueMap)
                            ServiceCenter2.getService(IReportModule::class.java)
                                .event(BACKGROUND_DETECT_SUCCESS_EVENT_ID)
                            // Drops a response whose presenter differs from the ticket's.
                            if (response.lPid != liveTicket.getPresenterUid()) {
                                KLog.info(
                                    TAG,
                                    "getDetectBackgroundInfo response lPid is not same lPid"
                                )
                                return
                            }

                            // Only a positive flag subscribes to the mask group; otherwise the
                            // server message is shown as a toast.
                            val isNeedReplace = response.iHasBackgroundDetect > 0
                            if (isNeedReplace) {
                                val groupName =
                                    acquireBackgroundDetectGroupName(liveTicket.getPresenterUid())
                                // 监听数据
                                onConfig(groupName, null)
                            } else {
                                ToastUtil.showToast(response.sMessage)
                            }
                            val multiLineModule =
                                ServiceCenter2.getService(ILiveComponent::class.java)
                                    .getMultiLineModule()
                            // An empty config means p2p is allowed, while a present config without
                            // "support_p2p" means it is not.
                            val p2pSupport = if (mP2pSupportMap.isEmpty()) true else
                                MapUtils.get(
                                    mP2pSupportMap,
                                    "support_p2p",
                                    false
                                )!!
                            val originSupported: Boolean =
                                multiLineModule.getLiveInfo().isP2pMode()
                            val currIndex: Int =
                                multiLineModule.getLiveInfo().getLineIndex()
                            val contain: Boolean =
                                multiLineModule.currentLineContainOriginBitrate(
                                    multiLineModule.getLiveInfo()
                                        .getLineIndex()
                                )
                            // First branch: the current line has the origin bitrate, it is in p2p
                            // mode, p2p is allowed, no switch has happened yet and the index is
                            // not 0. It switches and returns, so the flv branch is not reached on
                            // this callback.
                            if (contain && originSupported && p2pSupport && !mForcePullStream &&
                                currIndex != 0
                            ) {
                                // 判断是否是p2p
                                ServiceCenter2.getService(ILiveComponent::class.java)
                                    .getMultiLineModule()
                                    .switchLineTo(
                                        multiLineModule.getLiveInfo().getLineIndex(),
                                        0,
                                        true
                                    )
                                // Setting the flag stops a repeat switch on any later success
                                // callback.
                                mForcePullStream = true
                                return
                            }

                            // Same empty-means-true rule as p2pSupport, keyed by "force".
                            val forceOriginFlv = if (mForceFlvMap.isEmpty()) true else
                                MapUtils.get(mForceFlvMap, "force", false)!!
                            // Second branch needs the origin bitrate and a nonzero line index but
                            // not p2p mode. The flag is set before the flv config update and the
                            // switch.
                            if (contain && forceOriginFlv && !mForcePullStream && currIndex != 0) {
                                // 强制走原画flv线路
                                KLog.debug(
                                    TAG,
                                    "getDetectBackgroundInfo auto change to FLV origin"
                                )
                                mForcePullStream = true
                                ServiceCenter2.getService(ILiveComponent::class.java)
                                    .getMultiLineModule().getLiveStreamConfig()
                                    .updateFlvConfig(false, true, false)
                                ServiceCenter2.getService(ILiveComponent::class.java)
                                    .getMultiLineModule()
                                    .switchLineTo(
                                        multiLineModule.getLiveInfo().getLineIndex(),
                                        0,
                                        true
                                    )
                            }
                        } catch (throwable: Exception) {
                            // Any exception in the callback, including from the service lookups,
                            // is only logged.
                            KLog.error(TAG, "getDetectBackgroundInfo fail:%s", throwable)
                        }
                    }
                })
        // The request is started before it is registered with ILiveInfoModule.
        function.execute()
        val liveInfoModule = ServiceCenter2.getService<ILiveInfoModule>(
            ILiveInfoModule::class.java
        )
        liveInfoModule.registerRequest(liveTicket.getPresenterUid(), function)
    }

    /**
     * Read-only view of mForcePullStream.
     */
    val isForcePullStream: Boolean
        get() = mForcePullStream

    /**
     * After the parent join, registers VideoBackgroundDetectNotify for message type 1100002 on
     * this receiver. It skips the step if that type is already registered, so repeated joins add
     * no duplicates.
     */
    override fun joinGroup() {
        super.joinGroup()
        // 处理AI背景检测
        if (!ServiceCenter2.getService(ITransmitService::class.java).pushService()
                .hasRegCastProto(this, 1100002)
        ) {
            ServiceCenter2.getService(ITransmitService::class.java).pushService()
                .regCastProto(
                    this,
                    1100002,
                    VideoBackgroundDetectNotify::class.java
                )
        }
    }

    /**
     * The parent handles every push first; only type 1100002 is cast to the notice and parsed.
     */
    override fun onCastPush(msgType: Int, protocol: Any?) {
        super.onCastPush(msgType, protocol)
        // AI背景检测
        if (msgType == 1100002) {
            onBackgroundNotice(protocol as VideoBackgroundDetectNotify?)
        }
    }

    /**
     * 解析背景替换的蒙版数据
     */
    @SuppressLint("AvoidJavaCollection")
    fun parseMaskInfo(maskInfo: String?, pts: Long, fromVirtualLiveRoom: Boolean) {
        // The two replace ways are independent and both can run for one notice: key 200 forwards
        // the raw mask string and pts to the player component, and key 100 decodes it into the
        // queue.
        if (mBgReplaceArray.get(200)) {
            ServiceCenter2.getService(ILivePlayerComponent::class.java)
                .changeMaskInfo(maskInfo, pts)
        }

        if (mBgReplaceArray.get(100)) {
            try {
                var timeAll: Long = 0
                var startTime: Long = 0
                // A virtual-room notice holds one JSON object and any other holds a JSON array;
                // either way the entries end up in mapArray.
                val mapArray: MutableList<Map<String?, String?>?> = ArrayList()
                if (fromVirtualLiveRoom) {
                    ListUtils.add(
                        mapArray,
                        RouterTools.getInstance()
                            .parseObject<Map<String?, String?>?>(maskInfo, mMaskMapType)
                    )
                } else {
                    ListUtils.addAll(
                        mapArray,
                        RouterTools.getInstance()
                            .parseObject<List<Map<String?, String?>?>?>(
                                maskInfo,
                                mMaskMapTypeList
                            ), false
                    )
                }
                // First pass sums the gaps between consecutive entry pts. A missing pts gives 0,
                // and a gap is only added when the previous pts is nonzero.
                for (map in mapArray.map { it ?: emptyMap() }) {
                    val ptsNext = ParseUtil2.parseLong(
                        Objects.requireNonNull<String?>(MapUtils.get(map, "pts", ""))!!, 0
                    )
                    if (startTime != 0L) {
                        // 时间累加
                        timeAll += ptsNext - startTime
                    }
                    startTime = ptsNext
                }
                // 计算平均间隔
                val deltaAveragePts = timeAll / MathUtils2.max(mapArray.size - 1, 1) / 3
                // deltaAveragePts is a third of the mean gap, with the divisor kept at least 1:
                // pts 1000, 1040 and 1080 give timeAll 80, then 80 / 2 = 40 and 40 / 3 = 13. This
                // second pass builds one bean per entry.
                for (map in mapArray.map { it ?: emptyMap() }) {
                    val ptsNext = ParseUtil2.parseLong(
                        Objects.requireNonNull<String?>(MapUtils.get(map, "pts", "1"))!!, 0
                    )
                    val imgBase64 = MapUtils.get(map, "img", "")
                    // A missing "num" or "mirror_num" defaults to "1", and 0 is the parse default.
                    val faceNum = ParseUtil2.parseInt(
                        Objects.requireNonNull<String?>(MapUtils.get(map, "num", "1"))!!, 0
                    )
                    val mirrorNum = ParseUtil2.parseInt(
                        Objects.requireNonNull<String?>(MapUtils.get(map, "mirror_num", "1"))!!, 0
                    )
                    //debug_param
                    val radius = ParseUtil2.parseFloat(
                        Objects.requireNonNull<String?>(MapUtils.get(map, "radius", "0"))!!, 0.0f
                    )
                    // center is "x,y"; a missing part becomes an empty string and then 0.
                    val pair = MapUtils.get(map, "center", "0,0")
                    val xCenter = ParseUtil2.parseFloat(
                        ArrayUtils2.getString(pair!!.split(",").toTypedArray(), 0, ""), 0.0f
                    )
                    val yCenter = ParseUtil2.parseFloat(
                        ArrayUtils2.getString(pair.split(",").toTypedArray(), 1, ""), 0.0f
                    )
                    val maskBean = LiveMaskBean()
                    maskBean.pts = ptsNext
                    maskBean.deltaAveragePts = deltaAveragePts
                    // The base64 image is held through a soft reference, so the garbage collector
                    // may clear it under memory pressure.
                    maskBean.maskSoftReference = SoftReference<Any>(imgBase64)
                    maskBean.faceNum = faceNum.toFloat()
                    maskBean.radius = radius
                    maskBean.xCenter = xCenter
                    maskBean.yCenter = yCenter
                    maskBean.mirrorNum = mirrorNum.toFloat()
                    // Each entry overwrites the flags, so after the loop they reflect the last
                    // entry; parseDynamicData rereads the config for every entry.
                    mPersonCountCheck.marginRight = -100
                    mPersonCountCheck.marginTop = faceNum
                    mPersonCountCheck.marginBottom = parseDynamicData()
                    // Before each insert the queue is passed to shrinkMapSize with the notice pts,
                    // not the entry pts.
                    HuYaPtsFuzzyMatch.shrinkMapSize(
                        pts,
                        false,
                        0.9f,
                        mMaskInfoQueueMap
                    )
                    // PriorityBlockingQueue is unbounded, so offer never waits and the timeout has
                    // no effect; the queue orders the bean by pts.
                    mMaskInfoQueueMap.offer(
                        maskBean, 16L,
                        TimeUnit.MICROSECONDS
                    )
                    KLog.debug(
                        TAG,
                        "decode mask pts:%s faceNum:%s mirrorNum:%s averagePtsDelta:%s",
                        ptsNext,
                        faceNum,
                        mirrorNum,
                        deltaAveragePts
                    )
                }
            } catch (throwable: Exception) {
                // An exception aborts the remaining entries, but beans already offered stay
                // queued.
                KLog.error(TAG, "parseMaskInfo fail:%s", throwable.message)
            }
        }
    }

    /**
     * Searches the queue for a mask matching pts only when key 100 is enabled, casting the result
     * to String; otherwise it returns an empty string, not null.
     */
    fun processMask(pts: Long): String? {
        if (mBgReplaceArray.get(100)) {
            return HuYaPtsFuzzyMatch.ptsFuzzyMatchForUnity<String?, PriorityBlockingQueue<LiveMaskBean>>(
                pts,
                mMaskInfoQueueMap
            ) as String?
        }
        return ""
    }

    /**
     * Enables a replace way; only clear turns ways off.
     */
    fun setBgReplaceArray(replaceWay: Int) {
        mBgReplaceArray.put(replaceWay, true)
    }
}
