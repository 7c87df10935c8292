/*
 * Fetches a live room's broadcast configs by presenter and stream name and routes each enabled
 * entry to a handler. Inside the room, dealLiveExtra remembers the stream name so a repeated call
 * for the same stream does not refetch. It then uses the default handling in queryLiveOtherInfo,
 * which feeds LiveMuteManager and LiveRoomMosaicManager and posts caption events. For the live
 * list, dealLiveListMosaic passes its own callback, and only a mosaic config reaches
 * LiveListMosaicManager. clear resets the remembered stream name and the room managers so that the
 * next dealLiveExtra call fetches again.
 */
package com.duowan.kiwi.liveinfo.violation

import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.HUYA.GetOrderBroadcastInfoRsp
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.liveinfo.LiveInfoWupFunction
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.liveinfo.api.streaminfo.ICallBackResult
import com.duowan.kiwi.player.ILivePlayerComponent
import app.core.ServiceCenter2
import java.util.concurrent.atomic.AtomicReference

object LiveViolationConfigRequester : LiveViolation() {

    /**
     * Each key is a distinct power of two (1, 2, 4, 8), so several can be OR-ed into one bit mask
     * without overlap.
     */
    @JvmField
    var AI_BARRAGE_KEY = 0x1
    @JvmField
    var LIVE_MUTE_KEY = 0x2
    @JvmField
    var AI_BACKGROUND_KEY = 0x4
    @JvmField
    var LIVE_PIX_MOSAIC = 0x8

    /**
     * Holds the stream name of the last room fetch; null after clear, which lets dealLiveExtra
     * proceed.
     */
    @JvmField
    var mLastStreamName = AtomicReference<String>()

    /**
     * 清理配置(LiveMuteManager/LiveRoomMosaicManager)
     */
    fun clearInner() {
        LiveMuteManager.clear()
        LiveRoomMosaicManager.clear()
    }

    /**
     * 查询直播间的其他信息（静音、马赛克、字幕）。
     *
     * @param callback 回调，为空时按默认逻辑处理结果
     */
    private fun queryLiveOtherInfo(
        filterList: ArrayList<String>?,
        presenterId: Long,
        streamName: String?,
        callback: ICallBackResult<GetOrderBroadcastInfoRsp>?
    ) {
        KLog.info(TAG, "queryLiveOtherInfo pid:$presenterId streamName:$streamName")
        // With a non-null callback, every result goes only to the caller; the default handling
        // below runs only when callback is null.
        val function: HttpFunction<GetOrderBroadcastInfoRsp> = LiveInfoWupFunction.DetectLiveOther(
            filterList,
            presenterId,
            streamName,
            object : ICallBackResult<GetOrderBroadcastInfoRsp> {
                override fun onCallBackFail(errorCode: Int) {
                    if (callback != null) {
                        callback.onCallBackFail(errorCode)
                    } else {
                        KLog.info(TAG, "queryLiveOtherInfo fail errorCode:%s", errorCode)
                    }
                }

                override fun onCallBackSuccess(data: GetOrderBroadcastInfoRsp?) {
                    if (callback != null) {
                        callback.onCallBackSuccess(data)
                    } else {
                        // An empty response resets the room's mute and mosaic state rather than
                        // keeping configs from an earlier stream.
                        if (data == null || data.broadcastInfos == null) {
                            KLog.info(TAG, "queryLiveOtherInfo data is null")
                            clearInner()
                            return
                        }
                        // 当前主播和返回值里面的主播不同，丢弃响应
                        val presenterUid = presenterId
                        // Compares the room's current presenter with the response's anthorId, not
                        // with the requested id, so a reply for a room already left is ignored.
                        if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid != data.anthorId) {
                            KLog.info(TAG, "queryLiveOtherInfo drop response because presenterId has be reset")
                            return
                        }
                        KLog.info(TAG, "queryLiveOtherInfo success $data")
                        for (broadcastInfo in data.broadcastInfos) {
                            // Entries with enable 0 or below are skipped; uris other than the
                            // three matched below are ignored too.
                            if (broadcastInfo.enable < 1) {
                                continue
                            }
                            when (broadcastInfo.uri) {
                                // 静音
                                1200000 -> LiveMuteManager.onConfig(
                                    broadcastInfo.broadcastGroup,
                                    null
                                )
                                // 马赛克
                                1200001 -> LiveRoomMosaicManager.onConfig(
                                    broadcastInfo.broadcastGroup,
                                    broadcastInfo.configJson
                                )
                                // 字幕
                                1210000 -> ArkUtils.send(
                                    LiveChannelEvent.CaptionBroadcastInfo(
                                        broadcastInfo.enable,
                                        broadcastInfo.broadcastGroup,
                                        presenterUid,
                                        broadcastInfo.configJson
                                    )
                                )
                            }
                        }
                    }
                }
            }
        )
        // The request is started first and then registered with the live info module under the
        // presenter id.
        function.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(presenterId, function)
    }

    override fun clear() {
        super.clear()
        // Resetting the stream name makes the next dealLiveExtra fetch even if the stream is
        // unchanged.
        mLastStreamName.set(null)
        clearInner()
    }

    override fun onConfig(broadcastGroup: String?, configJson: String?) {
        super.onConfig(broadcastGroup, configJson)
    }

    /**
     * 获取直播间的一些信息（静音、马赛克等），流名未变化时不重复拉取。
     */
    fun dealLiveExtra() {
        //流名判断
        val streamName = ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule.acquireCurrentStreamName()
        // Example: last name "a" and current name "a" returns early; a null or empty last name
        // always proceeds.
        if (!TextUtils.isEmpty(mLastStreamName.get()) && mLastStreamName.get() == streamName) {
            KLog.info(TAG, "dealLiveExtra fail streamName:%s", streamName)
            return
        }

        val info = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        val presenterId = info.presenterUid

        KLog.info(TAG, "dealLiveExtra presenterId:%s roomId:%s", presenterId, info.roomid)
        // The stream name is stored only when a fetch is sent, so with no presenter yet a later
        // call still retries.
        if (presenterId > 0) {
            mLastStreamName.set(streamName)
            queryLiveOtherInfo(null, presenterId, streamName, null)
        }

        // The player receives the room id even when no fetch was made.
        ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerModule.setRoomId(0, "" + info.roomid)
    }

    /**
     * 直播列表的信息，由于是游离在直播间外，只有马赛克的信息
     */
    fun dealLiveListMosaic(presenterId: Long, currentStreamName: String) {
        KLog.info(TAG, "dealLiveListMosaic presenterId=$presenterId, streamName=$currentStreamName")
        if (presenterId > 0) {
            // Uses its own callback, so there is no presenter check and no caption or room mute
            // handling; the stream name is not remembered.
            queryLiveOtherInfo(null, presenterId, currentStreamName, object : ICallBackResult<GetOrderBroadcastInfoRsp> {
                override fun onCallBackFail(errorCode: Int) {
                    KLog.info(TAG, "dealLiveListMosaic fail errorCode=$errorCode")
                }

                override fun onCallBackSuccess(data: GetOrderBroadcastInfoRsp?) {
                    if (data == null || data.broadcastInfos == null) {
                        KLog.info(TAG, "dealLiveListMosaic data is null")
                        LiveListMosaicManager.clear()
                        return
                    }
                    KLog.info(TAG, "dealLiveListMosaic success $data")
                    // 马赛克
                    data.broadcastInfos.find { it.enable == 1 && it.uri == 1200001 }?.let {
                        LiveListMosaicManager.onConfig(it.broadcastGroup, it.configJson)
                    }
                }
            })
        }
    }
}
