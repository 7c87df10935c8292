package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Each nested class is one command message. marshall() always writes its evtType int first, then
 * the fields in a fixed order that the receiving side reads back in that same order. Reordering,
 * adding or removing a push changes the wire format.
 */
public class MediaInvoke {

    /**
     * 切换主播画质
     */
    public static class MIESwitchStream2 extends HPMarshaller {
        public final int evtType = 612;
        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int bitRate;
        public Map<String, String> configMap;
        public boolean autoBitrate;
        public int streamType;
        public int pullStreamReason;
        public HyStreamMessageMarshal streamMsgMarshal;
        public boolean isOpenHDR;

        public MIESwitchStream2(long myStreamId, long targetStreamId, int lineId, int bitrate, Map<String, String> configMap,
                                boolean bAuto, int streamType, int pullStreamReason, HYConstant.HyStreamMessage streamMsg,
                                boolean isOpenHDR) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.bitRate = bitrate;
            this.configMap = configMap;
            this.autoBitrate = bAuto;
            this.streamType = streamType;
            this.pullStreamReason = pullStreamReason;
            // The stream message is wrapped once here, at construction; later changes to the
            // caller's object are not picked up by this wrapper.
            this.streamMsgMarshal = new HyStreamMessageMarshal(streamMsg);
            this.isOpenHDR = isOpenHDR;
        }

        @Override
        public byte[] marshall() {
            // configMap goes in after bitRate and before the auto flag; it must stay in this
            // position for the receiver to parse the fields that follow.
            pushInt(evtType);
            pushInt64(myStreamId);
            pushInt64(targetStreamId);
            pushInt(lineId);
            pushInt(bitRate);
            pushMap(configMap, String.class);
            pushBool(autoBitrate);
            pushInt(streamType);
            pushInt(pullStreamReason);
            pushMarshallable(streamMsgMarshal);
            pushBool(isOpenHDR);
            return super.marshall();
        }
    }

    /**
     * 拉起主播流
     */
    public static class MIEStartStream2 extends HPMarshaller {
        public final int evtType = 611;
        public int streamType;
        public int lineId;
        public int bitRate;
        public long streamId;
        public boolean autoBitrate;
        public int gameId;
        public int isHlsAbr;
        public int isLowLatency;
        public Vector<Integer> bitRateList;
        public int pullStreamReason;
        public HyStreamMessageMarshal streamMsgMarshal;
        public Map<String, String> configMap;
        public boolean isOpenHDR;

        public MIEStartStream2(int streamType, int lineId, int bitRate, long streamId, boolean autoBitrate, int gameId,
                               int isHlsAbr, int isLowlatency, int pullStreamReason, Vector<Integer> pRates, HYConstant.HyStreamMessage streamMsg,
                               Map<String, String> configMap, boolean isOpenHDR) {
            this.streamType = streamType;
            this.lineId = lineId;
            this.bitRate = bitRate;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.gameId = gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowlatency;
            this.bitRateList = pRates;
            this.pullStreamReason = pullStreamReason;
            this.streamMsgMarshal = new HyStreamMessageMarshal(streamMsg);
            this.configMap = configMap;
            this.isOpenHDR = isOpenHDR;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(streamType);
            pushInt(lineId);
            pushInt(bitRate);
            pushInt64(streamId);
            pushBool(autoBitrate);
            pushInt(gameId);
            pushInt(isHlsAbr);
            pushInt(isLowLatency);
            pushInt(pullStreamReason);
            // The rate list is written as a count followed by that many ints, so bitRateList must
            // be non-null. An empty list writes only a count of 0.
            pushInt(bitRateList.size());
            for (int rate : bitRateList)
                pushInt(rate);
            // The stream message and config map come after the rate list here, which is the
            // reverse of MIESwitchStream2, where the map precedes the message.
            pushMarshallable(streamMsgMarshal);
            pushMap(configMap, String.class);
            pushBool(isOpenHDR);
            return super.marshall();
        }
    }

    /**
     * 设置多个流信息
     */
    public static class MIESetStreamMessages extends HPMarshaller {
        public final int evtType = 610;
        public long streamId;
        public int streamType;
        public Map<Integer, HyStreamMessageMarshal> streamMsgs;

        /**
         * Converts each non-null message into its marshallable wrapper so that pushMap can
         * serialize the values.
         */
        public MIESetStreamMessages(long streamId, int streamType, Map<Integer, HYConstant.HyStreamMessage> streamMsgs) {
            this.streamId = streamId;
            this.streamType = streamType;
            this.streamMsgs = new HashMap<>();

            // 跳过值为空的流信息
            for (Map.Entry<Integer, HYConstant.HyStreamMessage> entry : streamMsgs.entrySet()) {
                if (entry.getValue() != null) {
                    HyStreamMessageMarshal msg = new HyStreamMessageMarshal(entry.getValue());
                    this.streamMsgs.put(entry.getKey().intValue(), msg);
                }
            }
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushInt(streamType);
            pushMap(streamMsgs, HyStreamMessageMarshal.class);
            return super.marshall();
        }
    }

    /**
     * 切p2p线
     */
    public static class MIERestartXp2pStream extends HPMarshaller {
        public final int evtType = 613;
        public long streamId;
        public int streamType;
        public String url;

        public MIERestartXp2pStream(long streamId, int streamType, String url) {
            this.streamId = streamId;
            this.url = url;
            this.streamType = streamType;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushInt(streamType);
            // pushString16 is used for urls and ids throughout, meaning the strings are written
            // with a 16-bit length prefix.
            pushString16(url);
            return super.marshall();
        }
    }

    /**
     * 重启媒体流
     */
    public static class MIERestartStream extends HPMarshaller {
        public final int evtType = 622;
        public long streamId;
        public int streamType;
        public String url;
        public long presenterUid;
        public int lineId;
        public int bitrate;
        public String ipList;
        public boolean autoBitrate;
        public int gameId;
        public int isHlsAbr;
        public int isLowlatency;
        public boolean mute;
        public long tiedStreamId;
        public Map<String, String> configMap;
        public Vector<Integer> bitRateList;


        /**
         * Carries the full set of start parameters plus a url and an ip list, so the stream can be
         * restarted without any earlier state.
         */
        public MIERestartStream(long streamId, int streamType, String url, long presenterUid, int lineId, int bitrate, String ipList
                                , boolean autoBitrate, int gameId, int isHlsAbr, int isLowlatency, boolean mute, long tiedStreamId, Map<String, String> configMap, Vector<Integer> bitRateList) {
            this.streamId = streamId;
            this.streamType = streamType;
            this.url = url;
            this.presenterUid = presenterUid;
            this.lineId = lineId;
            this.bitrate = bitrate;
            this.ipList = ipList;
            this.autoBitrate = autoBitrate;
            this.gameId = gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowlatency = isLowlatency;
            this.mute = mute;
            this.tiedStreamId = tiedStreamId;
            this.configMap = configMap;
            this.bitRateList = bitRateList;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushInt(streamType);
            pushString16(url);
            pushInt64(presenterUid);
            pushInt(lineId);
            pushInt(bitrate);
            pushString16(ipList);
            pushBool(autoBitrate);
            pushInt(gameId);
            pushInt(isHlsAbr);
            pushInt(isLowlatency);
            pushBool(mute);
            pushInt64(tiedStreamId);
            pushMap(configMap, String.class);
            // Same count-then-values layout as in MIEStartStream2; bitRateList must be non-null
            // here too.
            pushInt(bitRateList.size());
            for (int rate : bitRateList)
                pushInt(rate);
            return super.marshall();
        }
    }


    /**
     * Event 621. Sends the presenter uid, the line and the bitrate, in that order.
     */
    public static class MIEGetTrickBitRate extends HPMarshaller {
        public final int evtType = 621;
        public long presenterUid;
        public int lineId;
        public int bitRate;

        public MIEGetTrickBitRate(long presenterUid, int lineId, int bitRate){
            super();
            this.presenterUid = presenterUid;
            this.lineId = lineId;
            this.bitRate = bitRate;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(presenterUid);
            pushInt(lineId);
            pushInt(bitRate);
            return super.marshall();
        }
    }
    /**
     * Event 624. Sends the stream id followed by a string map of heartbeat dimensions.
     */
    public static class MIESetSdkHeartbeatReport extends HPMarshaller {
        public final int evtType = 624;
        public long mStreamId;
        public Map<String, String> mDimension;

        public MIESetSdkHeartbeatReport(long streamId, Map<String, String> dimension){
            super();
            mStreamId = streamId;
            mDimension = dimension;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            pushMap(mDimension, String.class);
            return super.marshall();
        }
    }
    /**
     * Event 623. Sends only a string-to-string config map.
     */
    public static class MIEUpdatePvAbTestConfig extends HPMarshaller {
        public final int evtType = 623;
        public final Map<String, String> configs;

        public MIEUpdatePvAbTestConfig(Map<String, String> configs){
            super();
            this.configs = configs;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushMap(configs, String.class);
            return super.marshall();
        }
    }
    /**
     * Event 626. Sends the vod definitions of one stream.
     */
    public static class MIESetVodVideoInfo extends HPMarshaller {
        public final int evtType = 626;
        public long mStreamId;
        public HYConstant.HYVodVideoInfo mVodVideoInfo;

        public MIESetVodVideoInfo(long streamId, HYConstant.HYVodVideoInfo vodVideoInfo){
            super();
            mStreamId = streamId;
            mVodVideoInfo = vodVideoInfo;
        }

        // 以逗号拼接ip列表
        private String generateIpList(List<String> ips){
            if(ips == null || ips.size() == 0)
                return new String();
            StringBuilder ipStr = new StringBuilder();
            int ipsSize = ips.size();
            for (int i = 0; i < ipsSize; i++) {
                ipStr.append(ips.get(i));
                if(i < ipsSize - 1){
                    ipStr.append(",");
                }
            }
            return ipStr.toString();
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            // Nested layout: the definition count, then for each definition its stream-info count,
            // each stream info's fields, then the definition name and line index. mVodVideoInfo,
            // its definition list and each stream-info list must be non-null.
            pushInt(mVodVideoInfo.videoDefinitions.size());
            for (HYConstant.HYVodStreamDefinition definition : mVodVideoInfo.videoDefinitions){
                pushInt(definition.videoStreamInfos.size());
                for ( HYConstant.HYVodStreamInfo mInfo : definition.videoStreamInfos) {
                    pushString16(mInfo.size);
                    pushString16(mInfo.width);
                    pushString16(mInfo.height);
                    pushString16(mInfo.format);
                    pushString16(mInfo.mp4Url);
                    pushString16(mInfo.m3u8Url);
                    pushString16(mInfo.ts1Url);
                    pushString16(mInfo.ts1Offset);
                    pushInt(mInfo.bitrate);
                    pushString16(mInfo.codec);
                    // The mp4 and m3u8 ip lists go on the wire as single comma-joined strings, not
                    // as lists.
                    pushString16(generateIpList(mInfo.mp4IpList));
                    pushString16(generateIpList(mInfo.m3u8IpList));
                    pushMap(mInfo.extraParam, String.class);
                }
                pushString16(definition.definition);
                pushInt(definition.lineIndex);
            }

            return super.marshall();
        }
    }

    /**
     * 获取p2p支持类型配置
     */
    public static class MIEGetConfigP2pSupportType extends HPMarshaller {
        public final int evtType = 614;
        public boolean isFlac;
        public boolean isFreeData;
        public boolean isH265;
        public long presenterUid;

        public MIEGetConfigP2pSupportType(boolean isFlac, boolean isFreeData, boolean isH265, long presenterUid) {
            this.isFlac = isFlac;
            this.isFreeData = isFreeData;
            this.isH265 = isH265;
            this.presenterUid = presenterUid;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(isFlac);
            pushBool(isFreeData);
            pushBool(isH265);
            pushInt64(presenterUid);
            return super.marshall();
        }
    }
    /**
     * 通知渲染开始
     */
    public static class MIENotifyRenderStart extends HPMarshaller {
        public final int evtType = 616;
        public long streamId;

        public MIENotifyRenderStart(long streamId){
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * 设置本地匿名id
     */
    public static class MIESetLocalAnonymousUid extends HPMarshaller {
        public final int evtType = 617;
        public long localAnonymousUid;

        public MIESetLocalAnonymousUid(long localAnonymousUid){
            this.localAnonymousUid = localAnonymousUid;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(localAnonymousUid);
            return super.marshall();
        }
    }

    /**
     * 按流id查询antiCode
     */
    public static class MIEGetAntiCodeByStreamId extends HPMarshaller {
        public final int evtType = 615;
        public long streamId;

        public MIEGetAntiCodeByStreamId(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * 更新 autoxp2p 的p2p url
     */
    public static class MIEUpdateAutoXp2pUrl extends HPMarshaller {
        public final int evtType = 618;

        public long streamId;
        public Map<Integer, String> xp2pUrlMap;

        public MIEUpdateAutoXp2pUrl(long streamId, Map<Integer, String> xp2pUrlMap) {
            this.streamId = streamId;
            this.xp2pUrlMap = xp2pUrlMap;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushMap(xp2pUrlMap, String.class);
            return super.marshall();
        }
    }

    /**
     * 通知引擎autoswitch的打开关闭状态
     */
    public static class MIENotifyAutoSwitchOpen extends HPMarshaller {
        public final int evtType = 619;
        public long streamId;
        public int openStatus;

        public MIENotifyAutoSwitchOpen(long streamId, int openStatus) {
            this.streamId = streamId;
            this.openStatus = openStatus;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            pushInt(openStatus);
            return super.marshall();
        }
    }

    /**
     * 移除流配置
     */
    public static class MIERemoveStreamConfigs extends HPMarshaller {
        public final int evtType = 620;
        public long streamId;

        public MIERemoveStreamConfigs(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * 通用透传数据
     */
    public static class MIESendCommonData extends HPMarshaller {
        public final int evtType = 1000;
        public int chanType;
        public int port;
        public long stamp;
        public byte[] data;
        public boolean secure;
        public boolean sendkey;
        public int sendCount;
        public int level;
        public String groupId;

        public MIESendCommonData(int chanType, int port, long stamp, byte[] data, boolean secure, boolean sendkey, int sendCount, int level, String groupId) {
            this.chanType = chanType;
            this.port = port;
            this.stamp = stamp;
            this.data = data;
            this.secure = secure;
            this.sendkey = sendkey;
            this.sendCount = sendCount;
            this.level = level;
            this.groupId = groupId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(chanType);
            pushInt(port);
            // stamp is a long but goes through pushInt, so the field must fit the int-sized slot;
            // the receiver reads it at int width.
            pushInt(stamp);
            pushBytes32(data);
            pushBool(secure);
            pushBool(sendkey);
            pushInt(sendCount);
            pushInt(level);
            pushString16(groupId);
            return super.marshall();
        }
    }

    /**
     * 启用通用端口
     */
    public static class MIEEnableCommonPorts extends HPMarshaller {
        /**
         * Event ids 1000 and above use the field name evtTpye. The wire layout is unaffected
         * because only the value is written.
         */
        public final int evtTpye = 1001;
        public Map<Integer, Integer> ports;

        public MIEEnableCommonPorts(Map<Integer, Integer> ports) {
            this.ports = ports;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtTpye);
            // The map values are written as Integer, unlike most maps in this file, which hold
            // strings.
            pushMap(ports, Integer.class);
            return super.marshall();
        }
    }

    /**
     * 加入通用群组
     */
    public static class MIEJoinCommonGroup extends HPMarshaller {
        public final int evtTpye = 1100;
        public long streamId;
        public String roomId;

        public MIEJoinCommonGroup(long streamId, String roomId) {
            this.roomId = roomId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtTpye);
            pushInt64(streamId);
            pushString16(roomId);
            return super.marshall();
        }
    }

    /**
     * 退出通用群组
     */
    public static class MIEQuitCommonGroup extends HPMarshaller {
        public final int evtTpye = 1101;
        public long streamId;

        public MIEQuitCommonGroup(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtTpye);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /*
     * 设置预加载缓存路径
     */
    public static class MIESetPreloadCachePath extends HPMarshaller {
        public final int evtType = 1201;
        public byte[] path; // 缓存路径

        public MIESetPreloadCachePath(byte[] path) {
            this.path = path;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBytes(path);
            return super.marshall();
        }
    }

    /**
     * 添加预加载任务
     */
    public static class MIEAddPreload extends HPMarshaller {
        public final int evtType = 1200;
        public int streamType;
        public byte[] url = null;
        public int coderate = 0;
        public byte[] flvIpList;
        public Map<String, String> p2pMap;
        public long streamId;

        public long keepTime;
        public boolean cacheEntireVideo;
        public int cacheTimeInMs;
        public HyVodPlayerTsInfo tsInfo;

        public MIEAddPreload(int streamType, byte[] url, int coderate, byte[] flvIpList,
                             Map<String, String> p2pMap, long streamId,
                             HyVodPlayerTsInfo tsInfo, int cacheTimeInMs, boolean cacheEntireVideo, long keepTime) {
            this.streamType = streamType;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;

            this.tsInfo = tsInfo;
            this.cacheTimeInMs = cacheTimeInMs;
            this.cacheEntireVideo = cacheEntireVideo;
            this.keepTime = keepTime;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(streamType);
            pushBytes(url);
            pushInt(coderate);
            pushBytes(flvIpList);
            pushMap(p2pMap, String.class);
            pushInt64(streamId);
            // cacheTimeInMs is written before cacheEntireVideo and keepTime, which is not the
            // order of the constructor parameters.
            pushInt(cacheTimeInMs);
            pushBool(cacheEntireVideo);
            pushInt64(keepTime);
            // With no ts info only an empty string is written and the six numeric ts fields are
            // skipped, so the receiver must treat an empty ts url as the end of the message.
            if (tsInfo == null) {
                pushString16("");
            } else {
                pushString16(tsInfo.tsUrl);
                pushInt(tsInfo.tsIndex);
                pushInt64(tsInfo.tsLength);
                pushInt64(tsInfo.tsOffset);
                pushInt(tsInfo.firstTsPts);
                pushInt(tsInfo.tsStartTime);
                pushInt(tsInfo.totalTime);
            }
            return super.marshall();
        }
    }

    /**
     * Event 1202. Sets one preload parameter, selected by paramsType, to a 64-bit value.
     */
    public static class MIESetPreloadParams extends HPMarshaller {
        public final int evtType = 1202;
        public int paramsType;
        public long param;

        public MIESetPreloadParams(int preloadParamsType, long param) {
            this.paramsType = preloadParamsType;
            this.param = param;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(paramsType);
            pushInt64(param);
            return super.marshall();
        }
    }

    /**
     * Event 1205. Asks for the preload parameter selected by paramsType; only the type is sent.
     */
    public static class MIEGetPreloadParams extends HPMarshaller {
        public final int evtType = 1205;
        public int paramsType;

        public MIEGetPreloadParams(int preloadParamsType) {
            this.paramsType = preloadParamsType;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(paramsType);
            return super.marshall();
        }
    }

    /**
     * 删除全部预加载任务
     */
    public static class MIERemoveAllPreload extends HPMarshaller {
        public final int evtType = 1203;

        public MIERemoveAllPreload() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    /**
     * 指定url删除预加载任务
     */
    public static class MIERemovePreloadByUrl extends HPMarshaller {
        public final int evtType = 1204;
        public byte[] url;

        public MIERemovePreloadByUrl(byte[] url) {
            this.url = url;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBytes(url);
            return super.marshall();
        }
    }

    /**
     * 暂停全部预加载任务
     */
    public static class MIEPauseAllPreload extends HPMarshaller {
        public final int evtType = 1206;
        public byte[] url;
        public boolean pause;

        public MIEPauseAllPreload(boolean pause) {
            this.pause = pause;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(pause);
            return super.marshall();
        }
    }

    /*
     * 指定url预加载是否启动/暂停
     */
    public static class MIEPausePreloadByUrl extends HPMarshaller {
        public final int evtType = 1207;
        public boolean pause;
        public byte[] url;

        public MIEPausePreloadByUrl(boolean pause, byte[] url) {
            this.pause = pause;
            this.url = url;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(pause);
            pushBytes(url);
            return super.marshall();
        }
    }

    /**
     * 启动文件P2P下行
     */
    public static class MIEStartFileP2PReceive extends HPMarshaller {
        public final int evtType = 630;
        public long mStreamId = 0;
        public String mUrl;
        public String mPath;
        public Map<Integer, Integer> mConfigMap;
        public Map<String, String> mParams;

        public MIEStartFileP2PReceive(long streamId, String url, String path, Map<Integer, Integer> configMap, Map<String, String> params) {
            mStreamId = streamId;
            mUrl = url;
            mPath = path;
            mConfigMap = configMap;
            mParams = params;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            pushString16(mUrl);
            pushString16(mPath);
            pushMap(mConfigMap, Integer.class);
            pushMap(mParams, String.class);
            return super.marshall();
        }
    }

    /**
     * 停止文件P2P下行
     */
    public static class MIEStopFileP2PReceive extends HPMarshaller {
        public final int evtType = 631;
        public long mStreamId = 0;

        public MIEStopFileP2PReceive(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            return super.marshall();
        }
    }

    /**
     * 暂停/恢复文件P2P下行
     */
    public static class MIEPauseFileP2PReceive extends HPMarshaller {
        public final int evtType = 634;
        public long mStreamId = 0;
        public boolean mPause = false;

        public MIEPauseFileP2PReceive(long streamId, boolean pause) {
            mStreamId = streamId;
            mPause = pause;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(mStreamId);
            pushBool(mPause);
            return super.marshall();
        }
    }
}
