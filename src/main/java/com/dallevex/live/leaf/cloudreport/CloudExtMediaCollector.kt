/*
 * Gathers per-stream frame counts for a live session and reports them as one-second samples,
 * batched over a period. Drawing callbacks (onFrameProcess), other callers (collectFPS) and a
 * native statistics JSON (onMediaProcessStaticsData) raise counters in mFpsMap. A one-second Rx
 * timer started by startCollect turns each counter into an FPSData row stamped with mCurrentTS,
 * then zeroes it. Every `period` ticks, or after flushFPSData, it adds bad-sample and timeout
 * figures, passes the maps and heartbeat list to onCollect and clears them. A handler thread runs
 * 200 ms watchdogs on link and AI beauty frames; startCollect must come first and stopCollect
 * resets everything.
 */
package com.dallevex.live.leaf.cloudreport

import android.os.Handler
import android.os.HandlerThread
import com.duowan.auk.util.L
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.mint.common.apm.MediaProcessStaticsListener
import com.dallevex.mint.common.draw.link.DrawType
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.core.CrashSafeListUtil
import app.core.MapUtils2
import app.core.MixStreamIdGenerator
import app.core.StreamNames
import app.core.TrackerHub
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class CloudExtMediaCollector {


    /**
     * One second of counts for one stream: -2 (the default) means that type was not counted that
     * second, and -1 means the count was zero while the stream had not yet shown a positive count;
     * ts is mCurrentTS, in seconds.
     */
    data class FPSData
    //ts为秒
    constructor(
        var processFps: Int = -2,
        var decodeFps: Int = -2,
        var encodeFps: Int = -2,
        var pushFps: Int = -2,
        var pullFps: Int = -2,
        var ts: Long
    )

    /**
     * Per-stream summary built at send time: hykb is 1 if the stream has been flagged with a bad
     * sample since the last stopCollect, otherwise 0, and zskb is its watchdog timeout count.
     */
    data class KBData
    constructor(
        val hykb:Int,
        val zskb:Int
    )

    /**
     * All state lives in the companion, so every caller shares one collector; it is registered
     * with TrackerHub as the statistics listener in startCollect.
     */
    companion object:MediaProcessStaticsListener {
        private const val TAG = "CloudExtMediaCollector"
        private var mIsStart = false
        private var mStreams: ArrayList<String>? = null
        private var mHandlerThread: HandlerThread? = null
        private var mHandler: Handler? = null
        // True until the first timer tick, so that tick reports the synced time as is and later
        // ticks add one second each.
        private var mIsOriginTs = true
        // Last decode pts per stream, used to flag jumps larger than 300.
        private var mLastPtsMap = ConcurrentHashMap<String,Long>()
        private var mLastCallTs: Long = 0
        private var mCallTsStr: String = ""
        private var mCallCount: Int = 0
        private var mLastLinkTs: Long = 0
        private var mLastAIBeautyTs: Long = 0
        private var mFpsTimer: Disposable? = null
        // Receives the live maps and list, which are cleared right after the call returns, so a
        // consumer must copy anything it keeps.
        var onCollect: ((ConcurrentHashMap<String, ArrayList<FPSData>>,
                        ConcurrentHashMap<String, KBData>,
                        MutableList<String>) -> Unit)? = null
        // Stream name to counter type to count within the current second; the timer resets each
        // count to 0 after reading it.
        private var mFpsMap: MutableMap<String,MutableMap<String, Int>> = ConcurrentHashMap()
        private var mFpsTotalMap: MutableMap<String,MutableMap<String, String>> = ConcurrentHashMap()
        // Bad-sample flags are cleared only by stopCollect, not after a send.
        private var mBadSimpleMap: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
        private var mBadSimpleCount = ConcurrentHashMap<String, Int>()
        // Milliseconds between the two latest decode frames of each stream; the link and AI beauty
        // checks compare their own frame gaps against it.
        private var mCaptureGap = ConcurrentHashMap<String, Long>()
        private var mLastCaptureTs = ConcurrentHashMap<String, Long>()

        // Whether a stream has shown a positive count yet; the first reading seeds it.
        private var mIsValidFrame: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
        private var mFpsDataMap: ConcurrentHashMap<String, ArrayList<FPSData>> = ConcurrentHashMap()
        private var mCntDataMap: ConcurrentHashMap<String, KBData> = ConcurrentHashMap()
        private var mHeartBeatList: MutableList<String> = ArrayList<String>()

        // Volatile because the timer tick on the main thread advances it.
        @Volatile
        var mCurrentTS: Long = 0
            private set
        private var mIsFlush: Boolean = false
        private var mPullTimeCount: Int = 0

        // Kept in fields so removeCallbacks can cancel the same instances that were posted.
        private var mLinkTimeOutRunnable = Runnable { LinkTimeOut() }
        private var mAIBeautyTimeOutRunnable = Runnable { onAIBeautyTimeOut() }

        // Runs 200 ms after the last link frame, adds one timeout to the live stream's mixed id
        // and reposts itself, so a one-second stall adds about 5.
        internal fun LinkTimeOut() {
            var streamName = MixStreamIdGenerator.getInstance().getMixStreamId(false, StreamNames.getLiveStreamName())
            var count = MapUtils2.get(mBadSimpleCount, streamName, 0)
            MapUtils2.put(mBadSimpleCount, streamName, count + 1)
            mHandler?.postDelayed(mLinkTimeOutRunnable,200)
            L.debug(TAG, "pktimeout|link|lastTs=${mLastLinkTs}|curTs=${System.currentTimeMillis()}")
        }

        // Same watchdog for AI beauty frames, counted against the processor stream name.
        internal fun onAIBeautyTimeOut(){
            var count = MapUtils2.get(mBadSimpleCount, LiveProperties.leafProcessorStreamName.get(), 0)
            MapUtils2.put(mBadSimpleCount, LiveProperties.leafProcessorStreamName.get(), count + 1)
            mHandler?.postDelayed(mAIBeautyTimeOutRunnable,200)
            L.debug(TAG, "pktimeout|aibeauty|lastTs=${mLastAIBeautyTs}|curTs=${System.currentTimeMillis()}")
        }

        // Creates a zero counter so the type appears in every sample even before any event
        // arrives.
        private fun initFps(streamName: String, type: String) {
            if(!mIsStart){
                return
            }
            if(!MapUtils2.containsKey(mFpsMap, streamName, false)){
                var fpsMap = ConcurrentHashMap<String, Int>()
                MapUtils2.put(mFpsMap, streamName, fpsMap)
            }
            var fpsStreamMap = MapUtils2.get(mFpsMap, streamName, null)!!
            if(!MapUtils2.containsKey(fpsStreamMap, type, false)){
                MapUtils2.put(fpsStreamMap, type, 0)
            }
        }

        // Counts one processed frame per draw, flags a bad sample when the frame gap is far longer
        // than the decode gap, and restarts the matching watchdog.
        override fun onFrameProcess(type: DrawType?) {
            if(!mIsStart){
                return
            }
            if(type == null){
                return
            }
            when(type) {
                DrawType.LINK -> {
                    // Milliseconds since the previous link frame, or 0 for the first one.
                    var gap = (if(mLastLinkTs == 0L) 0 else System.currentTimeMillis() - mLastLinkTs)
                    var streamName = ""
                    // Uses the last tracked stream whose name contains "low-latency", or the empty
                    // string if none does.
                    for(item in mStreams!!) {
                        if(item.contains("low-latency"))
                            streamName = item
                    }
                    // Example: gap 450 ms against a capture gap of 200 ms gives 250 > 200, so the
                    // stream is flagged.
                    if(MapUtils2.containsKey(mCaptureGap, streamName, false) && (gap - mCaptureGap[streamName]!!) > 200){
                        mBadSimpleMap.put(streamName, true)
                    }
                    mLastLinkTs = System.currentTimeMillis()
                    collectFPS(streamName, "multi_vfpsprocess")
                    // Removing before posting keeps one pending watchdog; frames arriving within
                    // 200 ms keep it from firing.
                    mHandler?.removeCallbacks(mLinkTimeOutRunnable)
                    mHandler?.postDelayed(mLinkTimeOutRunnable,200)
                }
                DrawType.AI_BEAUTY -> {
                    // Skipped while no processor stream name is set.
                    if(LiveProperties.leafProcessorStreamName.get().length > 0) {
                        var gap = (if(mLastAIBeautyTs == 0L) 0 else System.currentTimeMillis() - mLastAIBeautyTs)
                        var streamName = LiveProperties.leafProcessorStreamName.get()
                        if(MapUtils2.containsKey(mCaptureGap, streamName, false) && (gap - mCaptureGap[streamName]!!) > 200){
                            mBadSimpleMap.put(streamName, true)
                        }
                        mLastAIBeautyTs = System.currentTimeMillis()

                        collectFPS(LiveProperties.leafProcessorStreamName.get(), "multi_vfpsprocess")
                        mHandler?.removeCallbacks(mAIBeautyTimeOutRunnable)
                        mHandler?.postDelayed(mAIBeautyTimeOutRunnable, 200)
                    }
                }
                else -> {}
            }
        }

        // Copies the JSON fields into the playback stream's counters, replacing the counts instead
        // of adding to them; it returns early when there is no playback stream name, and
        // JSONObject throws on malformed text.
        override fun onMediaProcessStaticsData(data: String?) {
            if(!mIsStart){
                return
            }
            val streamName = mFpsMap
            val streamMap = MapUtils2.get(streamName, StreamNames.getPlaybackStreamName() ?: return, null)
            if (data != null) {
                var json = JSONObject(data)
                if(json.has("preEncodeFps")) {
                    streamMap?.let { MapUtils2.put(it, "multi_vfpsprocess", json.get("preEncodeFps")) }
                }
                if(json.has("encodeFps")) {
                    streamMap?.let { MapUtils2.put(it, "multi_vfpsencode", json.get("encodeFps")) }
                }
                if(json.has("ExPushFps")) {
                    streamMap?.let { MapUtils2.put(it, "multi_vfpspush", json.get("ExPushFps")) }
                }
            }
        }

        // Adds one to the stream's counter for this type, creating it first if needed; decode
        // events also track pts jumps and capture gaps.
        fun collectFPS(streamName: String?, type: String, pts: Long = 0) {
            if (streamName == null) return
            if(!mIsStart){
                return
            }
            if(!MapUtils2.containsKey(mFpsMap, streamName, false)){
                var fpsMap = ConcurrentHashMap<String, Int>()
                MapUtils2.put(mFpsMap, streamName, fpsMap)
            }
            var fpsStreamMap = MapUtils2.get(mFpsMap, streamName, null)
            fpsStreamMap?.let {
                if(!MapUtils2.containsKey(it, type, false)){
                    MapUtils2.put(it, type, 0)
                }
                var fps: Int  = MapUtils2.get(it, type, 0) + 1
                MapUtils2.put(it, type,fps)
                if(type == "multi_vfpsdecode"){
                    //PTS间隔超过300记为坏样本
                    var oldPts = MapUtils2.get(mLastPtsMap, streamName, 0L)
                    // Example: pts 1000 then 1400 gives a 400 jump, so the stream is flagged; the
                    // first pts (stored 0) is never compared.
                    if(oldPts != 0L && (pts - oldPts) > 300){
                        mBadSimpleMap.put(streamName, true)
                    }
                    mLastPtsMap.put(streamName, pts)

                    // The first decode frame of a stream records a gap of 0.
                    if (!MapUtils2.containsKey(mLastCaptureTs, streamName, false)) {
                        mCaptureGap.put(streamName, 0)
                    } else {
                        val newTimestamp = System.currentTimeMillis()
                        mCaptureGap.put(streamName, newTimestamp - mLastCaptureTs[streamName]!!)
                    }
                    mLastCaptureTs.put(streamName, System.currentTimeMillis())
                }
                // With the app in the background, the process counter is set to this type's count.
                if (!BaseApi.getApi(IActivityLifecycleApi::class.java).isAppForeground()) {
                    MapUtils2.put(it, "multi_vfpsprocess", fps)
                }
            }
        }

        // Records the milliseconds between timer ticks and logs them every 20 ticks; the first
        // entry is "0".
        fun calCallCost(){
            mCallTsStr += if(mLastCallTs == 0L) "0" else ",${(System.currentTimeMillis() - mLastCallTs)}"
            mLastCallTs = System.currentTimeMillis()
            mCallCount++
            if(mCallCount >= 20) {
                L.info(TAG, "fps timer call cost:${mCallTsStr}")
                mCallCount = 0
                mCallTsStr = ""
            }
        }

        // Returns false if already started, if there is no playback stream, or if the handler
        // thread has no looper; on success the timer drives all sampling and sending.
        fun startCollect(period: Int, streams:ArrayList<String>):Boolean{
            if(mIsStart) {
                L.info(TAG, "already start")
                return false
            }
            mIsStart = true
            L.info(TAG, "startCollect period=$period")
            val streamName = StreamNames.getPlaybackStreamName()
            if(streamName != null) {
                initFps(streamName, "multi_vfpsencode")
                initFps(streamName, "multi_vfpsprocess")
                initFps(streamName, "multi_vfpspush")
                // Streams are kept only when a playback stream exists; returning false here clears
                // mIsStart again.
                mStreams = streams
            } else {
                mIsStart = false
                return false
            }
            // From here native statistics reach onMediaProcessStaticsData, and each tick calls
            // reportMediaData.
            TrackerHub.getInstance().setStatsListener(this)

            // This thread only runs the timeout runnables.
            mHandlerThread = HandlerThread("petpkCloundReportThread")
            mHandlerThread?.start()
            mHandlerThread?.looper?.let {
                mHandler = Handler(mHandlerThread!!.looper)
            } ?: run {
                return false
            }
            // Synced epoch milliseconds converted to whole seconds.
            mCurrentTS = NS.get(NSTimeSyncApi::class.java).getEpochTime() / 1000
            // interval emits at once and then every second, and the tick body runs on the main
            // thread.
            mFpsTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe{ times ->
                        calCallCost()
                        // Example: base 1000 gives rows stamped 1000, 1001, 1002, counted by
                        // ticks, not read from the clock again.
                        if(!mIsOriginTs) {
                            mCurrentTS += 1
                        } else {
                            mIsOriginTs = false
                        }
                        TrackerHub.getInstance().stats?.reportMediaData()
                            // One heartbeat entry per tick, with the second it stands for.
                            CrashSafeListUtil.add(mHeartBeatList, mCurrentTS.toString())
                        for (stream in mFpsMap.keys) {
                            if(!MapUtils2.containsKey(mFpsTotalMap, stream, false)){
                                MapUtils2.put(mFpsTotalMap, stream, ConcurrentHashMap<String, String>())
                            }
                            val streamMap = MapUtils2.get(mFpsMap, stream, null)
                            streamMap?.let {
                                // 未设置采集流列表时跳过该流
                                val isMixedStream = CrashSafeListUtil.contains(mStreams ?: return@let, stream)
                                // Only streams in mStreams get a row list; other streams are still
                                // read and zeroed, but their rows are dropped because fpsSrtList
                                // is null.
                                if(!MapUtils2.containsKey(mFpsDataMap, stream, false) && isMixedStream){
                                    MapUtils2.put(mFpsDataMap, stream, java.util.ArrayList<FPSData>())
                                }
                                val fpsSrtList = MapUtils2.get(mFpsDataMap, stream, null)
                                val fpsData = FPSData(-2, -2, -2, -2, -2, mCurrentTS)
                                for (fpsType in it.keys) {
                                    var fpsValue = MapUtils2.get(it, fpsType, 0)
                                    if(!MapUtils2.containsKey(mIsValidFrame, stream, false)){
                                        mIsValidFrame.put(stream, fpsValue > 0)
                                    }
                                    // Example: a stream whose counts are 0 from the start reports
                                    // -1 until its first positive count; after that a zero is
                                    // reported as 0.
                                    if(fpsValue == 0 && mIsValidFrame[stream] == false) {
                                        fpsValue = -1
                                    } else if(fpsValue > 0){
                                        mIsValidFrame.put(stream, true)
                                    }
                                    when (fpsType) {
                                        "multi_vfpscapture" -> {}
                                        "multi_vfpspull" -> {
                                            // Uses the measured pull count for this stream.
                                            fpsData.pullFps = fpsValue
                                        }
                                        "multi_vfpsdecode" ->{
                                            fpsData.decodeFps = fpsValue
                                        }
                                        "multi_vfpsencode" -> {
                                            fpsData.encodeFps = fpsValue
                                        }
                                        "multi_vfpspush" -> {
                                            fpsData.pushFps = fpsValue
                                        }
                                        "multi_vfpsprocess" -> {
                                            fpsData.processFps = fpsValue
                                        }
                                    }
                                    // Resetting after reading makes each row count just one
                                    // second.
                                    MapUtils2.put(it, fpsType, 0)
                                }
                                fpsSrtList?.let {
                                    CrashSafeListUtil.add(fpsSrtList, fpsData)
                                }
                            }
                        }
                        mPullTimeCount += 1
                        // With period 5 the fifth tick sends; because the count starts at 1, a
                        // period below 1 sends only on a flush.
                        if (mPullTimeCount == period || mIsFlush) {
                            L.info(TAG, "sendData,mPullTimeCount=$mPullTimeCount,mIsFlush=$mIsFlush")
                            mPullTimeCount = 0
                            mIsFlush = false
                            // Summaries are built only for streams that have rows waiting.
                            for (stream in mFpsDataMap.keys) {
                                val cnt = MapUtils2.get(mBadSimpleMap, stream, false)
                                val gap = MapUtils2.get(mBadSimpleCount, stream, 0)
                                mCntDataMap.put(stream, KBData(if(cnt)1 else 0, gap))
                            }
                            onCollect?.invoke(mFpsDataMap, mCntDataMap, mHeartBeatList)
                            MapUtils2.clear(mFpsDataMap)
                            MapUtils2.clear(mCntDataMap)
                            CrashSafeListUtil.clear(mHeartBeatList)
                        }
                    }
            return true
        }

        // Acts only when a stream list exists and returns false otherwise; it stops the timer and
        // handler thread and resets the counters, maps and timestamps so startCollect can begin
        // again.
        fun stopCollect():Boolean{
            mStreams?.let {
                CrashSafeListUtil.clear(mStreams!!)
                L.info(TAG, "stopCollect")
                mIsStart = false
                mHandlerThread?.quit()
                mHandlerThread = null
                MapUtils2.clear(mBadSimpleMap)
                MapUtils2.clear(mBadSimpleCount)
                MapUtils2.clear(mLastPtsMap)
                MapUtils2.clear(mCaptureGap)
                MapUtils2.clear(mLastCaptureTs)
                mLastLinkTs = 0
                mLastAIBeautyTs = 0
                MapUtils2.clear(mFpsDataMap)
                MapUtils2.clear(mCntDataMap)
                CrashSafeListUtil.clear(mHeartBeatList)
                mFpsTimer?.dispose()
                mIsOriginTs = true
                mIsValidFrame = ConcurrentHashMap()
                mPullTimeCount = 0
                mCurrentTS = 0
                mFpsMap = ConcurrentHashMap()
                mFpsDataMap = ConcurrentHashMap()
                mCntDataMap = ConcurrentHashMap()
                CrashSafeListUtil.clear(mHeartBeatList)
                return true
            }
            return false
        }

        // The next tick sends whatever has been collected, whatever the count, and restarts the
        // period count.
        fun flushFPSData(): Boolean {
            L.info(TAG, "flushData")
            mIsFlush = true
            return mIsFlush
        }

        // Adds a stream whose rows should be kept; returns false before a successful start, when
        // there is no list.
        fun addCollectStream(stream:String): Boolean {
            L.info(TAG, "addCollectStream=$stream")
            mStreams?.let {
                CrashSafeListUtil.add(mStreams!!, stream)
                return true
            }
            return false
        }

        // Stops keeping rows for the stream from the next tick on; returns false when there is no
        // list.
        fun removeCollectStream(stream:String): Boolean {
            L.info(TAG, "removeCollectStream=$stream")
            mStreams?.let {
                CrashSafeListUtil.remove(mStreams!!, stream)
                return true
            }
            return false
        }

    }


}
