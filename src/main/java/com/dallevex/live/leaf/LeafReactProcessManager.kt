/*
 * Connects React Native events to a leaf media-processing task and a Lua link-stream process that
 * run on the media client. onReceiveRNEvent parses the "hyExt.leaf.start" map into fields and
 * calls startLeaf. startLeaf builds a LeafMediaProcessor whose listener sends results back to RN
 * through sendEvent2RN and schedules delayed restarts on the main handler after a failure.
 * stopLeaf tears the processor down, clears the published stream name and, on a real stop,
 * rewrites the cloud forward task. Heartbeat timeouts and network events share mWaitForNetwork, so
 * a restart waits until the network returns.
 */
package com.dallevex.live.leaf

import android.text.TextUtils
import app.core.LiveConfigManager
import app.core.MapUtils2
import app.core.MixStreamIdGenerator
import app.core.ParseUtil2
import app.core.ServiceCenter
import app.core.StreamForwardBuilder
import app.core.StreamNames
import app.core.StopReactLeafEvent
import com.duowan.ark.ArkValue
import com.duowan.auk.asignal.SignalCenter
import com.duowan.auk.module.NetworkChangeEvent
import com.duowan.auk.signal.IASlot
import app.core.ToastUtil3
import com.duowan.auk.util.L
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.hyext.api.IReactService
import com.dallevex.live.leaf.api.ILeafApi
import com.dallevex.live.leaf.api.IMixCb
import com.dallevex.live.leaf.api.LeafMediaProcessor
import com.dallevex.live.leaf.cloudreport.CloudReportType
import com.dallevex.live.leaf.cloudreport.ComCloudReportMgr
import com.dallevex.live.leaf.report.LeafLuaProcessCode
import com.dallevex.live.lua.report.LuaApm
import com.dallevex.live.rngame.api.IGameLiveApi
import com.dallevex.live.service.IManager
import com.dallevex.live.ui.TopSnackBar
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.mint.client.base.BaseClient
import com.dallevex.mint.filter.api.beatuty.BkLuaCallback
import com.dallevex.mtp.utils.Base64
import com.dallevex.mtp.utils.NetworkUtils
import org.json.JSONObject

/**
 * Implements RNSendEvent so that onCreate can register this instance to receive RN events through
 * onReceiveRNEvent.
 */
class LeafReactProcessManager : IManager(), ILeafApi, IGameLiveApi.RNSendEvent {
    /**
     * If this is set and its getJson returns a non-null map, modifyCloudStreamTask sends that map
     * instead of building the default forward task.
     */
    private var mIMixCb: IMixCb? = null

    //标记进多直播模式
    private var isMulitiVideo = false

    /**
     * Set true only by a successful startResult and false only in onDestroy. It gates
     * onSwitchLiveMode, updateLeafStreamName and the network-driven restart.
     */
    private var mIsStart = false
    private var retryCount = 0
    /**
     * Delay in milliseconds between a failure in handleLeafFail and the scheduled
     * restartLeafProcessor.
     */
    private val RetryInterval = 5000L

    private var mJobKey: String = ""
    /**
     * Read from the start event's "retryCount" key, with a default of -1. With -1 or 0 the check
     * retryCount < maxRetryCount is false from the first failure, so no restart is ever scheduled.
     * Only 0 also blocks the restart in onNetworkAvailable.
     */
    private var maxRetryCount = -1
    /**
     * Passed unchanged to startTask to turn the processor's heartbeat on or off.
     */
    private var needHeartbeat = true
    /**
     * An empty value makes startLeaf return without doing anything. The value is included in every
     * event sent to RN.
     */
    private var busiName: String = ""

    /**
     * Base64 of the raw "startParams" string from the start event, handed to the processor as a
     * leaf param.
     */
    private var startParams: String = ""

    /**
     * Base64 of the raw "resConfJson" string from the start event, handed to the processor as a
     * leaf param.
     */
    private var resConfJson: String = ""

    /**
     * Taken from the last start event. onStopReactLeaf only stops the task when the event value
     * equals it.
     */
    private var mExtUuid: String? = null//记录唯一标识

    //是否在等待网络
    private var mWaitForNetwork = false

    /**
     * Used by modifyCloudStreamTask and by the Lua link-process calls. While it is null, those
     * calls do nothing.
     */
    private var mMediaClient: BaseClient? = null

    /**
     * Fallback names from the setters. They are used only when the startParams JSON carries no
     * stream names of its own.
     */
    private var inputStreamName: String? = ""
    private var outputStreamName: String? = ""


    // 重启leafProcessor
    private val restartLeafProcessorRunnable: Runnable = Runnable { restartLeafProcessor() }
    /**
     * Only the bitrate is read here, in mediaFlowJson. A value of 0 leaves "kbps" out of the task
     * params.
     */
    private var mVideoBitrate = 0
    private var mVideoHeight = 0
    private var mVideoWidth = 0

    /**
     * At most one processor exists at a time. It is non-null from startLeaf until stopLeaf sets it
     * to null.
     */
    private var mLeafProcessor: LeafMediaProcessor? = null


    /**
     * Looked up from ServiceCenter on every read. When IReactService is absent this returns null,
     * and every sendEvent2RN call is skipped.
     */
    private val liveReactApi: IGameLiveApi?
        get() {
            (ServiceCenter.getInstance()
                .getService(IReactService::class.java))?.run {
                return liveReactApi
            } ?: return null
        }

    /**
     * Delivered through SignalCenter after the registration in onCreate. A null value or a
     * mismatched uuid is ignored, and a match stops with realStop true.
     */
    @IASlot(executorID = 1)
    fun onStopReactLeaf(event: StopReactLeafEvent) {
        L.info(TAG, "stopLeaf eventExtUuid ${event.value} extUuid=$mExtUuid")
        event.value?.run {
            if (this == mExtUuid) {
                stopLeaf(true)
            }
        }
    }

    /**
     * Called both for a failed startResult and for a heartbeat timeout while the network is up.
     * The snack bar appears only in snapshot builds.
     */
    private fun handleLeafFail(jobKey: String?, msg: String?) {
        L.info(TAG, "handleLeafFail: jobKey=$jobKey msg=$msg")
        if (ArkValue.gIsSnapshot) {
            val snack =
                TopSnackBar.makeGlobal(false, "leaf启动失败，次数 $retryCount", 2000)
            snack.setType(TopSnackBar.SnackBarType.TYPE_WARNING)
            snack.show()
        }
        // retryCount is reset to 0 by a successful startResult and by each new start event. So with maxRetryCount = 2,
        // two consecutive failures schedule restarts, and a third failure gives up.
        if (retryCount < maxRetryCount) {
            retryCount++
            ArkValue.gMainHandler.postDelayed(restartLeafProcessorRunnable, RetryInterval)
        }
    }

    /**
     * The map is built only when there is no mix callback map. It has the single key
     * "forward_cdn_key", with the source set to outputStreamName if that is non-empty, otherwise
     * to the srcStreamName property. stopLeaf passes "", which falls back to srcStreamName, while
     * startResult passes the processed finalStreamName.
     */
    private fun modifyCloudStreamTask(outputStreamName: String?) {
        var taskJson: MutableMap<String, String>? = null
        mIMixCb?.run {
            taskJson = getJson()
        }
        if (taskJson == null) {
            taskJson = HashMap()
            val srcStreamName = if (!TextUtils.isEmpty(outputStreamName))
                outputStreamName
            else LiveProperties.srcStreamName.get()
            val liveStreamName = LiveProperties.liveStreamName.get()
            MapUtils2.put(
                taskJson!!,
                "forward_cdn_key",
                StreamForwardBuilder.buildForwardJsonWithTask(
                    false,
                    srcStreamName,
                    liveStreamName,
                    false,
                    LiveConfigManager.getInstance().getAdditionParam()
                )
            )
        }
        // The task is always modified under the playback stream name, whichever source is chosen.
        mMediaClient?.modifyCloudStreamTask(StreamNames.getPlaybackStreamName(), taskJson)
    }

    /**
     * Restarts the existing processor in place. After stopLeaf has set mLeafProcessor to null,
     * this does nothing.
     */
    private fun restartLeafProcessor() {
        L.info(TAG, "restartLeafProcessor")
        mLeafProcessor?.restart()
    }

    private fun getLeftTaskName() = TASK_NAME

    /**
     * Builds a new map on every read. For example, a bitrate of 2500 gives {kbps=2500}, and a
     * bitrate of 0 gives an empty map.
     */
    private val mediaFlowJson: Map<String, String>?
        get() {
            val params: MutableMap<String, String> = HashMap()
            if (mVideoBitrate != 0) {
                params["kbps"] = mVideoBitrate.toString()
            }
            return params
        }

    /**
     * Empty name arguments are replaced by default names. The result arrives later,
     * asynchronously, through the listener's startResult.
     */
    private fun startLeaf(mInputStreamName: String?, mOutputStreamName: String?) {
        if (TextUtils.isEmpty(busiName)) {
            L.error(TAG, "busiName is invaild")
            return
        }
        val taskName = this.getLeftTaskName()
        // Any running processor is stopped with realStop true first, so after this mLeafProcessor
        // is always null and the block below always runs.
        if (mLeafProcessor != null) {
            stopLeaf(true)
        }
        var outputStreamName = mOutputStreamName
        if (TextUtils.isEmpty(outputStreamName)) {
            // Default output name: a playback name "abc" gives "abc-general_process".
            outputStreamName = (StreamNames.getPlaybackStreamName() + "-" + taskName)
        }
        var inputStreamName = mInputStreamName
        if (TextUtils.isEmpty(inputStreamName)) {
            // The default input is the mix stream id, which depends on the isMulitiVideo flag from
            // the start event.
            inputStreamName = MixStreamIdGenerator.getInstance()
                .getMixStreamId(isMulitiVideo, StreamNames.getLiveStreamName())
        }
        if (mLeafProcessor == null) {
            // The processor is named TASK_NAME + "_reactLeaf", which is
            // "general_process_reactLeaf".
            mLeafProcessor = LeafMediaProcessor(taskName + "_reactLeaf").also {
                it.putLeafParam("busiName", busiName)
                it.putLeafParam("startParams", startParams)
                it.putLeafParam("resConfJson", resConfJson)
                it.setListener(object : LeafMediaProcessor.ILeafMediaProcessListener {
                    override fun onLeafHeartTimeout(jobKey: String?) {
                        // The heartbeat is stopped first. With no network the failure is deferred
                        // by setting mWaitForNetwork, and onNetworkAvailable restarts the
                        // processor later.
                        mLeafProcessor?.stopLeafHeatBeat()
                        if (NetworkUtils.isNetworkAvailable()) {
                            handleLeafFail(jobKey, "heartbeat_timeout")
                            Func.report(
                                LeafLuaProcessCode.Code.LEAF_HEARTBEAT_FAILED,
                                "jobKey=${jobKey ?: ""}"
                            )
                        } else {
                            mWaitForNetwork = true
                        }
                    }

                    // On success this resets retryCount, marks the task started and publishes
                    // finalStreamName. Either way the outcome is relayed to RN as
                    // "hyExt.leaf.start".
                    override fun startResult(
                        success: Boolean,
                        ret: Int,
                        jobKey: String?,
                        msg: String?,
                        finalStreamName: String?
                    ) {
                        val resultData: MutableMap<String?, String?> = HashMap()
                        if (!success) {
                            handleLeafFail(jobKey, msg)
                            Func.report(
                                LeafLuaProcessCode.Code.LEAF_FAILED, "jobKey=${jobKey ?: ""}"
                            )
                        } else {
                            // Uses the input and output names captured in startLeaf after their
                            // defaults were applied.
                            ComCloudReportMgr.getInstance().addExtraNode(
                                CloudReportType.PK,
                                "leaf-media-process",
                                "媒体加工",
                                inputStreamName,
                                outputStreamName,
                                true
                            )
                            Func.report(LeafLuaProcessCode.Code.LEAF_SUCCESS, "jobKey=$jobKey")
                            retryCount = 0
                            mIsStart = true
                            L.info(
                                TAG,
                                "startLeaf: success jobKey=" + jobKey + " + outStreamName=" + finalStreamName
                            )
                            LiveProperties.leafLuaProcessStreamName.set(finalStreamName)
                            if (ArkValue.gIsSnapshot) {
                                val snack: TopSnackBar =
                                    TopSnackBar.makeGlobal(false, "leaf启动成功", 2000)
                                snack.setType(TopSnackBar.SnackBarType.TYPE_WARNING)
                                snack.show()
                            }
                            // The forward task is rewritten only when the caller gave no output
                            // name, so that the defaulted processed stream gets forwarded.
                            if (TextUtils.isEmpty(mOutputStreamName)) {
                                L.info(TAG, "startLeaf: success and mix")
                                modifyCloudStreamTask(finalStreamName)
                            }
                        }
                        liveReactApi?.sendEvent2RN(
                            "hyExt.leaf.start",
                            busiName,
                            jobKey,
                            success,
                            ret,
                            null
                        )
                    }

                    // RN is told success when ret is 0. Only in that case is the local stopLeaf
                    // run, with realStop passed through.
                    override fun stopResult(realStop: Boolean, ret: Int, msg: String?) {
                        L.info(TAG, "stopResult: $realStop,$ret,$msg")
                        liveReactApi?.sendEvent2RN(
                            "hyExt.leaf.stop",
                            busiName,
                            "",
                            ret == 0,
                            ret,
                            msg
                        )

                        if (ret == 0) {
                            stopLeaf(realStop)
                        }
                    }

                    // Relays the result of sendJobMessage to RN. A ret of 0 counts as success.
                    override fun sendResult(ret: Int, msg: String?) {
                        liveReactApi?.sendEvent2RN(
                            "hyExt.leaf.sendJobMessage",
                            busiName,
                            "",
                            ret == 0,
                            ret,
                            msg
                        )
                    }

                    // Each heartbeat status goes to RN as "leafStatusChange". A status of 0 is
                    // reported as success.
                    override fun onLeafHeartOnceStatus(status: Int, jodKey: String?, msg: String?) {
                        liveReactApi?.sendEvent2RN(
                            "leafStatusChange",
                            busiName, jodKey,
                            status == 0, status, msg
                        )
                    }
                })
            }
            val param = mediaFlowJson
            // Starts the task with the "json" format and the kbps params from mediaFlowJson.
            mLeafProcessor?.startTask(
                inputStreamName,
                outputStreamName,
                taskName,
                needHeartbeat,
                "json",
                param
            )
        }
    }

    /**
     * Needs a media client and a non-empty path. Callbacks from Lua are forwarded to RN as
     * "push_command_to_rn", and errors are recorded through LuaApm.Code.runFail.
     */
    private fun startLinkProcess(path: String, restartStream: Boolean, params: Map<String, *>) {
        L.info(TAG, "startLinkProcess: ")
        val mediaClient = mMediaClient
        if (mediaClient != null) {
            if (path.isEmpty()) {
                L.error(TAG, "resPath is invaild")
                return
            }
            mediaClient.videoStream
                .startLinkProcess(path,
                    0,
                    false,
                    restartStream,
                    params,
                    object : BkLuaCallback {
                        override fun onLuaActionCallback(key: String?, data: String?) {
                            liveReactApi?.sendEvent2RN("push_command_to_rn",
                                busiName,
                                key,
                                true,
                                0,
                                data)
                        }

                        override fun onLuaError(key: String?, msg: String?) {
                            if (ArkValue.gIsSnapshot) {
                                // Error toasts appear only in snapshot builds.
                                ToastUtil3.show("$key : $msg", true)
                            }
                            LuaApm.Code.runFail(key, msg)
                        }
                    })
        }
    }

    /**
     * Clears both mWaitForNetwork and any pending restart, so a stopped task cannot be restarted
     * by a timer or a network event.
     */
    private fun stopLeaf(realStop: Boolean) {
        L.info(TAG, "stopLeaf: $realStop")
        // The report node is removed under the default output name, rebuilt from the playback name
        // and the task name.
        val streamName = (StreamNames.getPlaybackStreamName() + "-" + getLeftTaskName())
        ComCloudReportMgr.getInstance()
            .removeExtraNode(CloudReportType.PK, this.getLeftTaskName(), streamName)
        mWaitForNetwork = false
        ArkValue.gMainHandler.removeCallbacks(restartLeafProcessorRunnable)
        if (mLeafProcessor != null) {
            L.info(TAG, "stopLeaf: realStop:$realStop")
            mLeafProcessor!!.stopTask()
            if (realStop) {
                // The listener is detached only on a real stop. A stop that arrives through
                // stopResult with realStop false keeps it attached.
                mLeafProcessor!!.removeListener()
            }
        }
        mLeafProcessor = null
        LiveProperties.leafLuaProcessStreamName.reset()
        if (realStop) {
            // Passing "" makes modifyCloudStreamTask fall back to srcStreamName, or to the mix
            // callback map if one is set.
            modifyCloudStreamTask("")
        }
    }

    /**
     * Stops both the media client's link process and the processor's link process.
     */
    private fun stopLinkProcess() {
        L.info(TAG, "stopLinkProcess: ")
        mMediaClient?.videoStream?.stopLinkProcess()
        mLeafProcessor?.stopLinkProcess()
    }

    /**
     * Recomputes the default names for a live-mode switch. The input always uses the multi-video
     * mix id, whatever isMulitiVideo holds.
     */
    private fun updateLeafStreamName() {
        if (mIsStart) {
            if (mLeafProcessor != null) {
                val newOutStreamName = (StreamNames.getPlaybackStreamName() + "-"
                        + getLeftTaskName())
                val newInStreamName =
                    MixStreamIdGenerator.getInstance().getMixStreamId(true,
                        StreamNames.getLiveStreamName())
                LiveProperties.leafLuaProcessStreamName.set(newOutStreamName)
                mLeafProcessor?.updateStreamName(newInStreamName, newOutStreamName)
            } else {
                L.error(TAG, "onSwitchLiveMode: mLeafProcessor == null")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        L.info(TAG, "onCreate")
        SignalCenter.register(this)
        liveReactApi?.addRNEventCallback(this)
            ?: ServiceCenter
                .getInstance()
                .getService(IReactService::class.java)
                .setRNEventCallback(this)
    }


    /**
     * mMediaClient is nulled only after stopLeaf and stopLinkProcess, because both still use it to
     * rewrite the forward task and to stop the link process.
     */
    override fun onDestroy() {
        super.onDestroy()
        L.info(TAG, "onDestroy")
        mIMixCb = null
        SignalCenter.unregister(this)
        liveReactApi?.run {
            removeRNEventCallback(this@LeafReactProcessManager)
        }
        ArkValue.gMainHandler.removeCallbacks(restartLeafProcessorRunnable)
        mIsStart = false
        stopLeaf(true)
        stopLinkProcess()
        mMediaClient = null
    }

    /**
     * Events reporting an unavailable network are ignored. An available network clears the wait
     * flag even when no restart happens.
     */
    @IASlot(executorID = 1)
    fun onNetworkAvailable(event: NetworkChangeEvent) {
        if (event.isAvailable()) {
            if (mWaitForNetwork && mIsStart && maxRetryCount != 0) {
                restartLeafProcessor()
            }
            mWaitForNetwork = false
        }
    }

    /**
     * Ignored until a successful start has set mIsStart.
     */
    fun onSwitchLiveMode() {
        if (!mIsStart) {
            return
        }
        L.info(TAG, "onSwitchLiveMode")
        updateLeafStreamName()
    }

    /**
     * Dispatches on the event name. Events with unknown names, or with a null name, are dropped.
     */
    override fun onReceiveRNEvent(
        extUuid: String?,
        eventName: String?,
        jobKey: String?,
        map: Map<String, String>?
    ) {
        if (eventName == null) {
            return
        }
        L.info(TAG, "onReceiveRNEvent extUuid=$extUuid")
        if (eventName == "hyExt.leaf.start") {
            L.info(TAG, "START")
            mExtUuid = extUuid
            // Each start event resets the failure count before handleLeafFail can count failures
            // again.
            retryCount = 0
            map?.run {
                busiName = MapUtils2.get(this, "busiName", "").toString()
                maxRetryCount = ParseUtil2.parseInt(MapUtils2.get(this, "retryCount", "-1"), -1)
                needHeartbeat = ParseUtil2.parseBoolean(MapUtils2.get(this, "needHeartbeat", "true"))
                // A missing "isMulitiVideo" key counts as true.
                isMulitiVideo = ParseUtil2.parseBoolean(MapUtils2.get(this, "isMulitiVideo", "true"))
                mVideoBitrate = ParseUtil2.parseInt(MapUtils2.get(this, "videoBitrate", "0"), 0)
                mVideoHeight = ParseUtil2.parseInt(MapUtils2.get(this, "videoHeight", "0"), 0)
                mVideoWidth = ParseUtil2.parseInt(MapUtils2.get(this, "videoWidth", "0"), 0)

                val rowResConfJson = MapUtils2.get(this, "resConfJson", "")
                val rowStartParams = MapUtils2.get(this, "startParams", "")
                // toByteArray uses UTF-8 before the bytes are Base64-encoded.
                resConfJson = Base64.encodeToString(rowResConfJson.toByteArray())
                startParams = Base64.encodeToString(rowStartParams.toByteArray())

                var inStreamName = ""
                var outStreamName = ""
                try {
                    // The JSON is parsed only to read the two stream names. optString returns ""
                    // for a missing key, and invalid JSON is logged and leaves both names empty.
                    val obj = JSONObject(rowStartParams)
                    //解析出上层json格式的两个流名
                    inStreamName = obj.optString("inputStreamName")
                    try {
                        outStreamName = obj.optString("outputStreamName")
                    } catch (ex: Exception) {
                        L.error(TAG, ex)
                    }
                } catch (ex: Exception) {
                    L.error(TAG, ex)
                }

                //如果lua没有从json获取到，就用leafManager生成的
                //输入流名字没有外部透传，就用默认生成的混流名字
                if (inStreamName.isNullOrEmpty() && !inputStreamName.isNullOrEmpty()) {
                    // Falls back to the name from setInputStreamName when the JSON has no input
                    // name.
                    inStreamName = inputStreamName!!
                }
                //输出流名字没有外部透传，就用默认生成的拼接任务名的
                if (outStreamName.isEmpty() && !outputStreamName.isNullOrEmpty()) {
                    // Falls back to the name from setOutputStreamName when the JSON has no output
                    // name.
                    outStreamName = outputStreamName!!
                }

                // Names that are still empty here receive the defaults inside startLeaf.
                startLeaf(inStreamName, outStreamName)
            }
        } else if (eventName == "hyExt.leaf.stop") {
            L.info(TAG, "STOP_LEAF")
            // The stop is handled only when jobKey is non-null. RN gets an immediate success
            // reply, separate from any later stopResult.
            if (jobKey != null) {
                stopLeaf(true)
                liveReactApi?.sendEvent2RN("hyExt.leaf.stop", busiName, "", true, 0, "")
            }
        } else if (eventName == "hyExt.leaf.sendJobMessage") {
            L.info(TAG, "RNLuaGameEvent.SEND_LEAF_MSG")
            // The message is forwarded only when jobKey is non-null. Its result comes back through
            // the listener's sendResult.
            if (jobKey != null) {
                map?.run {
                    val msg = MapUtils2.get(this, "message", "").toString()
                    L.info(TAG, "msg=$msg")
                    mLeafProcessor?.sendJobMessage(msg)
                }
            }
        } else if (eventName == "start_lua") {
            L.info(TAG, "RNLuaGameEvent.START_LUA ")
            map?.run {
                val path = MapUtils2.get(this, "luaPath", "").toString()
                // Only a case-insensitive "true" sets restartStream. A missing value or any other
                // text counts as false.
                val restartStream = MapUtils2.get(this, "autoReloadPath", "")?.toBoolean()
                val paramsJson = MapUtils2.get(this, "startParams", "").toString()
                val params: Map<String, String> = LinkedHashMap()
                // The raw startParams string is wrapped under the single key "startParams" for the
                // Lua process.
                MapUtils2.put(params, "startParams", paramsJson)
                startLinkProcess(path, restartStream == true, params)
            }
        } else if (eventName == "stop_lua") {
            stopLinkProcess()
        } else if (eventName == "push_command_to_lua") {
            map?.run {
                // Pushes the value of the "push_command_to_lua" key to the "LinkStreamProcess"
                // target on the client's video stream.
                mMediaClient?.videoStream?.pushCommand(
                    "LinkStreamProcess",
                    MapUtils2.get(this, "push_command_to_lua", ""))
            }
        }
    }

    /**
     * The value is read only when the next start event arrives.
     */
    override fun setInputStreamName(name: String?) {
        inputStreamName = name
    }

    override fun setOutputStreamName(name: String?) {
        outputStreamName = name
    }

    /**
     * Cleared again in onDestroy.
     */
    override fun setMixCb(iMixCb: IMixCb?) {
        mIMixCb = iMixCb
    }

    override fun setMediaClient(mediaClient: BaseClient?) {
        mMediaClient = mediaClient
    }

    companion object {
        const val TAG = "LeafReactProcessManager"
        /**
         * Feeds the default output name, the processor name and the key of the cloud report node.
         */
        const val TASK_NAME = "general_process"
    }
}
