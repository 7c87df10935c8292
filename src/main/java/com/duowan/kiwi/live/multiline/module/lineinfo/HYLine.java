/*
 * Builds the player StreamConfig used when switching to a Huya line at a given bitrate. Before
 * building, it pushes global player settings and decides whether H.265 may be used. That choice
 * depends on the line's own H.265 flag and on a per-bitrate support mask from MultiLineConfig,
 * read through the bit that matches the OMX switch. The config carries the line index, bitrate,
 * pid's original bitrate, anchor data, codec and buffer sizes.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.player.LiveOMXConfig;
import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

import app.core.AppConfig2;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.StreamConfig;

/**
 * 虎牙线路
 */
public class HYLine extends ABSLine {

    /**
     * Pushes two integer-keyed global entries plus the SEI parsing flag to the player module;
     * switchTo calls this on every switch, before the stream config is built.
     */
    private void setConfigs() {
        final HashMap configs = new HashMap<>();
        MapUtils.put(configs, 404, HYConstant.PRODUCT_TYPE.HUYA.getValue());
        MapUtils.put(configs, 337, 1);
        ServiceCenter2.getService(IPlayerModule.class).setGlobalConfig(configs);
        ServiceCenter2.getService(IPlayerModule.class).setSeiGlobalConfig(MultiLineConfig.getInstance().isParseSei());
    }


    public StreamConfig switchTo(final long pid, final int bitrate, final boolean isOriginH265) {
        KLog.info("[KWMultiLineModule]" +"LINE", "switchUseHuya bitrate=%d", bitrate);

        setConfigs();

        boolean isH265Enable = isOriginH265;
        final boolean omxSWitchOn = LiveOMXConfig.isSwitchOn();
        boolean dynamicH265Support;
        // The support mask is read per bitrate: bit 0 decides when the OMX switch is on, bit 1
        // when it is off. For example, a mask of 2 gives false with OMX on (2&1=0) and true with
        // it off (2&2=2).
        if (omxSWitchOn) {
             dynamicH265Support = (MultiLineConfig.getInstance().queryHevcSupport(bitrate) & 1) == 1;
            isH265Enable = isOriginH265 && dynamicH265Support;
        } else {
            dynamicH265Support = (MultiLineConfig.getInstance().queryHevcSupport(bitrate) & 2) == 2;
            isH265Enable = isOriginH265 & dynamicH265Support;
        }
        MultiLineConfig.getInstance().getLiveStreamConfig().setDynamicH265Support(dynamicH265Support);
        // The shared config stores the line's original H.265 flag, while the codec chosen below
        // uses the combined isH265Enable.
        MultiLineConfig.getInstance().getLiveStreamConfig().setH265Enable(isOriginH265);
        if (ArkValue.debuggable()) {
            KLog.debug("[KWMultiLineModule]"+ "LINE",
                "switchTo isOriginH265:%s, isEnableH265Dynamic:%s, " +
                    "isH265Enable:%s omxSWitchOn:%s", isOriginH265, dynamicH265Support,
                isH265Enable, omxSWitchOn);
        }
        final StreamConfig streamConfig = new StreamConfig();
        streamConfig.setStarted(ArkValue.debuggable() && AppConfig2.isPlayerViewType());
        streamConfig.getLiveStreamConfig().setLineId(getLineIndex());
        streamConfig.getLiveStreamConfig().setCoderate(bitrate);
        // The stream type field is filled with the original bitrate stored for this pid, not with
        // the bitrate argument, which goes into the coderate.
        streamConfig.setStreamType(MultiLineConfig.getInstance().getOriginalBitrate(pid));

        streamConfig.getLiveStreamConfig().setSubSid(getLineData().getSubSid());
        streamConfig.getLiveStreamConfig().setAnchorUid(getLineData().getAnchorUid());
        streamConfig.getPlayerConfig().setCodecType(isH265Enable?HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265:
            HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        streamConfig.getLiveStreamConfig().setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        streamConfig.getPlayerConfig().setResetDecoderIfSizeChanged(MultiLineConfig.getInstance().getRecreateDecoder());
        streamConfig.getLiveStreamConfig().setLoginModel(1);
        streamConfig.getLiveStreamConfig().setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId());

        final int minBuffer = MultiLineConfig.getInstance().getMinBuffer();
        // A value of -1 means no configured minimum, and the player's buffer defaults stay in
        // place; any other value is applied to both audio and video.
        if (minBuffer != -1) {
            streamConfig.getPlayerConfig().setAudioMinBuffer(minBuffer);
            streamConfig.getPlayerConfig().setVideoMinBuffer(minBuffer);
        }
        // Retries are set to zero; the stream name is used as both URL and stream id.
        streamConfig.setRetryCount(0);
        streamConfig.setStreamUrl(getStreamName());
        streamConfig.setStreamId(getStreamName());
        return streamConfig;
    }


    @Override
    public boolean isHuyaLine() {
        return true;
    }
}
