package com.dallevex.sdk.live.streamManage;

import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data objects of the stream management module, filled by StreamManagementEvent's unmarshall
 * code and handed to request callbacks and message handlers.
 */
public class SMObject {

    public static class PlayBackInfo {
        public String url;
        public String reUrl;
        public List<String> IPlist = new ArrayList<>();
        public String streamName;
        public int lineId;
        public int bitrate;
        public int width;
        public int height;
        public int lineStreamType;
        public String disPlayName;
        public String busiGearIndex;
        public int isHlsAbr;
        public int isLowLatency;
        public int codecType;
        public List<Integer> bitRateList = new ArrayList<>();
        public Map<Integer, HYConstant.HyStreamMessage> streamMsgs = new HashMap<>();

        @Override
        public String toString() {
            return String.valueOf(IPlist);
        }
    }

    public static class PushConfInfoRsp {
        public int streamType;
        public String upUrl;
        public String streamName;
        public String additionalParam;
        public long sequence;
        public String micGroupId;
        public Map<String, String> miscInfo;
        public Map<String, String> abtestConfig;
        public String abtestOexp;
        public long lLiveId;
    }

    public static class ReqException {
        public int errorType;
        public String errMsg;
    }

    public static class MediaStopStream {
        public long lSequnce;
        public String sStreamName;
        public String sReason;
        public int iReason;
        public int iFlag;
    }

    public static class MediaUpStreamType {
        public int iStreamtype;
        public String sUpUrl;
        public List<String> vIps = new ArrayList<>();
    }

    public static class RoomStreamChange {
        public String sRoomId;
        public String sSeq;
        public int iDelay;
    }

    public static class GroupStatusChange {
        public int action;
        public int resCode;
        public String msg;
        public List<String> groupIDs = new ArrayList<>();
    }

    public static class StreamInfoList {
        public String roomID;
        public String roomGroupID;
        public Map<String, SingleStreamInfo> streamInfoList = new HashMap<>();
        public Map<String, String> abtestConfig;
        public String abtestOexp;
        public long lLiveId;

        /**
         * The room and, per stream name, its id, uid and line ids, for the log.
         */
        public String display() {
            StringBuilder sb = new StringBuilder("roomID:" + roomID + " roomGroupID:" + roomGroupID);
            for (Map.Entry<String, SingleStreamInfo> entry : streamInfoList.entrySet()) {
                SingleStreamInfo info = entry.getValue();
                sb.append(" [").append(entry.getKey()).append(" streamID:").append(info.streamID)
                        .append(" uid:").append(info.uid).append(" lines:").append(info.singleInfo.keySet()).append(']');
            }
            return sb.toString();
        }
    }

    public static class SingleStreamInfo {
        public long streamID;
        public long uid;
        public int uProperty;
        public int defaultBitrate;
        public int streamType;
        public int bitrate;
        public int liveCompatibleFlag;
        public String streamBusiProperty;
        public String streamGroupID;
        public String antiCode;
        public String additionalParam;
        public Map<Integer, LineInfo> singleInfo = new HashMap<>();
    }

    public static class LineInfo {
        public int priorityRate;
        public int hevcSupport;
        public List<BitRateInfo> bitRateInfoList = new ArrayList<>();
        public List<Integer> streamTypeList = new ArrayList<>();
        public String additionalParam;
        public Map<String, MediaStreamFormatInfo> MediaStreamFormatInfoList = new HashMap<>();
    }

    public static class BitRateInfo {
        public int H264BitRate;
        public int codecType;
        public int H265BitRate;
        public String disPlayName;
        public int width;
        public int height;
        public String additionalParam;
        public Map<String, Long> supportFormat = new HashMap<>();
        public String busiGearIndex;
    }

    public static class MediaStreamFormatInfo {
        public String formatName;
        public String url;
        public String suffix;
        public List<String> IPList = new ArrayList<>();
        public int isSupport;
        public int rate;
        public String additionalParam;
        public long formatPropertyFlag;
    }

    public static class GetUpConfirmRsp {
        public int resCode;
        public int pushMethod;
    }

    public static class GetAntiCodeRsp {
        public String streamName;
        public String antiCode;
    }

    public static class GetLocalInfoRsp {
        public String continent;
        public String country;
        public String region;
        public String city;
        public String isp;
    }

    public static class BlockThresholdInfo {
        public int tcpCalcTime;
        public int tcpRatio;
        public int blockThreshold;
        public int udpCalcTime;
        public int udpRatio;
        public int lossThreshold;
    }

    public static class ChangeUpStreamRsp {
        public int resCode;
        public int streamType;
        public String upUrl;
        public List<String> IPList = new ArrayList<>();
        public int TLL;
        public int requestId;
        public Map<String, String> miscInfo;
    }

    public static class GetMcStreamName {
        public String roomId;
        public Map<String, String> streamNames;
    }
}
