package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.live.yyproto.HPMarshaller;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the serializers that turn player-side stream descriptions and control events into byte
 * layouts built with HPMarshaller. For every class, the push order in marshall is the wire layout,
 * so fields must not be reordered, inserted or removed without the same change on the reading
 * side.
 */
public class MediaInvoke {
    public static class HyStreamBitRateMessageMarshal extends HPMarshaller {
        /**
         * 实时码率
         */
        public int bitRate;

        /**
         * 使用的编码解码器：0:h264 1:hevc
         */
        public int codecType;

        /**
         * 兼容h265的标记；1是支持，0是不支持
         */
        public int compatibleFlag;

        /**
         * h265码率；默认-1，有效值需要根据兼容标记判断；
         */
        public int HEVCBitRate;

        /**
         * 是否是h265码率；此字段或许在实验阶段；用于标记；正常使用时使用bitRate即可；
         */
        public boolean isH265;

        /**
         * 后台真实码率，参考RealBitRate/1000；注意：后台单位是bps
         */
        public int realBitRate;

        public String additionalParam; //附加信息

        /**
         * 表示属于/不属于HDR流.默认为0:表示未知 /1:表示属于HDR流 /2:表示不属于HDR
         */
        public int hdrFlag;

        /**
         * Defaults are set first so that a null message still yields a fully populated record:
         * codecType 255, HEVCBitRate -1 and empty strings instead of nulls.
         */
        public HyStreamBitRateMessageMarshal(HYConstant.HyStreamBitRateMessage message) {
            bitRate = 0;
            codecType = 255;
            compatibleFlag = 0;
            HEVCBitRate = -1;
            isH265 = false;
            realBitRate = 0;
            additionalParam = "";
            hdrFlag = 0;

            if (message == null) {
                return;
            }

            bitRate = message.bitRate;
            codecType = message.codecType;
            compatibleFlag = message.compatibleFlag;
            HEVCBitRate = message.HEVCBitRate;
            isH265 = message.isH265;
            realBitRate = message.realBitRate;
            // This overwrites the empty-string default with whatever the message holds, so a
            // message carrying a null additionalParam reaches pushString16 as null.
            additionalParam = message.additionalParam;
            hdrFlag = message.hdrFlag;
        }

        /**
         * Nested-record form: the base class writes first into the shared buffer, then the fields
         * follow in the order below. It is serialized as a map value by HyStreamMessageMarshal.
         */
        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            pushInt(bitRate);
            pushInt(codecType);
            pushInt(compatibleFlag);
            pushInt(HEVCBitRate);
            // isH265 is written as a bool between two ints, so the record has no fixed int-only
            // stride.
            pushBool(isH265);
            pushInt(realBitRate);
            pushString16(additionalParam);
            pushInt(hdrFlag);
        }
    }


    public static class HyStreamFormatInfoMarshal extends HPMarshaller {
        /**
         * 格式名称：目前有FLV，HLS【HLS暂时不可用】，WebP
         */
        public String formatName;

        /**
         * 流地址
         */
        public String url;

        /**
         * 流地址后缀
         */
        public String suffix;

        /**
         * ip列表，可以多个，多个用","分割
         */
        public String ipList;

        /**
         * 是否支持，仅对无压缩图片流格式有效：0=不支持；1=支持
         */
        public int isSupport;

        public String additionalParam;//附加信息

        public long formatPropertyFlag;//流格式属性,详见HyStreamFormatPropertyFlag

        /**
         * Like the bit-rate record, every field gets a non-null default before a null info returns
         * early. The ipList list is flattened into one comma-joined string.
         */
        public HyStreamFormatInfoMarshal(HYConstant.HyStreamFormatInfo info) {
            formatName = "";
            url = "";
            suffix = "";
            ipList = "";
            isSupport = 0;
            additionalParam = "";
            formatPropertyFlag = 0;

            if (info == null) {
                return;
            }

            formatName = info.formatName;
            url = info.url;
            suffix = info.suffix;
            ipList = generateIpList(info.ipList);
            isSupport = info.isSupport;
            additionalParam = info.additionalParam;
            formatPropertyFlag = info.formatPropertyFlag;
        }

        /**
         * Joins the entries with "," and no trailing separator, for example ["a","b","c"] gives
         * "a,b,c". A null or empty list gives an empty string, never null.
         */
        private String generateIpList(List<String> ipList) {
            if (ipList != null && ipList.size() != 0) {
                StringBuilder sb = new StringBuilder();
                int ipListSize = ipList.size();
                for (int i = 0; i < ipListSize; ++i) {
                    sb.append(ipList.get(i));
                    if (i < ipListSize - 1) {
                        sb.append(",");
                    }
                }
                return sb.toString();
            }
            return new String();
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            pushString16(formatName);
            pushString16(url);
            pushString16(suffix);
            pushString16(ipList);
            pushInt(isSupport);
            pushString16(additionalParam);
            // formatPropertyFlag is the only 64-bit field here and comes last, after
            // additionalParam.
            pushInt64(formatPropertyFlag);
        }
    }

    public static class HyStreamMessageMarshal extends HPMarshaller {

        /**
         * 线路索引
         */
        public int lineId = 0;

        /**
         * 那个主播的码率信息
         */
        public long presenterUid = 0;

        /**
         * 标识这个码率信息，属于哪个频道
         */
        public long sid = 0;

        /**
         * streamName：流名称
         */
        public String streamName = null;

        /**
         * flv流地址
         */
        public String flvUrl = null;

        /**
         * flv流的后缀
         */
        public String flvUrlSuffix = null;

        /**
         * flv防盗链信息
         */
        public String flvAntiCode = null;

        /**
         * hls流地址
         */
        public String p2pUrl = null;

        /**
         * hls流后缀
         */
        public String p2pUrlSuffix = null;

        /**
         * HLS 防盗链，iOS原生HLS支持时需要;
         */
        public String p2pAntiCode = null;

        /**
         * HLS 是否支持
         */
        public int isP2pSupport = 0;

        /**
         * H265 是否支持
         */
        public boolean isH265Support = false;

        /**
         * 节点类型 GSLB_LINE_FREE = 0, // 免流节点
         * GSLB_LINE_NON_FREE = 1,// 非免流节点
         * GSLB_LINE_UNKNOW = 2，， // 未知，gslb没有返回具体类型
         */
        public long freeFlag = 0;

        /**
         * flv ip列表
         */
        public String flvIpList = null;

        /**
         * hls Ip列表
         */
        public String p2pIpList = null;

        /**
         * 主播的实时码率
         */
        public int originBitRate = 0;

        /**
         * 具体的多码率信息,拉流的时候选择使用哪个码率来拉流
         */
        public Map<Integer, HyStreamBitRateMessageMarshal> bitRateMsgs = null;


        /**
         * mobile profile带过来的一些对应的业务扩展字段
         */
        public Map<String, String> mpExtArgs = null;

        /**
         * 扩展
         */
        public Map<String, HyStreamFormatInfoMarshal> formatInfos = new HashMap<>();

        public String additionalParam = "";//附加信息

        public String lineInfoAdditionalParam = "";//附加信息

        /**
         * 流ID整合码率线路后的新流ID
         */
        public long streamId = 0;

        /**
         * 1 原音流
         * 2 转码流
         */
        public int mediaStreamType = 0;


        /**
         * Unlike the nested records, most fields keep their declared defaults when gs is null. The
         * string fields stay null, and bitRateMsgs and mpExtArgs stay null rather than empty maps.
         */
        public HyStreamMessageMarshal(HYConstant.HyStreamMessage gs) {

            this.formatInfos = new HashMap<String, HyStreamFormatInfoMarshal>();

            if (gs == null) {
                return;
            }

            this.lineId = gs.lineIndex;
            this.presenterUid = gs.presenterUid;
            this.sid = gs.channelId;
            this.streamName = gs.streamName;
            this.flvUrl = gs.flvUrl;
            this.flvUrlSuffix = gs.flvUrlSuffix;
            this.flvAntiCode = gs.flvAntiCode;
            this.p2pUrl = gs.p2pUrl;
            this.p2pUrlSuffix = gs.p2pUrlSuffix;
            this.p2pAntiCode = gs.p2pAntiCode;
            this.isP2pSupport = gs.isP2pSupport;
            // A positive isHEVCSupport counts as supported. Zero and negative values both become
            // false.
            this.isH265Support = gs.isHEVCSupport > 0;
            this.freeFlag = gs.freeFlag;
            this.flvIpList = generateIpList(gs.flvIpList);
            this.p2pIpList = generateIpList(gs.p2pIpList);
            this.originBitRate = gs.originBitRate;
            // The map is keyed by realBitRate, not by position. Two messages with the same
            // realBitRate collide, and the later one replaces the earlier. A null element in the
            // list would fail on message.realBitRate even though the marshal constructor tolerates
            // null.
            this.bitRateMsgs = new HashMap<>();
            List<HYConstant.HyStreamBitRateMessage> bitRateMessages = gs.bitRateMessages;
            if (bitRateMessages != null && bitRateMessages.size() > 0) {
                for (HYConstant.HyStreamBitRateMessage message : gs.bitRateMessages) {
                    HyStreamBitRateMessageMarshal marshal = new HyStreamBitRateMessageMarshal(message);
                    this.bitRateMsgs.put(message.realBitRate, marshal);
                }
            }
            // mpExtArgs gets its own map when gs is non-null, so later changes to gs.mpExtArgs do
            // not affect this snapshot's map structure.
            this.mpExtArgs = new HashMap<>();
            if (gs.mpExtArgs != null) {
                this.mpExtArgs.putAll(gs.mpExtArgs);
            }

            this.formatInfos = new HashMap<String, HyStreamFormatInfoMarshal>();
            if (gs.formatInfos != null && gs.formatInfos.size() > 0) {
                for (Map.Entry<String, HYConstant.HyStreamFormatInfo> entry : gs.formatInfos.entrySet()) {
                    HyStreamFormatInfoMarshal marshal = new HyStreamFormatInfoMarshal(entry.getValue());
                    this.formatInfos.put(entry.getKey(), marshal);
                }
            }
            this.additionalParam = gs.additionalParam;
            this.lineInfoAdditionalParam = gs.lineInfoAdditionalParam;
            this.streamId = gs.streamId;
            this.mediaStreamType = gs.mediaStreamType;
            // formatInfos and the four scalar fields are rebuilt and reassigned with the same
            // inputs as just above. The result is the map built from this final pass.
            this.formatInfos = new HashMap<String, HyStreamFormatInfoMarshal>();
            if (gs.formatInfos != null && gs.formatInfos.size() > 0) {
                for (Map.Entry<String, HYConstant.HyStreamFormatInfo> entry : gs.formatInfos.entrySet()) {
                    HyStreamFormatInfoMarshal marshal = new HyStreamFormatInfoMarshal(entry.getValue());
                    this.formatInfos.put(entry.getKey(), marshal);
                }
            }

            this.additionalParam = gs.additionalParam;
            this.lineInfoAdditionalParam = gs.lineInfoAdditionalParam;
            this.streamId = gs.streamId;
            this.mediaStreamType = gs.mediaStreamType;
        }

        /**
         * Same joining rule as in HyStreamFormatInfoMarshal: comma-separated with no trailing
         * comma, and an empty string for null or empty input.
         */
        private String generateIpList(List<String> ipList) {
            if (ipList != null && ipList.size() != 0) {
                StringBuilder sb = new StringBuilder();
                int ipListSize = ipList.size();
                for (int i = 0; i < ipListSize; ++i) {
                    sb.append(ipList.get(i));
                    if (i < ipListSize - 1) {
                        sb.append(",");
                    }
                }
                return sb.toString();
            }
            return new String();
        }


        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            pushInt(lineId);
            pushInt64(presenterUid);
            pushInt64(sid);
            pushString16(streamName);
            pushString16(flvUrl);
            pushString16(flvUrlSuffix);
            pushString16(flvAntiCode);
            pushString16(p2pUrl);
            pushString16(p2pUrlSuffix);
            pushString16(p2pAntiCode);
            pushInt(isP2pSupport);
            pushBool(isH265Support);
            pushInt64(freeFlag);
            pushString16(flvIpList);
            pushString16(p2pIpList);
            pushInt(originBitRate);
            // The three maps are written back to back, in the order bit rates, extension args,
            // formats. Each map uses the value class given here to serialize its entries.
            pushMap(bitRateMsgs, HyStreamBitRateMessageMarshal.class);
            pushMap(mpExtArgs, String.class);
            pushMap(formatInfos, HyStreamFormatInfoMarshal.class);
            pushString16(additionalParam);
            pushString16(lineInfoAdditionalParam);
            pushInt64(streamId);
            pushInt(mediaStreamType);
        }
    }

    /**
     * Top-level event. The event type is pushed first and the base marshall() produces the bytes
     * afterwards. This is the reverse of the nested records, which call super first.
     */
    public static class MIEReportSignalStreamStat extends HPMarshaller {
        public final int evtType = 552;
        public long streamId;
        public long aveDelayInfo;
        public long maxDelayInfo;
        public long minDelayInfo;
        public long totalDelayCnt;
        public long largeDelayCnt;
        public long validDelayCnt;

        public MIEReportSignalStreamStat(long streamId,
                                         long aveDelayInfo,
                                         long maxDelayInfo,
                                         long minDelayInfo,
                                         long totalDelayCnt,
                                         long largeDelayCnt,
                                         long validDelayCnt) {
            this.streamId = streamId;
            this.aveDelayInfo = aveDelayInfo;
            this.maxDelayInfo = maxDelayInfo;
            this.minDelayInfo = minDelayInfo;
            this.totalDelayCnt = totalDelayCnt;
            this.largeDelayCnt = largeDelayCnt;
            this.validDelayCnt = validDelayCnt;
        }

        /**
         * Every evtType-based event class writes its type id as the first int, so the receiver can
         * dispatch before reading the rest.
         */
        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt64(streamId);
            pushInt64(aveDelayInfo);
            pushInt64(maxDelayInfo);
            pushInt64(minDelayInfo);
            pushInt64(totalDelayCnt);
            pushInt64(largeDelayCnt);
            pushInt64(validDelayCnt);

            return super.marshall();
        }

    }

    public static class MIESetPingGatewayRtt extends HPMarshaller {
        public final int evtType = 551;
        public int rtt;

        public MIESetPingGatewayRtt(int rtt) {
            this.rtt = rtt;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt(rtt);

            return super.marshall();
        }

    }

    public static class MIEJoinGroup extends HPMarshaller {
        /**
         * The field name is spelled evtTpye here and in several classes below. It plays the same
         * role as evtType elsewhere.
         */
        public final int evtTpye = 550;
        public String roomId;
        public long streamId;

        public MIEJoinGroup(long streamId, String roomId) {
            this.roomId = roomId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtTpye);

            // 写入streamId
            pushInt64(streamId);
            // 写入roomId
            pushString16(roomId);

            return super.marshall();
        }

    }

    public static class MIEQuitGroup extends HPMarshaller {
        public final int evtTpye = 555;
        public long streamId;

        public MIEQuitGroup(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtTpye);

            // 写入streamId
            pushInt64(streamId);

            return super.marshall();
        }

    }

    public static class MIEGetCapacities extends HPMarshaller {
        public final int evtType = 556;
        public String key;
        public long defaultValue;

        public MIEGetCapacities(long defaultValue, String key) {
            this.defaultValue = defaultValue;
            this.key = key;
        }

        /**
         * key is sent as raw bytes with a 32-bit length prefix, not through pushString16.
         * getBytes() uses the platform default charset, and a null key throws here.
         */
        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushBytes32(key.getBytes());
            pushInt64(defaultValue);

            return super.marshall();
        }

    }

    public static class MIEReportSetConfigInfo extends HPMarshaller {

        public final int evtTpye = 557;

        public long streamId;
        public int key;
        public String infoStr;

        public MIEReportSetConfigInfo(long streamId, int key, String str) {
            this.streamId = streamId;
            this.key = key;
            this.infoStr = str;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtTpye);

            pushInt64(streamId);
            pushInt(key);
            pushString16(infoStr);

            return super.marshall();
        }

    }

    public static class MIEReportDownloadMeasure extends HPMarshaller {

        public final int evtTpye = 561;
        public int bandwidth;

        public MIEReportDownloadMeasure(int bandwidth) {
            this.bandwidth = bandwidth;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtTpye);

            pushInt(bandwidth);

            return super.marshall();
        }

    }

    public static class MIEOnRequestQosTokenRes extends HPMarshaller {
        public final int evtTpye = 560;
        public int code;
        public String token;

        public MIEOnRequestQosTokenRes(int code, String token) {
            this.code = code;
            this.token = token;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtTpye);

            pushInt(code);
            pushString16(token);

            return super.marshall();
        }

    }

    public static class MIEGetRecordParams extends HPMarshaller {
        public final int evtType = 511;
        public int paramsType; //1: HyRecordParams;2:HyMergeRecordParams;3:HyPublicStreamParams
        public long streamId;

        public MIEGetRecordParams(long streamId, int paramsType) {
            this.paramsType = paramsType;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt(paramsType);
            pushInt64(streamId);

            return super.marshall();
        }

    }

    /**
     * extType is declared but never pushed. The body starts directly with streamId, so the type
     * must be conveyed outside these bytes.
     */
    public static class MIEOnExternalRender extends HPMarshaller {
        public final int extType = 0x1A;

        public long streamId;
        public int frameId;
        public boolean isVideo;

        public MIEOnExternalRender(long streamId, int frameId, boolean isVideo) {
            this.streamId = streamId;
            this.frameId = frameId;
            this.isVideo = isVideo;
        }

        @Override
        public byte[] marshall() {
            // 写入streamId
            pushInt64(streamId);
            // 写入frameId
            pushInt(frameId);
            // 写入isVideo
            pushBool(isVideo);

            return super.marshall();

        }

    }

    /**
     * As with MIEOnExternalRender, extType is not written into the payload. Only the four metrics
     * are written, in order.
     */
    public static class MIEGetRunInfo extends HPMarshaller {
        public final int extType = 0x1B;

        public int cpuUsage;
        public int cpuCores;
        public long totalMemory;
        public long usedMemory;

        public MIEGetRunInfo(int cpuUsage, int cpuCores, long totalMemory, long usedMemory) {
            this.cpuUsage = cpuUsage;
            this.cpuCores = cpuCores;
            this.totalMemory = totalMemory;
            this.usedMemory = usedMemory;
        }

        @Override
        public byte[] marshall() {
            // 写入cpuUsage
            pushInt(cpuUsage);
            // 写入cpuCores
            pushInt(cpuCores);
            // 写入totalMemory
            pushInt64(totalMemory);
            // 写入usedMemory
            pushInt64(usedMemory);

            return super.marshall();
        }

    }

    /**
     * Unlike the two classes above, this one writes its extType as the first int.
     */
    public static class MIESwitchStream extends HPMarshaller {
        public final int extType = 0x202;
        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int codeRate;
        public String playUrl;
        public String flvIpList;
        public Map<String,String> p2pMap;
        public int autoBitrate;//0  非自动 1  auto 2 bestquality
        public int pullStreamReason;

        public MIESwitchStream(long myStreamId, long targetStreamId, int lineId, int codeRate, String playUrl, String flvIpList, Map<String,String> p2pMap, int autoBitrate, int pullStreamReason) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.codeRate = codeRate;
            this.playUrl = playUrl;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.autoBitrate = autoBitrate;
            this.pullStreamReason = pullStreamReason;
        }

        /**
         * pullStreamReason comes last. The VOD variant below has the same layout without this
         * final int.
         */
        @Override
        public byte[] marshall() {
            pushInt(extType);
            pushInt64(myStreamId);
            pushInt64(targetStreamId);
            pushInt(lineId);
            pushInt(codeRate);
            pushString16(playUrl);
            pushString16(flvIpList);
            pushMap(p2pMap, String.class);
            pushInt(autoBitrate);
            pushInt(pullStreamReason);

            return super.marshall();
        }
    }
    public static class MIESwitchVodStream extends HPMarshaller {
        public final int extType = 0x23A;
        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int codeRate;
        public String playUrl;
        public String flvIpList;
        public Map<String,String> p2pMap;
        public int autoBitrate;//0  非自动 1  auto 2 bestquality

        public MIESwitchVodStream(long myStreamId, long targetStreamId, int lineId, int codeRate, String playUrl, String flvIpList, Map<String,String> p2pMap, int autoBitrate) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.codeRate = codeRate;
            this.playUrl = playUrl;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.autoBitrate = autoBitrate;
        }

        @Override
        public byte[] marshall() {
            pushInt(extType);
            pushInt64(myStreamId);
            pushInt64(targetStreamId);
            pushInt(lineId);
            pushInt(codeRate);
            pushString16(playUrl);
            pushString16(flvIpList);
            pushMap(p2pMap, String.class);
            pushInt(autoBitrate);

            return super.marshall();
        }
    }

    public static class MIEUpdateAutoBitrateStreams extends HPMarshaller {
        public final int extType = 0x203;
        public long streamId; //拉自适应流的streamId
        public Map<Integer, HyAutoBitrateStreamParamMarshal> autoStreams;

        /**
         * Keys are multiplied by 1000, so key 800 is sent as 800000. This matches the codeRate
         * scaling in HyAutoBitrateStreamParamMarshal. Null values are skipped, and a null map
         * throws.
         */
        public MIEUpdateAutoBitrateStreams(long streamId, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> autoStreams) {
            this.streamId = streamId;
            this.autoStreams = new HashMap<Integer, HyAutoBitrateStreamParamMarshal>();

            for(Map.Entry<Integer, HYLivePlayer.HyAutoBitrateStreamParam> entry : autoStreams.entrySet()) {
                if (entry.getValue() != null) {
                    HyAutoBitrateStreamParamMarshal item = new HyAutoBitrateStreamParamMarshal(entry.getValue());
                    this.autoStreams.put(entry.getKey() * 1000, item);
                }
            }
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型 extType
            pushInt(extType);
            pushInt64(streamId);
            pushMap(autoStreams,HyAutoBitrateStreamParamMarshal.class);
            return super.marshall();
        }
    }

    public static class HyAutoBitrateStreamParamMarshal extends HPMarshaller {
        public int codeRate;
        public int lineId;
        public int streamType;
        public int codecType;
        public String playUrl;
        public String flvIpList = new String();
        public Map<String,String> p2pMap = new HashMap<String,String>();

        public HyAutoBitrateStreamParamMarshal(HYLivePlayer.HyAutoBitrateStreamParam param) {
            // codeRate is scaled by 1000 before sending, for example 2000 becomes 2000000. A large
            // input can overflow int.
            this.codeRate = param.codeRate * 1000;
            this.lineId = param.lineId;
            this.playUrl = param.playUrl;
            // The IP list is joined with commas. For null or empty input it keeps the initialized
            // empty string.
            if (param.flvIpList != null && param.flvIpList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                int flvIpListSize = param.flvIpList.size();
                for (int i = 0; i < flvIpListSize; ++i) {
                    sb.append(param.flvIpList.get(i));
                    if (i < flvIpListSize - 1) {
                        sb.append(",");
                    }
                }
                this.flvIpList = sb.toString();
            }
            // A non-null p2pMap is shared by reference, not copied.
            if (param.p2pMap != null) {
                this.p2pMap = param.p2pMap;
            }
            // param.streamType must be non-null, or getType throws.
            this.streamType = param.streamType.getType();
            // The codec MIME value is mapped to 0 for h264, 1 for h265 and 255 for none. Any other
            // value leaves codecType at its int default of 0, which reads the same as h264.
            switch (param.codecType) {
                case CODEC_MIME_H264:
                    this.codecType = 0;
                    break;
                case CODEC_MIME_H265:
                    this.codecType = 1;
                    break;
                case CODEC_MIME_NONE:
                    this.codecType = 255;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);
            pushInt(codeRate);
            pushInt(lineId);
            pushString16(playUrl);
            // Note the write order: codecType and streamType come after the map, reversed from
            // their declaration order.
            pushString16(flvIpList);
            pushMap(p2pMap, String.class);
            pushInt(codecType);
            pushInt(streamType);
        }
    }

    public static class MIESetSubscribeStream extends HPMarshaller {
        public final int evtType = 535;
        public long streamId;
        public boolean subscribe;
        /**
         *  true 订阅视频 false 音频
         */
        public boolean isVideo;

        public MIESetSubscribeStream(long streamId,
                                     boolean subscribe,
                                     boolean isVideo){
            this.streamId = streamId;
            this.subscribe = subscribe;
            this.isVideo = isVideo;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushBool(subscribe);
            pushBool(isVideo);
            return super.marshall();
        }

    }

    public static class MIESetAppPublishId extends HPMarshaller {

        public final int evtType = 532;
        public long publishId;

        public MIESetAppPublishId(long publishId){
            this.publishId = publishId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(publishId);
            return super.marshall();
        }

    }


    public static class MIESetPingCdnRtt extends HPMarshaller {
        public final int evtType = 700;
        public long streamId;
        public int rtt;

        public MIESetPingCdnRtt(long streamId, int rtt) {
            this.streamId = streamId;
            this.rtt = rtt;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt64(streamId);
            pushInt(rtt);
            return super.marshall();
        }

    }

    public static class MIESendStructuredMessage extends HPMarshaller{

        public final int evtType = 0x244;

        public long streamId;
        public int type;
        public String data;

        public MIESendStructuredMessage(long streamId, int type, String data){
            this.streamId=streamId;
            this.type=type;
            this.data=data;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt64(streamId);
            pushInt(type);
            pushString16(data);
            return super.marshall();
        }
    }

    public static class MIEMosaicVideoStatics extends HPMarshaller {
        public final int evtType = 0x245;

        public final long streamId;
        public final int mosaicResult; //0 == smooth 1 == mosaic
        public final long dtsType; //类型
        public final long curDts; //收到的帧的dts
        public final long reqKey; //请求关键帧标识

        public MIEMosaicVideoStatics(long streamId,  int mosaicResult,  long dtsType,  long curDts,  long reqKey) {
            this.streamId= streamId;
            this.mosaicResult= mosaicResult;
            this.dtsType= dtsType;
            this.curDts= curDts;
            this.reqKey= reqKey;
        }

        @Override
        public byte[] marshall() {
            // 写入消息类型
            pushInt(evtType);

            pushInt64(streamId);
            pushInt(mosaicResult);
            pushInt64(dtsType);
            pushInt64(curDts);
            pushInt64(reqKey);
            return super.marshall();
        }
    }
    
}
