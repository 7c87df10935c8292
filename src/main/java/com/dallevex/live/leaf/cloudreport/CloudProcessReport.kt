/*
 * Reports the state of a live-stream processing chain as APM metrics and tracks frame rates and
 * stalls for each stream along it. start makes a session id, starts a background HandlerThread and
 * sends a "start" record. The record's content is a JSON node list that getPKLinkJson builds from
 * the companion mix-json map, the extra nodes and the extra pulls. addExtraNode, removeExtraNode,
 * clearNode and modify send "modify" records, onHeartBeat batches heartbeat timestamps into
 * "heartbeat" records, and stop sends "stop" and resets the per-session maps. Between these,
 * collectFPS, onFrameProcess and two self-reposting timeout runnables fill the fps and stall maps,
 * which onReportFPS turns into report fields and then zeroes. start has to finish before frames
 * are counted or nodes edited, because those paths check mIsStart; the mix json, mLastProcessTs
 * and mFpsOutTime live in the companion and are shared by all instances.
 */
package com.dallevex.live.leaf.cloudreport

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.core.ApmMonitor
import app.core.CrashSafeListUtil
import app.core.FallbackValues
import app.core.LiveConfigManager
import app.core.MapUtils2
import app.core.MixStreamIdGenerator
import app.core.ParseUtil2
import app.core.ReportManager
import app.core.StreamNames
import app.core.TrackerHub
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.multipk.layout.MultiPkOutputData
import com.duowan.live.one.util.ThreadPoolUtil
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi
import com.dallevex.live.link.linklayout.LinkOutputData
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.mint.common.apm.IEpochTimeCallback
import com.dallevex.mint.common.draw.link.DrawType
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as the report callback target of an ICloudReportMgr. It also supplies epoch time to
 * TrackerHub and listens for app background changes while a session runs.
 */
class CloudProcessReport : ICloudReport, IEpochTimeCallback, IActivityLifecycleApi.OnAppBackgroundCallback {

    /**
     * Built in start on the looper of mHandlerThread; both timeout runnables are posted here, so
     * their checks run on that background thread.
     */
    private var mHandler : Handler? = null
    private var mHandlerThread : HandlerThread? = null
    /**
     * True from a completed start until stop; frame counting, node edits and the timeout chains
     * all check it first.
     */
    var mIsStart = false
        private set
    /**
     * Set through onSetReportManager. Every use is null-safe, so without a manager records are
     * still sent, but timestamp fields built as mgr?.getCurrentTs().toString() carry the text
     * "null".
     */
    private var mgr: ICloudReportMgr? = null
    /**
     * Counts deferred start attempts while the mix json is missing; see start.
     */
    private var mRetryCount = 0

    //上报的会话id
    private var mId : String = ""
    //自定义的节点信息
    private var mExtraNode: MutableMap<String, JSONObject> = HashMap()

    //需要拉流的流名 -> 帧率
    private var mExtraPull: MutableMap<String, Int> = HashMap()
    // fps统计Map   streamName->Map（type->fps）
    private var mFpsMap: MutableMap<String, MutableMap<String, Int>> = ConcurrentHashMap()

    //视频帧超时回调
    private val mLinkTimeOutRunnable = object : Runnable {
        // LinkTimeOut posts this same object again, so once posted it fires about every
        // mFpsOutTime ms until it is removed, the app goes to background, or the session stops.
        override fun run() {
            LinkTimeOut()
        }
    }
    /**
     * Same self-reposting pattern as the link runnable, but for AI beauty frames.
     */
    private val mAIBeautyTimeOutRunnable = object : Runnable {
        override fun run() {
            onAIBeautyTimeOut()
        }
    }
    /**
     * Replaced in start by LiveProperties.maxFrameDelay, and used only as the divisor for the
     * second part of zskd_cnt in onReportFPS.
     */
    private var mFrameGap: Int = 200
    //历史解码帧的时间戳
    private var mLastPtsMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()
    // 延迟统计临时字典
    private var mBadSimpleMap : ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
    /**
     * Count of timeout ticks with no processed frame, per stream. The two timeout runnables raise
     * it, and onReportFPS sends it and sets it back to 0; mBadSimpleMap above is the matching
     * per-period bad flag.
     */
    private var mBadSimpleCount : ConcurrentHashMap<String, Int> = ConcurrentHashMap()
    //出帧间隔时间戳 单位毫秒
    private var mCaptureGap = ConcurrentHashMap<String, Long>()
    //上一次出帧的时间戳
    private var mLastCaptureTs = ConcurrentHashMap<String, Long>()

    /**
     * Wall-clock ms of the last AI beauty frame; 0 means none yet, so the first frame's gap counts
     * as 0.
     */
    private var mLastAIBeautyTs = 0L
    /**
     * Wall-clock ms of the last link frame, with the same 0-means-none rule as mLastAIBeautyTs.
     */
    private var mLastLinkTs = 0L
    /**
     * Task name passed to start; it is sent as bizs_code in every record and returned by
     * getTaskName.
     */
    private var mBusizCode = ""

    private var mIsOriginTs = true
    /**
     * Endpoint list text sent as endpointlist. It is set in start and switched when the media
     * processing node is added.
     */
    private var mEndPoint: String = ""
    /**
     * First timestamp of the current heartbeat batch, stored when the batch string is empty.
     */
    private var mHeartBeatITS : Long = 0
    /**
     * Number of heartbeats since the last heartbeat record; heartBeatReport sets it to 0 when it
     * sends.
     */
    private var mHeartBeatTC : Int = 0
    /**
     * Comma-joined heartbeat timestamps of the current batch, for example "100,200,300".
     */
    private var mHeartBeatTs: String = ""

    //流名 -> 是否为新出现的流(1新增，0已上报)
    private var mStreamMap = ConcurrentHashMap<String, Int>()

    /**
     * Tasks for which start adds the media-process node built from the mix stream id and the
     * playback stream.
     */
    private var mLeafBizList = mutableListOf<String>("1v1pk", "pk大乱斗")

    /**
     * Names of DrawType values seen by onFrameProcess. onAppBackgroundCallback restarts only the
     * timeout chains whose type is listed here.
     */
    private var mOutTimeBizList = mutableListOf<String>()

    /**
     * 视频帧超时回调
     */
    private fun LinkTimeOut() {
        // The result is used directly; in clearAllTimeOutRunnable the same lookup is called
        // null-safely.
        val lifeApi = BaseApi.getApi(IActivityLifecycleApi::class.java)
        // When the app is in background or the session has stopped, the chain ends here because
        // nothing reposts it; onAppBackgroundCallback posts it again on return to foreground.
        if(lifeApi.isAppForeground && mIsStart) {
            // mLastProcessTs is a companion field updated by frames of either type, so a link tick
            // counts a stall only when no link or AI beauty frame was processed in the last 200
            // ms.
            if (System.currentTimeMillis() - mLastProcessTs > 200) {//实际检测到计时间隔大于200ms才算超时
                var mixStreamIdGenerator = MixStreamIdGenerator.getInstance()
                // The stall is counted under the non-leaf mix stream id of the live stream, the
                // same key that onFrameProcess and onReportFPS use for link frames.
                val streamName = mixStreamIdGenerator.getMixStreamId(false,
                    StreamNames.getLiveStreamName())
                var badCount = MapUtils2.get(mBadSimpleCount, streamName, 0)
                MapUtils2.put(mBadSimpleCount, streamName, ++badCount)
                L.debug(
                    TAG,
                    "pktimeout|link|lastTs=$mLastLinkTs|mLastProcessTs=$mLastProcessTs|curTs=" + System.currentTimeMillis()
                )
            }
            // Posting again keeps the chain alive; with the default mFpsOutTime of 201 the check
            // runs roughly every 201 ms.
            mHandler?.postDelayed(mLinkTimeOutRunnable, mFpsOutTime)
        }
    }

    /**
     * 美颜帧超时回调
     */
    private fun onAIBeautyTimeOut() {
        val lifeApi = BaseApi.getApi(IActivityLifecycleApi::class.java)
        if(lifeApi.isAppForeground && mIsStart) {
            // Same 200 ms rule as the link check, but the stall is counted under the configured
            // leaf processor stream name.
            if (System.currentTimeMillis() - mLastProcessTs > 200) {
                val badCount = MapUtils2.get(mBadSimpleCount, LiveProperties.leafProcessorStreamName.get(), 0)
                MapUtils2.put(mBadSimpleCount, LiveProperties.leafProcessorStreamName.get(), badCount + 1)
                L.debug(
                    TAG,
                    "pktimeout|aibeauty|lastTs=$mLastAIBeautyTs|curTs=" + System.currentTimeMillis()
                )
            }
            // Keeps the AI beauty chain running at the mFpsOutTime period.
            mHandler?.postDelayed(mAIBeautyTimeOutRunnable, mFpsOutTime)
        }
    }

    /**
     * 将队列清空移除
     */
    private fun clearAllTimeOutRunnable(){
        // Emptying the list means a later foreground event restarts no chain until a frame of that
        // type arrives again.
        mOutTimeBizList.clear()
        val lifeApi = BaseApi.getApi(IActivityLifecycleApi::class.java)
        // Undoes the background registration that start makes after sending its record.
        lifeApi?.removeBackgroundStateCallback(this)
        mHandler?.removeCallbacks(mLinkTimeOutRunnable)
        mHandler?.removeCallbacks(mAIBeautyTimeOutRunnable)
    }

    override fun onSetReportManager(mgr: ICloudReportMgr) {
        this.mgr = mgr
    }

    override fun isStart(): Boolean {
        return mIsStart
    }

    /**
     * TrackerHub gets this object as its epoch time callback in start; the time comes from the
     * NSTimeSyncApi service.
     */
    override fun getEpochTime(): Long {
        var api = NS.get(NSTimeSyncApi::class.java)
        return api.getEpochTime()
    }

    /**
     * Returns the field itself, not a copy. modify, removeExtraNode, clearNode and stop assign a
     * new map, so a reference held across those calls no longer sees new counts.
     */
    override fun getFPSMap(): MutableMap<String, MutableMap<String, Int>> {
        return mFpsMap
    }

    override fun getTaskName(): String {
        return mBusizCode
    }

    /**
     * Going to background removes both pending runnables, which halts the chains because they only
     * repost from inside themselves.
     */
    override fun onAppBackgroundCallback(isBackground: Boolean) {
        L.info(TAG, "onAppBackgroundCallback $isBackground")
        if(isBackground) {
            mHandler?.removeCallbacks(mLinkTimeOutRunnable)
            mHandler?.removeCallbacks(mAIBeautyTimeOutRunnable)
        } else {
            if (mIsStart) {
                // Resetting to now stops the first tick after returning from background from
                // counting the background time as a stall.
                mLastProcessTs = System.currentTimeMillis()
                // Each chain whose frame type has been seen resumes, so both run when both types
                // have been seen.
                if(mOutTimeBizList.contains(DrawType.AI_BEAUTY.name)) {
                    mHandler?.postDelayed(mAIBeautyTimeOutRunnable, mFpsOutTime)
                }
                if(mOutTimeBizList.contains(DrawType.LINK.name)){
                    mHandler?.postDelayed(mLinkTimeOutRunnable, mFpsOutTime)
                }
            }
        }
    }

    /**
     * Counts one frame of the given type in mFpsMap[streamName][type]. For decode frames it also
     * tracks pts gaps and wall-clock gaps. For the live mix stream or the leaf stream, when the
     * manager has CLOUD_GAME, it also raises multi_vfpsprocess.
     */
    override fun collectFPS(streamName: String, type: String, pts: Long) {
        // Frames that arrive before start or after stop are ignored.
        if(mIsStart) {
            // The inner map for a stream is created on its first frame, as a ConcurrentHashMap
            // like the outer one.
            if(!MapUtils2.containsKey(mFpsMap, streamName, false)){
                val map = ConcurrentHashMap<String, Int>()
                MapUtils2.put(mFpsMap, streamName, map)
            }

            MapUtils2.get(mFpsMap, streamName, null)?.let { typeFPSMap ->
                if(!MapUtils2.containsKey(typeFPSMap, type, false)){
                    MapUtils2.put(typeFPSMap, type, 0)
                }
                // fps is the count after this frame; the third frame of a type in a period gives
                // 3.
                val fps = MapUtils2.get(typeFPSMap, type, 0) + 1
                MapUtils2.put(typeFPSMap, type, fps)
                // Only decode frames feed the pts-gap check and the capture-gap tracking below.
                if(type == "multi_vfpsdecode"){
                    //收上来的第一帧
                    val lastPts = MapUtils2.get(mLastPtsMap, streamName, 0L)
                    // A stored pts of 0 means this is the stream's first decode frame, so there is
                    // no gap to check. With pts 1000 then 1400 the gap is 400, which is over 300,
                    // and the stream is flagged bad for the period.
                    if(lastPts != 0L){
                        //两次解码帧之间的时间间隔
                        if(pts - lastPts > 300) {
                            mBadSimpleMap.put(streamName, true)
                        }
                    }
                    mLastPtsMap.put(streamName, pts)
                    // mCaptureGap gets the wall-clock ms between the last two decode callbacks, or
                    // 0 for the first. onFrameProcess compares its own processing gap against this
                    // value.
                    if(!MapUtils2.containsKey(mLastCaptureTs, streamName, false)){
                        mCaptureGap.put(streamName, 0L)
                    } else {
                        val diffTs = System.currentTimeMillis() - mLastCaptureTs[streamName]!!
                        mCaptureGap.put(streamName, diffTs)
                    }
                    mLastCaptureTs.put(streamName, System.currentTimeMillis())
                    // If the stream's map is gone, the method returns here and skips the process
                    // counting below.
                    val fpsMap = MapUtils2.get(mFpsMap, streamName, null) ?: return
                    if(!MapUtils2.containsKey(fpsMap, "multi_vfpspull", false)){
                        MapUtils2.put(fpsMap, "multi_vfpspull", 0)
                    }
                    // multi_vfpspull is overwritten with the decode count, so pull and decode
                    // match for this stream.
                    MapUtils2.put(fpsMap, "multi_vfpspull", fps)
                }

                // Under CLOUD_GAME, a frame of any type for this stream also adds 1 to
                // multi_vfpsprocess. So a call whose type is multi_vfpsprocess, as onFrameProcess
                // makes, raises it by 2 in total.
                val simpleStreamName = MixStreamIdGenerator.getInstance().getMixStreamId(false,
                    StreamNames.getLiveStreamName())
                if(streamName == simpleStreamName){
                    mgr?.let {
                        if(it.has(CloudReportType.CLOUD_GAME)){
                            MapUtils2.get(mFpsMap, streamName, null)?.let{ fpsMap ->
                                if(!MapUtils2.containsKey(fpsMap, "multi_vfpsprocess", false)){
                                    MapUtils2.put(fpsMap, "multi_vfpsprocess", 0)
                                }
                                MapUtils2.put(fpsMap, "multi_vfpsprocess", MapUtils2.get(fpsMap, "multi_vfpsprocess", 0) + 1)
                            }
                        }
                    }
                }
                // The leaf stream gets the same CLOUD_GAME rule as the live mix stream above.
                val leafStreamName = LiveProperties.leafProcessorStreamName.get()
                if(streamName == leafStreamName){
                    mgr?.let {
                        if(it.has(CloudReportType.CLOUD_GAME)){
                            MapUtils2.get(mFpsMap, streamName, null)?.let{ fpsMap ->
                                if(!MapUtils2.containsKey(fpsMap, "multi_vfpsprocess", false)){
                                    MapUtils2.put(fpsMap, "multi_vfpsprocess", 0)
                                }
                                MapUtils2.put(fpsMap, "multi_vfpsprocess", MapUtils2.get(fpsMap, "multi_vfpsprocess", 0) + 1)
                            }
                        }
                    }
                }
                val lifeApi = BaseApi.getApi(IActivityLifecycleApi::class.java)
                // While the app is in background, multi_vfpsprocess for these two streams is
                // overwritten with this type's running count instead of being incremented.
                if(!lifeApi.isAppForeground && (streamName == simpleStreamName || leafStreamName == streamName)) {
                    MapUtils2.put(typeFPSMap, "multi_vfpsprocess", fps)
                }
            }
        }
    }

    /**
     * When the stream has decode stats, this type is decode, fewer than 10 decode frames were
     * counted, and the manager's IsVaildFrame accepts the stream, the stream is flagged bad. For
     * example, a count of 8 makes onReportFPS send hykd_cnt 1.
     */
    override fun onCollectFPS(streamName: String?, type: String, count: Int, typeFpsMap: Map<String, Int>) {
        if (streamName == null) {
            return;
        }
        if(MapUtils2.containsKey(typeFpsMap, "multi_vfpsdecode", false)){
            if(type == "multi_vfpsdecode"){
                if(count < 10){
                    mgr?.let{
                        if(it.IsVaildFrame(streamName)){
                            mBadSimpleMap.put(streamName, true)
                        }
                    }
                }
            }
        }
    }

    /**
     *  收到处理帧回调,做fps统计
     */
    override fun onFrameProcess(type: DrawType?) {
        if(mIsStart){
            // Shared companion field, also read by both timeout checks; it is the only input to
            // their 200 ms stall test.
            mLastProcessTs = System.currentTimeMillis()//更新最后一帧的响应时间
            // Recording the type lets onAppBackgroundCallback restart only the timeout chains that
            // have had frames.
            if(type != null && !mOutTimeBizList.contains(type.name)){
                mOutTimeBizList.add(type.name)
            }
            type?.let{
                when(it){
                    DrawType.LINK -> {
                            var gap = 0L
                            // The gap stays 0 for the first link frame, so the comparison below
                            // cannot flag it.
                            if(mLastLinkTs != 0L){
                                gap = System.currentTimeMillis() - mLastLinkTs
                            }
                            var mixStreamIdGenerator = MixStreamIdGenerator.getInstance()
                            val simpleStreamName = mixStreamIdGenerator.getMixStreamId(false,
                                StreamNames.getLiveStreamName())
                            if(MapUtils2.containsKey(mCaptureGap, simpleStreamName, false)){
                                // Compares the processing gap with the decode gap: a decode gap of
                                // 40 ms and a processing gap of 260 ms give 220, which is over 200
                                // and flags the stream bad.
                                if(gap - mCaptureGap[simpleStreamName]!! > 200) {
                                    mBadSimpleMap.put(simpleStreamName, true)
                                }
                            }
                            mLastLinkTs = System.currentTimeMillis()
                            // The pts argument does not matter here, because the decode-only
                            // branch in collectFPS is not taken.
                            collectFPS(simpleStreamName, "multi_vfpsprocess", 0L)

                            // Remove then post moves the next link tick to mFpsOutTime after this
                            // frame instead of keeping the old schedule.
                            mHandler?.removeCallbacks(mLinkTimeOutRunnable)
                            mHandler?.postDelayed(mLinkTimeOutRunnable, mFpsOutTime)
                    }
                    DrawType.AI_BEAUTY -> {
                            var leafStreamName = LiveProperties.leafProcessorStreamName.get()
                            // With no leaf stream name configured, AI beauty frames only update
                            // mLastProcessTs and the type list; no counting happens and no timeout
                            // chain starts.
                            if(leafStreamName.isNotEmpty()){
                                var commLink = 0L
                                if (mLastAIBeautyTs != 0L) {
                                    commLink = System.currentTimeMillis() - mLastAIBeautyTs
                                }
                                leafStreamName = LiveProperties.leafProcessorStreamName.get()
                                if(MapUtils2.containsKey(mCaptureGap, leafStreamName, false)){
                                    if(commLink - mCaptureGap[leafStreamName]!! > 200) {
                                        mBadSimpleMap.put(leafStreamName, true)
                                    }
                                }
                                mLastAIBeautyTs = System.currentTimeMillis()
                                leafStreamName = LiveProperties.leafProcessorStreamName.get()
                                collectFPS(leafStreamName, "multi_vfpsprocess", 0L)
                                mHandler?.removeCallbacks(mAIBeautyTimeOutRunnable)
                                mHandler?.postDelayed(mAIBeautyTimeOutRunnable, mFpsOutTime)
                            } else {}
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Appends ts to the batch, for example ts 100 then 200 gives "100,200", and stores the first
     * one in mHeartBeatITS. The 20th heartbeat since the counter was last cleared triggers a
     * heartbeat record.
     */
    override fun onHeartBeat(ts: Long) {
        mHeartBeatTs += if(mHeartBeatTs.length > 0) {","+ts} else {mHeartBeatITS = ts;ts.toString()}
        if( ++mHeartBeatTC == 20 ){
            heartBeatReport()
        }
    }

    /**
     * Adds the session id. For streams that have decode stats it also adds the pull node type, the
     * stall count and the bad flag, then resets both for the next period.
     */
    override fun onReportFPS(streamName:String, reportMap: HashMap<String, String>, totalFpsMap: Map<String, Map<String, String>>) {
        reportMap["sessionid"] = mId
        val fpsMap = MapUtils2.get(totalFpsMap, streamName, null)
        if (fpsMap != null && MapUtils2.containsKey(fpsMap, "multi_vfpsdecode", false)) {
            reportMap["node_type"] = "pullpoint"
            // multi_vfpspull in the caller's map is set to that stream's decode value.
            MapUtils2.put(fpsMap, "multi_vfpspull", MapUtils2.get(fpsMap, "multi_vfpsdecode", ""))
            // zskd_cnt has the form "stalls|quotient". The quotient is 20000 divided by mFrameGap
            // after FallbackValues.orDefaultInt, so 5 stalls give a value starting with "5|".
            reportMap["zskd_cnt"] = "${MapUtils2.get(mBadSimpleCount, streamName, 0)}|${20000 / FallbackValues.orDefaultInt(mFrameGap, 1)}"
            val mIsBadSimple = MapUtils2.get(mBadSimpleMap, streamName, false)
            reportMap["hykd_cnt"] = if (mIsBadSimple) "1" else "0"
            // Zeroing after reading means each report period starts with no stalls and no bad
            // flag.
            MapUtils2.put(mBadSimpleCount, streamName, 0)
            MapUtils2.put(mBadSimpleMap, streamName, false)
        }
    }

    /**
     * 将指定流的某类fps计数清零
     */
    override fun clearFPSTypeMap(streamName: String, type: String) {
        // Nothing happens if the stream has no fps map yet.
        MapUtils2.get(mFpsMap, streamName, null)?.let{
            MapUtils2.put(it, type, 0)
        }
    }

    /**
     * 初始化指定流某类型的fps计数
     */
    fun initFps(streamName:String, type: String){
        // Creates zero entries so a stream shows up in fps stats before its first frame; existing
        // counts are left alone. getPKLinkJson calls it for each stream it lists under the pull
        // node.
        if(mIsStart){
            if(!MapUtils2.containsKey(mFpsMap, streamName, false)){
                val map = ConcurrentHashMap<String, Int>()
                MapUtils2.put(mFpsMap, streamName, map)
            }
            MapUtils2.get(mFpsMap, streamName, null)?.let{ fpsMap ->
                if(!MapUtils2.containsKey(fpsMap, type, false)){
                    MapUtils2.put(fpsMap, type, 0)
                }
            }
        }
    }

    /**标识业务的开始
     *
     *  task String 业务名
     */
    fun start(task: String) {
        // A second start while running is logged and ignored; stop must come first.
        if (mIsStart == true) {
            L.info(TAG, "state_start|multi start !!")
            return
        }
        // Start waits for mix json. It retries up to 3 times, 500 ms apart, then gives up without
        // logging. mRetryCount is reset in stop and when giving up.
        if (mLastMixJsonMap == null) {
            if (mRetryCount >= 3) {
                mRetryCount = 0
                return
            }

            mRetryCount++
            ThreadPoolUtil.schedule(Runnable { start(task) }, 500, TimeUnit.MILLISECONDS)
            L.info(TAG, "cloudstate|start|mix json not ready")
            return
        }
        // Default endpoint list; tasks in mLeafBizList replace it below.
        mEndPoint = "推观众端混画|助手拉流";
        var streamName = "";
        var outStream = "";
        // For listed tasks a media-process node is added. Its input is the mix stream id made with
        // the true flag, and its output is the playback stream name with the "-general_process"
        // suffix.
        if(CrashSafeListUtil.contains(mLeafBizList, task)){
            mEndPoint = "媒体加工|助手拉流";
            var mixStreamIdGenerator = MixStreamIdGenerator.getInstance()
            streamName = mixStreamIdGenerator.getMixStreamId(true,
                StreamNames.getLiveStreamName())
            outStream = StreamNames.getPlaybackStreamName() + "-general_process"

            var nodeName = "媒体加工"
            if(!MapUtils2.containsKey(mExtraNode, "leaf-media-process", false) && streamName.isNotEmpty() && outStream.isNotEmpty()) {
                val getLiveStreamName = streamName
                val getPlaybackStreamName = outStream
                // 1 is the default for a stream not yet sent. Both streams are then stored as 0,
                // so later records send 0 for them. Stream strings take the form
                // name|fps|nick|flag, with 0 as the fps field here.
                val streamProperty = MapUtils2.get(mStreamMap, getLiveStreamName, 1)!!
                var node = JSONObject()
                node.put("node_name", nodeName)
                node.put("node_type", "leaf-media-process")
                node.put("input_streamname", "$getLiveStreamName|0|" + "" + UserApi.getNickname() + "|" + streamProperty)
                node.put("output_streamname", "$getPlaybackStreamName|0|" + "" + UserApi.getNickname() + "|" + 1)
                MapUtils2.put(mStreamMap, getPlaybackStreamName, 0)
                MapUtils2.put(mStreamMap, getLiveStreamName, 0)
                MapUtils2.put(mExtraNode, nodeName, node);
            }
        }

        // A new thread is made per start; stop quits it and drops the reference.
        mHandlerThread = HandlerThread("petpkCloundReportThread")
        mHandlerThread?.start();
        mHandlerThread?.looper?.let{
            mHandler = Handler(it)
            mBusizCode = task
            // The configured value is read once per session and used as mFrameGap by onReportFPS.
            mFrameGap = LiveProperties.maxFrameDelay.get().toInt()

            TrackerHub.getInstance().setEpochTimeCallback(this)
            TrackerHub.getInstance().setTimeout(LiveProperties.delaySeiPeriod.get())
            // TrackerHub is enabled with the SEI delay period as timeout and is disabled again in
            // stop.
            TrackerHub.getInstance().setEnabled(true)

            // Set before the content is built, so the initFps calls inside getPKLinkJson register
            // the pulled streams instead of being skipped.
            mIsStart = true
            var jsonMap = HashMap<String, String>()
            jsonMap["its"] = mgr?.getCurrentTs().toString()
            jsonMap["state"] = "start"
            jsonMap["uid"] = UserApi.getUserId()?.lUid.toString()
            val currentTimeMillis = System.currentTimeMillis()
            // Session id is uid-task-millis, for example "42-1v1pk-1000"; every later record of
            // the session reuses it.
            mId = "${jsonMap["uid"]}-$task-$currentTimeMillis"
            jsonMap["id"] = mId
            jsonMap["server_timestamp"] = currentTimeMillis.toString()
            jsonMap["endpointlist"] = mEndPoint
            jsonMap["bizs_code"] = mBusizCode
            mLastMixJsonMap?.let{
                jsonMap["content"] = getPKLinkJson(it, mExtraNode, mExtraPull, jsonMap["state"])
                jsonMap["multi_timestamp"] = mgr?.getCurrentTs().toString()
                // The appid value depends on whether the build is debuggable.
                jsonMap["appid"] = if(ArkValue.debuggable()) "67" else "66"
                L.info(TAG, "cloudstate|start $jsonMap")
                report("yspyw.linkstate.info", jsonMap)
                // Background callbacks are registered once the start record has been sent;
                // clearAllTimeOutRunnable removes them.
                BaseApi.getApi(IActivityLifecycleApi::class.java)?.addBackgroundStateCallback(this)
            }
        }
    }

    /**
     * 搜索需要操作的节点
     */
    fun containNode(nodeName:String):Boolean {
        // Looks nodes up by the name used as key in mExtraNode.
        return MapUtils2.containsKey(mExtraNode, nodeName, false)
    }

    /**
     * 添加节点数据
     * @param nodeTye 节点类型
     * @param nodeName 节点名称
     * @param input 输入流
     * @param output 输出流
     * @param needPull 是否需要拉取输出流
     */
    override fun addExtraNode(nodeTye:String, nodeName:String, input:String, output:String, needPull:Boolean) {
        if(!mIsStart) {
            L.info(TAG, "cloudstate|modify|addNode|can not modify before start")
            return
        }

        // A request counts as a duplicate and is rejected only when the node name and both streams
        // are already known. A known name with a new stream replaces the stored node.
        if(MapUtils2.containsKey(mExtraNode, nodeName, false) && mStreamMap.containsKey(input) && mStreamMap.containsKey(output)) {
            L.info(TAG, "cloudstate|modify|addNode|not support add same node")
            return
        }
        if(nodeName.isEmpty()) {
            L.info(TAG, "cloudstate|modify|addNode|node name is empty")
            return
        }

        // Adding the media processing node switches the endpoint list used by this and later
        // records.
        if(nodeName == "媒体加工"){
            mEndPoint = "媒体加工|助手拉流";
        }
        // Pending heartbeats are sent first, so they are reported against the node list as it was
        // before this change.
        heartBeatReport()

        var jsonMap = HashMap<String, String>()
        jsonMap["its"] = mgr?.getCurrentTs().toString()
        jsonMap["state"] = "modify"
        jsonMap["uid"] = UserApi.getUserId()?.lUid.toString()
        jsonMap["id"] = mId
        jsonMap["server_timestamp"] = mgr?.getCurrentTs().toString()
        jsonMap["multi_timestamp"] = mgr?.getCurrentTs().toString()
        jsonMap["endpointlist"] = mEndPoint
        jsonMap["bizs_code"] = mBusizCode
        jsonMap["appid"] = if(ArkValue.debuggable()) "67" else "66"
        val wy = LiveConfigManager.getInstance()
        // The config frame rate becomes the fps field of both stream strings of the node.
        val videoFrameRate3 = wy!!.videoFrameRate3

        try {
            // The input uses its stored flag (1 if unseen); the output is sent as 1 in this
            // record. Both are then stored as 0.
            val streamProperty = MapUtils2.get(mStreamMap, input, 1)!!
            var node = JSONObject()
            node.put("node_name", nodeName)
            node.put("node_type", nodeTye)
            node.put("input_streamname", "$input|$videoFrameRate3|" + "" + UserApi.getNickname() + "|" + streamProperty)
            node.put("output_streamname", "$output|$videoFrameRate3|" + "" + UserApi.getNickname() + "|" + 1)

            MapUtils2.put(mStreamMap, output, 0)
            MapUtils2.put(mStreamMap, input, 0)
            MapUtils2.put(mExtraNode, nodeName, node);
        } catch (e:Exception) {
            L.error(TAG, e.message)
        }

        // With needPull, the output stream is also listed under the pull node at the config frame
        // rate.
        if(needPull) {
            val wy = LiveConfigManager.getInstance()
            MapUtils2.put(mExtraPull, output, wy!!.videoFrameRate3)
        }

        // Without mix json no record is sent, but the node stays stored and appears in the next
        // record that is sent.
        mLastMixJsonMap?.let{
            jsonMap["content"] = getPKLinkJson(it, mExtraNode, mExtraPull, jsonMap["state"])
            L.info(TAG, "cloudstate|modify|addNode $nodeName needpull=$needPull")
            report("yspyw.linkstate.info", jsonMap)
            // After sending, the stored node's output flag is rewritten to 0, so later records no
            // longer mark it as new.
            MapUtils2.get(mExtraNode, nodeName, null)?.let{node ->
                node.put("output_streamname", "$output|$videoFrameRate3|" + "" + UserApi.getNickname() + "|" + "0")
            }
        }
    }

    /**
     * 移除某算法对应的节点
     * @param nodeName 算法对应的节点名称
     */
    override fun removeExtraNode(nodeName: String, output: String) {
        if(!mIsStart) {
            L.info(TAG, "can not modify before start")
            return
        }
        // Removing an unknown node name is logged and ignored.
        if(!MapUtils2.containsKey(mExtraNode, nodeName, false)) {
            L.info(TAG, "removeExtraNode failed: $nodeName not exist")
            return
        }

        heartBeatReport()

        // Pending fps data is sent before the manager's and this object's fps maps are reset, so
        // counts from the old topology are not mixed with the new one.
        mgr?.reportFPSDataImmediately()
        //上报完毕后，重置fps map
        mgr?.resetFPSMap()
        mFpsMap = ConcurrentHashMap()

        var jsonMap = HashMap<String, String>()
        jsonMap["its"] = mgr?.getCurrentTs().toString()
        jsonMap["state"] = "modify"
        jsonMap["uid"] = UserApi.getUserId()?.lUid.toString()
        jsonMap["id"] = mId
        jsonMap["server_timestamp"] = mgr?.getCurrentTs().toString()
        jsonMap["endpointlist"] = mEndPoint
        jsonMap["bizs_code"] = mBusizCode
        jsonMap["multi_timestamp"] = mgr?.getCurrentTs().toString()
        jsonMap["appid"] = if(ArkValue.debuggable()) "67" else "66"

        // The node, its pull entry and its output's flag are dropped; the input stream keeps its
        // entry in mStreamMap.
        MapUtils2.remove(mExtraNode, nodeName)
        if(MapUtils2.containsKey(mExtraPull, output, false)){
            MapUtils2.remove(mExtraPull, output)
        }
        if(MapUtils2.containsKey(mStreamMap, output, false)){
            MapUtils2.remove(mStreamMap, output)
        }

        mLastMixJsonMap?.let{
            jsonMap["content"] = getPKLinkJson(it, mExtraNode, mExtraPull, jsonMap["state"])
            L.info(TAG, "cloudstate|modify|removeNode: $nodeName")
            report("yspyw.linkstate.info", jsonMap)
        }
    }

    /**
     * 清除所有节点
     */
    fun clearNode() {
        if(!mIsStart) {
            L.info(TAG, "can not modify before start")
            return
        }

        // Same fps flush and reset as removeExtraNode.
        mgr?.reportFPSDataImmediately()
        //上报完毕后，重置fps map
        mgr?.resetFPSMap()
        mFpsMap = ConcurrentHashMap()

        var jsonMap = HashMap<String, String>()
        jsonMap["its"] = mgr?.getCurrentTs().toString()
        jsonMap["state"] = "modify"
        jsonMap["uid"] = UserApi.getUserId()?.lUid.toString()
        jsonMap["id"] = mId
        jsonMap["server_timestamp"] = mgr?.getCurrentTs().toString()
        jsonMap["endpointlist"] = mEndPoint
        jsonMap["bizs_code"] = mBusizCode
        jsonMap["multi_timestamp"] = mgr?.getCurrentTs().toString()
        jsonMap["appid"] = if(ArkValue.debuggable()) "67" else "66"

        // Nodes and pulls are emptied, but mStreamMap is kept, so streams already sent keep flag
        // 0.
        mExtraNode = HashMap<String, JSONObject>()
        mExtraPull = HashMap<String, Int>()

        mLastMixJsonMap?.let {
            jsonMap["content"] = getPKLinkJson(it, mExtraNode, mExtraPull, jsonMap["state"])
            L.info(TAG, "cloudstate|modify|clearNodes")
            report("yspyw.linkstate.info", jsonMap)
            // Here the heartbeat batch is flushed after the modify record rather than before it.
            heartBeatReport()
        }
    }

    /**
     * Stores the new mix json for all later records, flushes and resets fps stats, and sends a
     * modify record built from it.
     */
    override fun modify(mixjsonMap: Map<String, String>) {
        if(!mIsStart) {
            L.info(TAG, "can not modify before start")
            return
        }

        heartBeatReport()

        // Stored before the record is built, so this and every later record use the new layout.
        mLastMixJsonMap = mixjsonMap;
        mgr?.reportFPSDataImmediately()
        //上报完毕后，重置fps map
        mgr?.resetFPSMap()
        mFpsMap = ConcurrentHashMap()

        var jsonMap = HashMap<String, String>()
        jsonMap["its"] = mgr?.getCurrentTs().toString()
        jsonMap["state"] = "modify"
        jsonMap["uid"] = UserApi.getUserId()?.lUid.toString()
        jsonMap["id"] = mId
        jsonMap["server_timestamp"] = mgr?.getCurrentTs().toString()
        jsonMap["endpointlist"] = mEndPoint
        jsonMap["bizs_code"] = mBusizCode
        jsonMap["content"] = getPKLinkJson(mixjsonMap, mExtraNode, mExtraPull, jsonMap["state"])
        jsonMap["multi_timestamp"] = mgr?.getCurrentTs().toString()
        jsonMap["appid"] = if(ArkValue.debuggable()) "67" else "66"
        L.info(TAG, "cloudstate|modify $jsonMap")
        report("yspyw.linkstate.info", jsonMap)
    }

    /**标识业务的结束
     */
    override fun stop() {
        //重置初始化
        if(mIsStart) {
            // Cleared first, so frame callbacks and node edits from here on are ignored.
            mIsStart = false;
            mRetryCount = 0
            TrackerHub.getInstance().setEnabled(false)
            // Quitting the thread drops any timeout runnables still queued on it.
            mHandlerThread?.quit()
            mHandlerThread = null
            // The stop record is built before the reset below, so it still carries the session id,
            // endpoint list and task code.
            var jsonMap = HashMap<String, String>()
            jsonMap["its"] = mgr?.getCurrentTs().toString()
            jsonMap["state"] = "stop"
            jsonMap["id"] = mId
            jsonMap["uid"] = UserApi.getUserId()?.lUid.toString()
            jsonMap["endpointlist"] = mEndPoint
            jsonMap["bizs_code"] = mBusizCode
            jsonMap["multi_timestamp"] = mgr?.getCurrentTs().toString()
            jsonMap["appid"] = if(ArkValue.debuggable()) "67" else "66"

            L.info(TAG, "cloudstate|stop $jsonMap")

            mExtraNode = HashMap<String, JSONObject>()
            mExtraPull = HashMap<String, Int>()
            mFpsMap = HashMap<String, MutableMap<String, Int>>()
            mStreamMap = ConcurrentHashMap()
            MapUtils2.clear(mLastPtsMap)
            MapUtils2.clear(mCaptureGap)
            MapUtils2.clear(mLastCaptureTs)
            mLastLinkTs = 0
            mLastAIBeautyTs = 0
            MapUtils2.clear(mBadSimpleMap)
            MapUtils2.clear(mBadSimpleCount)
            // Stops both chains, empties mOutTimeBizList and unregisters the background callback
            // before the stop record is sent.
            clearAllTimeOutRunnable()
            report("yspyw.linkstate.info", jsonMap)
        }
    }

    /**
     * Sends the heartbeat batch: its is the first timestamp of the batch, and multi_timestamp is
     * the whole comma list, or the manager's current ts when the batch is empty.
     */
    override fun heartBeatReport(){
        var jsonMap = HashMap<String, String>()
        jsonMap["its"] = getTsFromTsString(mHeartBeatTs, true)
        jsonMap["state"] = "heartbeat"
        jsonMap["uid"] = UserApi.getUserId().lUid.toString()
        jsonMap["multi_timestamp"] = if(mHeartBeatTs.isNotEmpty()) mHeartBeatTs else mgr?.getCurrentTs().toString()
        jsonMap["appid"] = if(ArkValue.debuggable()) "67" else "66"
        jsonMap["id"] = mId
        jsonMap["endpointlist"] = mEndPoint
        jsonMap["bizs_code"] = mBusizCode
        // Without mix json nothing is sent, and the batch and its counter are kept.
        mLastMixJsonMap?.let{
            jsonMap["content"] = getPKLinkJson(it, mExtraNode, mExtraPull, jsonMap["state"])
            // Logs a stack trace at debug level to show which path triggered the heartbeat.
            L.debug(TAG, "heartbeat " + Log.getStackTraceString(Throwable()))
            report("yspyw.linkstate.info", jsonMap)
            mHeartBeatTC = 0;
            mHeartBeatTs = ""
        }
    }

    /**
     * 将原始json转化成固定格式可提交的json数据
     * @param mixjsonMap 合流数据
     * @param extraNode 自定义节点数据
     * @param extraPull 需要拉流的数据
     * @return pk格式进行协议拼接后的数据
     */
    private fun getPKLinkJson(mixjsonMap: Map<String, String>, extraNode: MutableMap<String, JSONObject>?, extraPull: MutableMap<String, Int>, state: String?): String {

        // Nodes are built in a fixed order: push point, smooth cloud mix, low-latency cloud mix,
        // pull point, then extra nodes. refreshMap gathers every stream named, and the merge at
        // the end sets them to 0, so a stream carries flag 1 only in the first record that names
        // it.
        try {
            var refreshMap = ConcurrentHashMap<String, Int>()

            //获取帧率
            val wy = LiveConfigManager.getInstance()
            val videoFrameRate3 = wy!!.videoFrameRate3.toString()
            var jarray = JSONArray();
            // The push point's output is the playback stream at the config frame rate and the
            // user's nickname.
            var streamProperty = MapUtils2.get(mStreamMap, StreamNames.getPlaybackStreamName(), 1)!!
            MapUtils2.put(refreshMap, StreamNames.getPlaybackStreamName(), 0)

            var pushRtmpObj = JSONObject()
            pushRtmpObj.put("node_type", "pushpoint")
            pushRtmpObj.put("node_name", "助手开播")
            pushRtmpObj.put("input_streamname", "")
            pushRtmpObj.put("output_streamname", "${StreamNames.getPlaybackStreamName()}|$videoFrameRate3|" + "${UserApi.getNickname()}" + "|$streamProperty")

            jarray.put(pushRtmpObj);

            if (MapUtils2.containsKey(mixjsonMap, "smooth_cloud_mix_key", false)) {
                val cloudMixObj = JSONObject()
                cloudMixObj.put("node_type", "cloud-mix")
                cloudMixObj.put("node_name", "推观众端混画")
                // The map value is a JSON string; a parse failure falls into the catch and makes
                // the whole content "".
                val cloudJsonObj = JSONObject(MapUtils2.get(mixjsonMap, "smooth_cloud_mix_key", ""))
                var streamContent = "";
                if(cloudJsonObj.has("input_stream_list")) {
                    val inputStream = cloudJsonObj.getJSONArray("input_stream_list")
                    for (index in 0 until inputStream.length()) {
                        var input = inputStream.getJSONObject(index)
                        // Only av_stream entries are listed, joined with "#", for example
                        // "a|15|nickA|1#b|15|nickB|0"; nicknames come from getNickByStreamName.
                        if (input.get("type") == "av_stream") {
                            streamProperty = MapUtils2.get(mStreamMap, input.get("content") as String, 1)!!
                            MapUtils2.put(refreshMap, input.get("content") as String, 0)
                            streamContent =
                                streamContent + if (streamContent == "") {
                                    "${input.get("content")}" + "|$videoFrameRate3|" + "${getNickByStreamName(input.get("content").toString())}" + "|$streamProperty"
                                } else {
                                    "#${input.get("content")}" + "|$videoFrameRate3|" + "${getNickByStreamName(input.get("content").toString())}" + "|$streamProperty"
                                }
                        }
                    }
                }
                cloudMixObj.put("input_streamname", streamContent)
                if (cloudJsonObj.has("out_stream")) {
                    val outStream = cloudJsonObj.getJSONObject("out_stream")
                    streamProperty = MapUtils2.get(mStreamMap, outStream.get("stream_name") as String, 1)!!
                    MapUtils2.put(refreshMap, outStream.get("stream_name") as String, 0)
                    cloudMixObj.put(
                        "output_streamname",
                        "${outStream.get("stream_name")}" + "|$videoFrameRate3|" + "${UserApi.getNickname()}" + "|${streamProperty}"
                    )
                }

                //推观众端  没有有效的流信息
                if(state != null && state.isNotEmpty() && state == "start") {
                    if(state == "start" && streamContent.isNotEmpty()) {
                        jarray.put(cloudMixObj)
                    }
                } else {
                    jarray.put(cloudMixObj)
                }
            }

            if (MapUtils2.containsKey(mixjsonMap, "low_latency_cloud_mix_key", false)) {
                val cloudMixObj = JSONObject()
                cloudMixObj.put("node_type", "cloud-mix")
                cloudMixObj.put("node_name", "交互流混画")
                val cloudJsonObj = JSONObject(MapUtils2.get(mixjsonMap, "low_latency_cloud_mix_key", ""))
                var streamContent = ""
                if(cloudJsonObj.has("input_stream_list")) {
                    val inputStream = cloudJsonObj.getJSONArray("input_stream_list")
                    for (index in 0 until inputStream.length()) {
                        var input = inputStream.getJSONObject(index)
                        if (input.get("type") == "av_stream") {
                            streamProperty = MapUtils2.get(mStreamMap, input.get("content") as String, 1)!!
                            MapUtils2.put(refreshMap, input.get("content") as String, 0)
                            // The low-latency mix uses a fixed 24 for its inputs and 16 for its
                            // output instead of the config frame rate.
                            streamContent =
                                streamContent + if (streamContent == "") {
                                    "${input.get("content")}" + "|24|" + "${getNickByStreamName(input.get("content").toString())}" + "|$streamProperty"
                                } else {
                                    "#${input.get("content")}" + "|24|" + "${getNickByStreamName(input.get("content").toString())}" + "|$streamProperty"
                                }
                        }
                    }
                }
                cloudMixObj.put("input_streamname", streamContent)
                if (cloudJsonObj.has("out_stream")) {
                    val outStream = cloudJsonObj.getJSONObject("out_stream")
                    streamProperty = MapUtils2.get(mStreamMap, outStream.get("stream_name") as String, 1)!!
                    MapUtils2.put(refreshMap, outStream.get("stream_name") as String, 0)
                    cloudMixObj.put(
                        "output_streamname",
                        "${outStream.get("stream_name")}" + "|16|" + "${UserApi.getNickname()}" + "|${streamProperty}"
                    )
                }

                //交互流  没有有效的流信息
                if(state != null && state.isNotEmpty() && state == "start") {
                    if(state == "start" && streamContent.isNotEmpty()) {
                        jarray.put(cloudMixObj)
                    }
                } else {
                    jarray.put(cloudMixObj)
                }
            }

            var pullObj = JSONObject()
            pullObj.put("node_type", "pullpoint")
            pullObj.put("node_name", "助手拉流")
            // With no extra pulls, the pull node lists only the mix stream id at fps 16. Otherwise
            // each extra pull output is appended at its stored rate (24 if missing), except names
            // containing "general_process".
            if(extraPull.isEmpty()) {
                var mixStreamIdGenerator = MixStreamIdGenerator.getInstance()
                val streamName = mixStreamIdGenerator.getMixStreamId(false,
                    StreamNames.getLiveStreamName()) as String
                streamProperty = MapUtils2.get(mStreamMap, streamName, 1)!!
                MapUtils2.put(refreshMap, streamName, 0)
                pullObj.put("input_streamname", "$streamName|16|" + "" + UserApi.getNickname() + "|" + "$streamProperty")
                // Registers the pulled stream's decode and process counters so they appear in fps
                // stats.
                initFps(streamName, "multi_vfpsdecode")
                initFps(streamName, "multi_vfpsprocess")
            } else{
                var mixStreamIdGenerator = MixStreamIdGenerator.getInstance()
                var streamName = mixStreamIdGenerator.getMixStreamId(false,
                    StreamNames.getLiveStreamName()) as String
                streamProperty = MapUtils2.get(mStreamMap, streamName, 1)!!
                MapUtils2.put(refreshMap, streamName, 0)
                streamName = "$streamName|16|" + "" + UserApi.getNickname() + "|" + "$streamProperty"

                extraPull.keys.forEach {
                    if (!it.contains("general_process")) {
                        streamProperty = MapUtils2.get(mStreamMap, it, 1)!!
                        MapUtils2.put(refreshMap, it, 0)
                        streamName = streamName + "#" + it + "|" + "${MapUtils2.get(extraPull, it, 24)}" + "|" + "" + UserApi.getNickname() + "|" + "$streamProperty"
                        initFps(it, "multi_vfpsdecode")
                        initFps(it, "multi_vfpsprocess")
                    }
                }
                pullObj.put("input_streamname", streamName)
            }
            pullObj.put("output_streamname", "")
            jarray.put(pullObj)

            if (extraNode != null && extraNode.isNotEmpty()) {
                extraNode.keys.forEach{
                    L.info(TAG, "put $it ${MapUtils2.get(extraNode, it, null) ?: ""}")
                    // A key whose node is null makes the whole content "" through the elvis
                    // return.
                    MapUtils2.get(extraNode, it, null)?.let{
                        jarray.put(it)
                    }?:return ""
                }
            }

            // Merging last keeps the flags at 1 in the text just built and at 0 from the next
            // record on.
            MapUtils2.putAll(mStreamMap, refreshMap)

            return jarray.toString()
        } catch(e: Exception) {
            L.error(TAG, e.message)
        }
        return ""
    }

    /**
     * 从逗号分隔的时间戳串中取ts
     * isFirst 是提取timestamp中头部还是尾部
     */
    private fun getTsFromTsString(tsStr:String, isFirst:Boolean):String {
        // Splitting "" gives a list with one empty element, so empty input returns "". From
        // "100,200,300" the first is "100" and the last is "300".
        val tsList:List<String> = tsStr.split(',')
        if(tsList.isNotEmpty()) {
            var ts = if(isFirst) {CrashSafeListUtil.get(tsList, 0, "")} else {CrashSafeListUtil.get(tsList, tsList.size - 1, "")}
            return ts
        }
        return ""
    }

    /**
     * Turns every entry of params, plus platform, into a Dimension of one metric. iTS is parsed
     * from its with 0 as fallback, which covers the "null" text written when there is no manager.
     */
    private fun report(metricName: String, params: Map<String, String>) {
        val dimensions: MutableList<Dimension> = ArrayList()
        MapUtils2.put(params, "platform", UserApi.getUdbUserId().sHuYaUA)
        for (name in params.keys) {
            val item = Dimension()
            item.sName = name
            item.sValue = MapUtils2.get(params, name, "")
            CrashSafeListUtil.add(dimensions, item)
        }
        val metricDetail = MetricDetail()
        metricDetail.sMetricName = metricName
        metricDetail.vDimension = dimensions
        metricDetail.iTS = ParseUtil2.parseLong(MapUtils2.get(params, "its", "0"), 0)
        ApmMonitor.getInstance().reportMetric(metricDetail)
    }

    /**
     * State here is shared by every instance and can be set from outside the class.
     */
    companion object {

        const val TAG = "CloudProcessReport"
        const val KEY_TASK_NAME = "taskName"
        const val KEY_LEAF_STREAM = "leafStream"
        /**
         * Readiness gate for start and layout source for every record; modify replaces it.
         */
        var mLastMixJsonMap:Map<String, String>? = null
        var mPkOutPutData: MultiPkOutputData? = null
        var mLinkOutputData: LinkOutputData? = null
        //通过直播流名从推流数据中查找昵称
        fun getNickByStreamName(streamName: String):String {
            var nick: String = ""
            if (mPkOutPutData != null) {
                mPkOutPutData?.outputItems?.forEach {
                    if(it.inputData.streamName == streamName) {
                        nick = it.inputData.nick
                        return nick
                    }
                }
                return nick
            }

            mLinkOutputData?.let{
                mLinkOutputData?.outputItems?.forEach {
                    if(it.inputData.streamName == streamName) {
                        nick = it.inputData.nick
                        return nick
                    }
                }
            }

            return nick
        }

        /**
         * Set on each processed frame and on return to foreground; both timeout checks measure
         * against it.
         */
        var mLastProcessTs:Long = 0L
        /**
         * Period in ms of both timeout chains, just over the 200 ms stall threshold.
         */
        var mFpsOutTime = 201L
    }
}
