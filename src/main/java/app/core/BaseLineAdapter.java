package app.core;

import android.text.TextUtils;

import com.duowan.kiwi.live.multiline.data.MultiLineData;
import com.duowan.kiwi.live.multiline.module.lineinfo.CDNLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the line modules share: the room (player) they pull for, its stream info and line data,
 * and the per-line stream messages the player gets with a stream so it can switch lines itself.
 */
public class BaseLineAdapter {
    public long roomId;
    public MultiLineData multiLineData;
    public MultiStreamInfo2 multiLiveInfo;

    /**
     * One message for each CDN line, keyed by line index: its urls, the anti-code and the bitrates
     * it offers (the auto item left out). A flac stream passes its stream name as antiCode; a
     * commentary stream is named in place of each line's own stream. Null without lines or
     * stream info.
     */
    public Map<Integer, HYConstant.HyStreamMessage> generateStreamMessage(boolean isFlac, String antiCode, String commentaryStreamName) {
        MultiLineData data = multiLineData;
        MultiStreamInfo2 info = multiLiveInfo;
        if (data == null || info == null || ListUtils.empty(data.getCdnLines())) {
            return null;
        }
        Map<Integer, HYConstant.HyStreamMessage> result = new HashMap<>();
        for (CDNLine line : data.getCdnLines()) {
            MultiLineInfo lineInfo = line.getLineData().getLineInfo();
            List<MultiBitrateInfo> bitrates = line.getLineData().getBitrateInfoList();
            if (lineInfo == null || ListUtils.empty(bitrates)) {
                continue;
            }
            HYConstant.HyStreamMessage message = new HYConstant.HyStreamMessage();
            message.cdnType = lineInfo.getCdnType();
            message.isMaster = lineInfo.getIsMaster();
            message.channelId = line.getSid();
            message.subChannelId = line.getSubSid();
            message.presenterUid = line.getLineData().getStartTime();
            message.streamName = TextUtils.isEmpty(commentaryStreamName) ? line.getStreamNameByFlac(isFlac) : commentaryStreamName;
            message.flvUrl = line.getCdnUrl(true);
            message.flvUrlSuffix = lineInfo.getFlvUrlSuffix();
            message.flvAntiCode = antiCode;
            message.lineIndex = line.getLineIndex();
            message.isMultiStream = lineInfo.getIsMultiStream();
            message.mobilePriorityRate = lineInfo.getMobilePriorityRate();
            message.priorityRate = lineInfo.getMobilePriorityRate();
            message.isP2pSupport = lineInfo.getIsP2pSupport();
            message.p2pUrl = lineInfo.getP2pUrl();
            message.p2pUrlSuffix = lineInfo.getP2pUrlSuffix();
            message.p2pAntiCode = antiCode;
            message.freeFlag = lineInfo.getFreeFlag();
            message.isHEVCSupport = lineInfo.getIsHEVCSupport();
            if (lineInfo.getFlvIPList() != null) {
                message.flvIpList.addAll(lineInfo.getFlvIPList());
            }
            if (lineInfo.getP2PIPList() != null) {
                message.p2pIpList.addAll(lineInfo.getP2PIPList());
            }
            message.originBitRate = info.getStreamSettingInfo() == null ? 0 : info.getStreamSettingInfo().getOriginalBitrate();
            message.enableAutoBitRate = info.isEnableAutoBitrate() ? 1 : 0;
            message.defaultBitRate = info.getDefaultBitrate();
            message.mobileWifiDefaultBitRate = info.getDefaultWifiBitrate();
            message.hashPolicy = info.getHashPolicy();
            message.cdnPolicyLevel = info.getCdnPolicyLevel();
            for (MultiBitrateInfo bitrate : bitrates) {
                if (bitrate.isAutoBitrate()) {
                    continue;
                }
                HYConstant.HyStreamBitRateMessage bitRateMessage = new HYConstant.HyStreamBitRateMessage();
                bitRateMessage.displayName = bitrate.getDisplayName();
                bitRateMessage.bitRate = bitrate.getBitrate();
                bitRateMessage.codecType = bitrate.getCodecType();
                bitRateMessage.compatibleFlag = bitrate.getCompatibleFlag();
                bitRateMessage.HEVCBitRate = bitrate.getHEVCBitRate();
                message.bitRateMessages.add(bitRateMessage);
            }
            MapUtils.put(result, line.getLineIndex(), message);
        }
        return result;
    }
}
