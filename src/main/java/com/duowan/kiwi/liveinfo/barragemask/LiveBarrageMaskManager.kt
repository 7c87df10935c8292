/*
 * Picks, for each live room, between two barrage-masking paths and wires the matching listeners
 * into StencilManager and the players. In AI mode the server pushes mask data and player frame
 * callbacks supply the timestamps to line it up; otherwise mask data read from the stream's SEI is
 * fed straight in. The entry point is dealStencilBarrage(canDeal, fromPlayBegin), which runs local
 * checks, loads the cloud config and queries the server once per stream before it swaps listener
 * sets. All state sits in atomic fields of this singleton, and clear() resets it.
 */
package com.duowan.kiwi.liveinfo.barragemask

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import app.core.ArExportService
import app.core.BarrageConfig
import app.core.BarrageSettingHelper
import app.core.LiveStreamConfig
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.AiBarrageDetectNotify
import com.duowan.HUYA.GetMaskConfigRsp
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.barrage.stencil.IStencilFilterListener
import com.duowan.kiwi.barrage.stencil.StencilConfig
import com.duowan.kiwi.barrage.stencil.StencilManager
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.common.preload.BizType
import com.duowan.kiwi.common.preload.LowPerformanceConfig
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.hyplayer.api.live.ILiveSeiDataListener
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.liveinfo.LiveInfoWupFunction
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.ILiveTicket
import com.duowan.kiwi.liveinfo.api.streaminfo.ICallBackResult
import com.duowan.kiwi.liveinfo.data.AiBarrageMaskBean
import com.duowan.kiwi.liveinfo.violation.LiveViolationManager
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.kiwi.player.filter.IHuYaPlayerFilterListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object LiveBarrageMaskManager : LiveViolationManager() {

    /**
     * Reported after a server query: success only when a mask exists and mask display is open,
     * failure with the error code as "reason".
     */
    const val AI_BARRAGE_SUCCESS_EVENT_ID = "sys/status/aibarragemask/push/success"
    const val AI_BARRAGE_FAIL_EVENT_ID = "sys/status/aibarragemask/push/fail"


    /**
     * Guard flags keep each listener set from being registered twice; the matching unInit method
     * resets its flag.
     */
    private val mInitSeiData = AtomicBoolean(false)

    private val mInitFilterData = AtomicBoolean(false)

    /**
     * True while the room is in AI mode; the SEI listener ignores data and frame callbacks forward
     * only when this is set.
     */
    private val mSupportAiBarrage = AtomicBoolean(false)

    //部分机型视频帧显示时间大于seiInfo的pts的时间 导致有绿边
    private val mUseDts = AtomicBoolean(false)

    //云端返回的掩码配置
    private val mAiBarrageMaskBean = AtomicReference<AiBarrageMaskBean>()

    /**
     * Stream name last queried; a different name triggers a new server query, and a non-empty
     * value lets a later call rejoin the group without querying.
     */
    private val mLastStreamName = AtomicReference<String>()


    private val mSeiDataListener = object : ILiveSeiDataListener {

        // SEI path, used only when AI mode is off; forwards the in-stream mask data with type 2.
        override fun onSeiData(sei: ByteArray, videoWidth: Int, videoHeight: Int, xOff: Int, yOff: Int) {
            if (mSupportAiBarrage.get()) {
                return
            }
            val gameId = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.gameId.toString()
            val isGameIdDefault = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isGameIdDefault
            // A non-default game id missing from StencilConfig's list shuts the stencil down
            // instead of feeding it.
            if (!isGameIdDefault && !StencilConfig.getInstance().containsGameId(gameId)) {
                StencilManager.getInstance().closeStenciDirectly()
                return
            }
            StencilManager.getInstance().setData(sei, xOff, yOff, videoWidth, videoHeight, 2)
        }

        override fun onSeiDataEx(sei: ByteArray) {
            //do nothing
        }
    }


    private val mStencilFilterListener = object : IStencilFilterListener {
        // Passes the cloud config's missMaskCount to StencilManager under "mask_miss_max_count";
        // the map stays empty until a config has been loaded.
        override fun onStencilConfig(): Map<String, Any> {
            val map: MutableMap<String, Any> = HashMap()
            val bean = mAiBarrageMaskBean.get()
            if (bean != null) {
                MapUtils.put(map, "mask_miss_max_count", bean.missMaskCount)
            }
            return map
        }

        override fun onStencilFilterType(): List<Long> {
            return ArrayList<Long>()
        }
    }

    private val mPlayerFilterListener = object : IHuYaPlayerFilterListener {

        override fun positionNeedUseVideo(): Boolean {
            return true
        }

        // Per-frame position and pts for the AI path; skipped while the AR service reports Unity.
        override fun onPlayerFilterData(pts: Long, videoWidth: Int, videoHeight: Int, xOffset: Int, yOffset: Int) {
            if (!ArExportService.arService.isUnity()) {
                dealStencilBarrage(pts, videoWidth, videoHeight, xOffset, yOffset)
            }
        }
    }

    @Synchronized
    private fun dealStencilBarrage(pts: Long, videoWidth: Int, videoHeight: Int, xOffset: Int, yOffset: Int) {
        if (mSupportAiBarrage.get()) {
            val videoDts = ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerModule.getVideoDts(0L)
            var dabPts = pts
            // 根据dts 获取
            videoDts?.let {
                // dabPts keeps the result from the last key visited: with mUseDts the key itself,
                // otherwise the map's value for that key with pts as default. E.g. map {100→96}:
                // mUseDts gives 100, otherwise 96; a null map leaves the frame's own pts.
                for (key in MapUtils.keySet(it)) {
                    if (mUseDts.get()) {
                        dabPts = key
                    } else {
                        dabPts = MapUtils.get(it, key, pts)
                    }
                }
            }
            // Type 3 marks the AI-pushed mask path, the same type onAiBarrageNotice uses when
            // adding mask data.
            StencilManager.getInstance().setData(xOffset, yOffset, videoWidth, videoHeight, dabPts, 3)
        }
    }

    /**
     * Resets per-room state and detaches both listener sets; the two init flags are cleared inside
     * unInitMaskDataListener.
     */
    override fun clear() {
        super.clear()
        mSupportAiBarrage.set(false)
        mUseDts.set(false)
        mAiBarrageMaskBean.set(null)
        mLastStreamName.set(null)
        StencilManager.getInstance().closeStenciDirectly()
        unInitMaskDataListener()
    }

    override fun joinGroup() {
        if (BarrageConfig.isBarrageMaskOpen()) {
            super.joinGroup()
            // Checks before registering so repeated joins don't register type 1100003 twice.
            if (!ServiceCenter2.getService(ITransmitService::class.java).pushService().hasRegCastProto(this, 1100003)) {
                ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(this, 1100003, AiBarrageDetectNotify::class.java)
            }
        } else {
            KLog.error(TAG, "joinGroup barrage mask status is close")
        }
    }

    @VisibleForTesting
    fun dealStencilBarrage(canDeal: Boolean, fromPlayBegin: Boolean): Boolean {
        KLog.info(TAG, "dealStencilBarrage canDeal:$canDeal, fromPlayBegin:$fromPlayBegin")
        val preAiBarrage = preDealAiBarrage(canDeal)
        val aiBarrage = if (preAiBarrage) {
            dealAiBarrage(fromPlayBegin)
        } else {
            false
        }
        mSupportAiBarrage.set(aiBarrage)
        KLog.info(TAG, "dealStencilBarrage preSupport=$preAiBarrage, support=$aiBarrage")
        if (preAiBarrage) {
            if (mSupportAiBarrage.get()) {
                // Mask display is reset only when AI mode is chosen; in SEI mode the switch is
                // left as it is.
                BarrageConfig.setBarrageMaskOpen(obtainInitialState())
            }
            initMaskDataListener()
        } else {
            unInitMaskDataListener()
        }
        return aiBarrage
    }

    /**
     * Local checks in order. Only canDeal=false also closes the stencil and leaves the push group;
     * the other cases just report no support.
     */
    private fun preDealAiBarrage(canDeal: Boolean): Boolean {
        if (!canDeal) {
            KLog.info(TAG, "dealAiBarrage close barrage")
            //关闭直播弹幕滤镜
            StencilManager.getInstance().closeStenciDirectly()
            //关闭tcp推送
            leaveGroup(false)
            return false
        }
        if (BarrageConfig.getBarrageSwitchState() == 0) {
            KLog.info(TAG, "dealAiBarrage false reason is user close barrage")
            return false
        }
        if (ArExportService.arService.isAr()) {
            KLog.info(TAG, "dealAiBarrage false reason is ar not support")
            return false
        }
        if (LowPerformanceConfig.isLowPerformance(BizType.AIBarrage)) {
            KLog.info(TAG, "dealAiBarrage false reason is low performance not support")
            return false
        }
        return true
    }

    private fun dealAiBarrage(fromPlayBegin: Boolean): Boolean {
        StencilManager.getInstance().openReceiveStencil()
        // When not started from playback and both a stream name and a broadcast group are already
        // known, rejoins that group and reports support without checking the config again.
        if (!fromPlayBegin) {
            if (!TextUtils.isEmpty(mLastStreamName.get()) && !mBroadcastGroup.isNullOrBlank()) {
                KLog.info(TAG, "dealAiBarrage registerAiBarrageGroup again other than request")
                joinGroup()
                return true
            }
        }

        // The cloud config is parsed from "ai_barrage_mask_config" only while none is held, so it
        // stays until clear() resets it.
        if (mAiBarrageMaskBean.get() == null) {
            val aiBarrageMaskConfig = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("ai_barrage_mask_config", "")
            if (!TextUtils.isEmpty(aiBarrageMaskConfig)) {
                mAiBarrageMaskBean.set(Gson().fromJson(aiBarrageMaskConfig, AiBarrageMaskBean::class.java))
            }
        }
        val dynamicSupport = canDynamicSupportAiBarrage()
        val dynamicSwitch = dynamicSupportAiBarrageSwitch()
        val streamName = ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule.acquireCurrentStreamName()
        // E.g. last "a", current "b" gives a query; same name, no query. mLastStreamName changes
        // only when dynamic support holds, so an unsupported stream is checked again next time.
        val isDifferentStream = TextUtils.isEmpty(mLastStreamName.get()) || mLastStreamName.get() != streamName
        if (dynamicSupport && isDifferentStream) {
            mLastStreamName.set(streamName)
            queryDetectAiBarrageInfo(streamName)
        }
        KLog.info(TAG, "dealAiBarrage dynamicSupport:%s dynamicSwitch:%s isDifferentStream:%s fromPlayBegin:%s", dynamicSupport, dynamicSwitch, isDifferentStream, fromPlayBegin)
        // Only canDynamicSupportAiBarrage() decides the result; dynamicSwitch is only logged here.
        return dynamicSupport
    }

    /**
     * The two listener sets are exclusive: AI mode uses the stencil filter and player filter
     * listeners, otherwise the SEI listener.
     */
    private fun initMaskDataListener() {
        KLog.info(TAG, "initMaskDataListener SupportAiBarrage:${mSupportAiBarrage.get()}")
        if (mSupportAiBarrage.get()) {
            initStencilFilterListener()
            unInitSeiDataListener()
        } else {
            initSeiDataListener()
            unInitStencilFilterListener()
        }
    }

    private fun unInitMaskDataListener() {
        KLog.info(TAG, "unInitMaskDataListener")
        unInitStencilFilterListener()
        unInitSeiDataListener()
    }


    private fun initSeiDataListener() {
        val gameId = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.gameId.toString()
        val isGameIdDefault = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isGameIdDefault
        // Same game check as the SEI callback, but here it also turns mask display off.
        if (!isGameIdDefault && !StencilConfig.getInstance().containsGameId(gameId)) {
            KLog.info(TAG, "initSeiDataListener gameId is not in the list")
            BarrageConfig.setBarrageMaskOpen(false)
            StencilManager.getInstance().closeStenciDirectly()
            return
        }
        if (mInitSeiData.get()) {
            KLog.info(TAG, "already initSeiDataListener")
            return
        }
        StencilManager.getInstance().openReceiveStencil()
        ServiceCenter2.getService(IHYPlayerComponent::class.java).livePlayer.registerSeiDataListener(mSeiDataListener)
        mInitSeiData.set(true)
    }

    /**
     * Unregisters unconditionally and clears the flag, so calling it when nothing is registered
     * still resets state.
     */
    private fun unInitSeiDataListener() {
        KLog.info(TAG, "unInitSeiDataListener")
        mInitSeiData.set(false)
        ServiceCenter2.getService(IHYPlayerComponent::class.java).livePlayer.unregisterSeiDataListener(mSeiDataListener)
    }


    private fun initStencilFilterListener() {
        if (mInitFilterData.get()) {
            KLog.info(TAG, "already initStencilFilterListener")
            return
        }
        //初始化掩码过滤器
        StencilManager.getInstance().registerStencilFilterListener(mStencilFilterListener)
        //初始化播放器提供掩码的位置信息
        ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerModule.addPlayerFilterListener(0L, mPlayerFilterListener)
        mInitFilterData.set(true)
    }

    private fun unInitStencilFilterListener() {
        KLog.info(TAG, "unInitStencilFilterListener")
        mInitFilterData.set(false)
        //卸载掩码过滤器
        StencilManager.getInstance().unRegisterStencilFilterListener(mStencilFilterListener)
        //移除播放器提供掩码的位置信息
        ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerModule.removePlayerFilterListener(0L, mPlayerFilterListener)
    }


    /**
     * Uses the configured initial state; only when that is off and the dynamic switch is allowed
     * does ILiveInfoModule's dynamicSupportAiBarrageSwitch decide.
     */
    private fun obtainInitialState(): Boolean {
        var enable = BarrageConfig.getMaskInitialState()
        // 默认状态关闭时 按需使用动态配置的开关
        if (!enable) {
            if (BarrageConfig.shouldUseDynamicSwitch()) {
                enable = ServiceCenter2.getService(ILiveInfoModule::class.java).dynamicSupportAiBarrageSwitch()
            }
        }
        return enable
    }

    /**
     * False until a cloud config is loaded; otherwise the config's isSwitchOn.
     */
    fun dynamicSupportAiBarrageSwitch(): Boolean {
        val ref = mAiBarrageMaskBean.get()
        if (ref == null) {
            return false
        }
        return ref.isSwitchOn
    }

    /**
     * 云端的掩码配置 命中游戏、主播或房间列表时支持
     */
    fun canDynamicSupportAiBarrage(): Boolean {
        // Supported when any of the game, presenter or room lists holds the current value; e.g. a
        // matching game id is enough even if presenter and room are absent.
        if (LowPerformanceConfig.isLowPerformance(BizType.AIBarrage)) {
            return false
        }

        val ref = mAiBarrageMaskBean.get()
        if (ref == null) {
            KLog.info(TAG, "canDynamicSupportAiBarrage aiBarrageMaskBean is null")
            return false
        }

        val liveInfo: ILiveTicket = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        val presenterUid: Long = liveInfo.presenterUid
        val roomId: Long = liveInfo.roomid
        val gameId: Long = liveInfo.gameId.toLong()
        KLog.info(TAG, "canDynamicSupportAiBarrage presenterId:%s roomId:%s gameId:%s", presenterUid, roomId, gameId)

        return ListUtils.contains(ref.gameIdList, gameId) || ListUtils.contains(ref.pidList, presenterUid) || ListUtils.contains(ref.roomIdList, roomId)
    }

    override fun onCastPush(msgType: Int, protocol: Any?) {
        super.onCastPush(msgType, protocol)
        when (msgType) {
            //掩码检测成功
            1100003 -> onAiBarrageNotice(protocol as AiBarrageDetectNotify?)
        }
    }

    override fun onConfig(broadcastGroup: String?, configJson: String?) {
        super.onConfig(broadcastGroup, configJson)
        // Runs after the base config handling, so every group config also applies the player
        // buffer.
        dealPlayerBufferConfig()
    }

    private fun dealPlayerBufferConfig() {
        // Cloud miniBuffer wins, else the stream default; a value of zero or less leaves player
        // config untouched. The one value is passed as both arguments.
        val minBuffer = mAiBarrageMaskBean.get()?.miniBuffer ?: LiveStreamConfig.defaultStreamBuffer
        KLog.info(TAG, "dealPlayerBufferConfig minBuffer:$minBuffer")
        if (minBuffer <= 0) {
            return
        }
        ServiceCenter2.getService(IHYPlayerComponent::class.java).livePlayer.updatePlayerConfig(minBuffer, minBuffer)
    }

    private fun onAiBarrageNotice(aiBarrageDetectNotify: AiBarrageDetectNotify?) {
        if (aiBarrageDetectNotify == null) return
        // Latches DTS use for frame timing: lPts 1000 with seiDts 980 sets it, while seiDts 0
        // leaves it. Only clear() resets it.
        if (aiBarrageDetectNotify.seiDts > 0L && aiBarrageDetectNotify.lPts != aiBarrageDetectNotify.seiDts) {
            mUseDts.set(true)
        }
        StencilManager.getInstance().addData(aiBarrageDetectNotify.sBackgroundMask, 3)
    }

    private fun queryDetectAiBarrageInfo(streamName: String?) {
        val presenterId: Long = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        // A presenter id of 0 means no query is sent.
        if (presenterId == 0L) {
            KLog.info(TAG, "getDetectAiBarrageInfo presenterId is 0")
            return
        }
        val request: HttpFunction<GetMaskConfigRsp> = LiveInfoWupFunction.DetectAiBarrage(
            presenterId, streamName, object : ICallBackResult<GetMaskConfigRsp> {
                override fun onCallBackSuccess(data: GetMaskConfigRsp) {
                    // The response is for a presenter that is no longer current, so it is ignored.
                    if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid != presenterId) {
                        KLog.info(TAG, "getDetectAiBarrageInfo drop response because presenterId has be reset")
                        return
                    }
                    KLog.info(TAG, "getDetectAiBarrageInfo success data:$data")
                    // hasMask goes through onConfig with the returned group, which also applies
                    // the buffer; no mask clears the stencil data.
                    if (data.hasMask) {
                        onConfig(data.broadcastGroup, null)
                        if (BarrageConfig.isBarrageMaskOpen()) {
                            ServiceCenter2.getService(IReportModule::class.java).event(AI_BARRAGE_SUCCESS_EVENT_ID)
                        }
                    } else {
                        StencilManager.getInstance().setData(null)
                    }
                    // Caches the outcome per presenter whether or not a mask exists.
                    BarrageSettingHelper.cacheReported(presenterId, data.hasMask)
                }

                override fun onCallBackFail(errorCode: Int) {
                    KLog.info(TAG, "getDetectAiBarrageInfo fail errorCode:$errorCode")
                    val params: JsonObject = JsonObject()
                    params.addProperty("reason", errorCode)
                    ServiceCenter2.getService(IReportModule::class.java).event(AI_BARRAGE_FAIL_EVENT_ID, params)
                }
            })
        request.execute()
        // Registered with ILiveInfoModule under presenterId after being started.
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(presenterId, request)
    }
}
