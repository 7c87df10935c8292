/*
 * Turns pushed voice-mute JSON into audio-muting calls on the live player. joinGroup subscribes to
 * the push, and onCastPush routes each message to onMuteInfoNotice. That method parses sMuteInfo
 * into a LiveVoiceBean and calls muteAudioFrames once for each voiceEliminationData entry, passing
 * its begin, end and type.
 */
package com.duowan.kiwi.liveinfo.violation

import com.duowan.HUYA.VoiceMuteJsonInfo
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.liveinfo.data.LiveVoiceBean
import com.duowan.kiwi.player.ILivePlayerComponent
import com.google.gson.reflect.TypeToken

import app.core.MapUtils
import app.core.RouterTools
import app.core.ServiceCenter2

object LiveMuteManager : LiveViolationManager() {
    /**
     * One map reused for every call; it is cleared once per notice, and reqKey is rewritten before
     * each muteAudioFrames call.
     */
    private var miscMap = hashMapOf<String, String>()

    private fun onMuteInfoNotice(voiceMuteJsonInfo: VoiceMuteJsonInfo?) {
        // A null message or a blank sMuteInfo is ignored; parse errors are not caught here.
        if (voiceMuteJsonInfo?.sMuteInfo.isNullOrBlank()) {
            return
        }
        val liveVoiceBean: LiveVoiceBean = RouterTools.getInstance().parseObject(voiceMuteJsonInfo?.sMuteInfo, object : TypeToken<LiveVoiceBean>() {}.type)
        liveVoiceBean.voiceEliminationData.let {
            if (!it.isNullOrEmpty()) {
                MapUtils.clear(miscMap)
                it.forEach {
                    MapUtils.put(miscMap, "reqKey", it.reqKey)
                    // Player id 0L is passed for every entry.
                    ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerModule.muteAudioFrames(0L, it.begin, it.end, it.type, miscMap)
                }
            }
        }
    }

    override fun clear() {
        super.clear()
        MapUtils.clear(miscMap)
    }

    override fun joinGroup() {
        super.joinGroup()
        if (!ServiceCenter2.getService(ITransmitService::class.java).pushService().hasRegCastProto(this, 1200000)) {
            ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(this, 1200000, VoiceMuteJsonInfo::class.java)
        }
    }

    override fun onCastPush(msgType: Int, protocol: Any?) {
        when (msgType) {
            1200000 -> onMuteInfoNotice(protocol as VoiceMuteJsonInfo?)
        }
    }

    override fun onConfig(broadcastGroup: String?, configJson: String?) {
        super.onConfig(broadcastGroup, configJson)
    }
}
