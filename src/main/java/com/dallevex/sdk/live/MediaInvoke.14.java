package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.yyproto.HPMarshaller;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * Nested message classes that serialise media-control events through the push
 * helpers inherited from HPMarshaller. Each marshall() writes the event type
 * first, then the message fields.
 */
public class MediaInvoke {

    /**
     * The evtType of each message is a fixed per-class code and is always written first, so the
     * receiver can tell which message layout follows.
     */
    public static class MIESetVideoConfig extends HPMarshaller {

        public final int evtType = 303;
        public int appId;
        public int configKey;
        public int configVal;

        public MIESetVideoConfig(int appId, int configKey, int configVal) {
            this.appId = appId;
            this.configKey = configKey;
            this.configVal = configVal;
        }

        @Override
        public byte[] marshall() {
            // Pushes accumulate in the HPMarshaller buffer, and super.marshall() returns the
            // bytes. Because each call pushes again, calling marshall() twice on one instance may
            // append the fields a second time.
            pushInt(evtType);
            pushInt(appId);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }

    public static class MIESetAudioConfig extends HPMarshaller {

        public final int evtType = 304;
        public int configKey;
        public int configVal;

        public MIESetAudioConfig(int configKey, int configVal) {
            this.configKey = configKey;
            this.configVal = configVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }

    public static class MIESetCommonConfig extends HPMarshaller {

        public final int evtType = 305;
        public int configKey;
        public int configVal;

        public MIESetCommonConfig(int configKey, int configVal) {
            this.configKey = configKey;
            this.configVal = configVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }

    public static class MIEGetCommonConfig extends HPMarshaller {

        public final int evtType = 306;
        public int configKey = 0;
        public int defaultVal = 0;

        public MIEGetCommonConfig(int configKey, int defaultVal) {
            this.configKey = configKey;
            this.defaultVal = defaultVal;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(defaultVal);
            return super.marshall();
        }
    }

    public static class MIEGetRunningData extends HPMarshaller {

        public final int evtType = 327;
        public int configKey = 0;
        public long streamId = 0L;

        public MIEGetRunningData(long streamId, int configKey) {
            this.configKey = configKey;
            this.streamId = streamId;
        }

        /**
         * configKey goes before the 64-bit streamId, the reverse of the constructor order.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIESetConfigs extends HPMarshaller {

        public final int evtType = 328;
        public int appId = 0;
        public Map<Integer, Integer> configs = null;

        public MIESetConfigs(int appId, Map<Integer, Integer> configs) {
            this.appId = appId;
            this.configs = configs;
        }

        /**
         * configs is passed straight to pushMap with no null check here.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            pushMap(configs, Integer.class);
            return super.marshall();
        }
    }

    public static class MIESetVoiceRoomConfigs extends HPMarshaller {

        public final int evtType = 522;

        public HYConstant.HYVoiceRoomConfig voiceRoomConfig;

        public MIESetVoiceRoomConfigs(HYConstant.HYVoiceRoomConfig config) {
            this.voiceRoomConfig = config;
        }

        /**
         * Only mSessionId from the config is sent. voiceRoomConfig must be non-null by the time
         * marshall() runs, because it is dereferenced without a check.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(voiceRoomConfig.mSessionId);
            return super.marshall();
        }
    }

    public static class MIEOnNetworkStateChange extends HPMarshaller {

        public final int evtType = 307;
        public int netState = 0;

        public MIEOnNetworkStateChange(int netState) {
            this.netState = netState;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(netState);
            return super.marshall();
        }
    }

    public static class MIEOnProtoLinkConnected extends HPMarshaller {

        public final int evtType = 308;
        public int wanIp = 0;

        public MIEOnProtoLinkConnected(int wanIp) {
            this.wanIp = wanIp;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(wanIp);
            return super.marshall();
        }
    }

    public static class MIEOnServiceType extends HPMarshaller {

        public final int evtType = 309;
        public int type = 0;

        public MIEOnServiceType(int type) {
            this.type = type;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(type);
            return super.marshall();
        }
    }

    public static class MIENotifyPlayStatus extends HPMarshaller {

        public final int evtType = 311;
        public long groupId = 0L;
        public long streamId = 0L;
        public int status = 0;

        public MIENotifyPlayStatus(long groupId, long streamId, int status) {
            this.groupId = groupId;
            this.streamId = streamId;
            this.status = status;
        }

        /**
         * Two 64-bit ids come before the int status.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(groupId);
            pushInt64(streamId);
            pushInt(status);
            return super.marshall();
        }
    }

    public static class MIEUpdateLbsWanIp extends HPMarshaller {

        public final int evtType = 312;
        public int wanIp = 0;
        public int wanIsp = 0;

        public MIEUpdateLbsWanIp(int wanIp, int wanIsp) {
            this.wanIp = wanIp;
            this.wanIsp = wanIsp;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(wanIp);
            pushInt(wanIsp);
            return super.marshall();
        }
    }

    public static class MIEUpdateWifiInfo extends HPMarshaller {

        public final int evtType = 314;
        public int rssi = 0;

        public MIEUpdateWifiInfo(int rssi) {
            this.rssi = rssi;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(rssi);
            return super.marshall();
        }
    }

    public static class MIESetFlvParam extends HPMarshaller {

        public final int evtType = 323;

        public int appid = 0;
        public long uid = 0;
        public int publishId = 0;
        public int flvId = 0;
        public byte[] url = null;              //直播流URL
        public byte[] flacUrl = null;          //flac url
        public int coderate = 0;               //码率
        public int proxyType = 0;              //切换线路方式
        public byte[] flvVpList = null;        //flv码率组列表
        public boolean bHasFastAccess = false; //是否支持快速操作
        public Map<String, String> p2pMap = null;     //p2p参数


        public MIESetFlvParam(int appid, long uid, int publishId, int flvId, byte[] Url, byte[] flacUrl, int coderate, int proxyType, byte[] vpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appid = appid;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = Url;
            this.flacUrl = flacUrl;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvVpList = vpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        //flac
        public MIESetFlvParam(int appid, long uid, int publishId, byte[] flacUrl, byte[] vpList) {
            this.appid = appid;
            this.uid = uid;
            this.publishId = publishId;
            this.flacUrl = flacUrl;
            this.flvVpList = vpList;
        }


        public MIESetFlvParam(int appid, long uid, int publishId, int flvId, byte[] url, int coderate, int proxyType, byte[] vpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appid = appid;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvVpList = vpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        /**
         * Minimal form. Its explicit assignments only restate the field defaults.
         */
        public MIESetFlvParam(int appid, long uid, int publishId) {
            this.appid = appid;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = null;
            this.flacUrl = null;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvVpList = null;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        /**
         * Writes every field on every call, whichever constructor built the object. Fields a
         * constructor leaves out go out as their defaults: 0, false, or null for byte arrays and
         * the map.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appid);
            pushInt64(uid);
            pushInt(publishId);
            pushInt(flvId);
            pushBytes(url);
            pushBytes(flacUrl);
            pushInt(coderate);
            pushInt(proxyType);
            pushBytes(flvVpList);
            pushBool(bHasFastAccess);
            // p2pMap may be null from the short constructors, so whatever pushMap writes for a
            // null map is what the receiver gets.
            pushMap(p2pMap, String.class);
            return super.marshall();
        }
    }

    public static class MIEGetVideoRenderPts extends HPMarshaller {

        public final int evtType = 336;
        public long streamId;
        public boolean isOrigin;

        public MIEGetVideoRenderPts(long streamId, boolean isOrigin) {
            this.streamId = streamId;
            this.isOrigin = isOrigin;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(this.streamId);
            pushBool(this.isOrigin);
            return super.marshall();
        }
    }

    public static class MIEStartEncodedVideoLive extends HPMarshaller {


        public final int evtType = 401;
        public int appid;
        public int encodeType;
        public int roomType;
        public int videoWidth;
        public int videoHeight;
        public int frameRate;
        public int bitrate;
        public long streamId;

        /**
         * The first block of zero assignments is overwritten at once by the argument assignments
         * below it, so only the parameters decide the result.
         */
        public MIEStartEncodedVideoLive(long streamId, int appid, int encodeType, int roomType, int width, int height, int fps, int bitrate) {

            this.appid = 0;
            this.encodeType = 0;
            this.roomType = 0;
            this.videoWidth = 0;
            this.videoHeight = 0;
            this.frameRate = 0;
            this.bitrate = 0;
            this.streamId = 0L;
            this.appid = appid;
            this.encodeType = encodeType;
            this.roomType = roomType;
            this.videoWidth = width;
            this.videoHeight = height;
            this.frameRate = fps;
            this.bitrate = bitrate;
            this.streamId = streamId;
        }


        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appid);
            pushInt(encodeType);
            pushInt(roomType);
            pushInt(videoWidth);
            pushInt(videoHeight);
            pushInt(frameRate);
            pushInt(bitrate);
            // streamId is written last even though it is the first constructor parameter.
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIEStopEncodedVideoLive extends HPMarshaller {

        public final int evtType = 402;
        public int appid = 0;
        public long streamId;


        public MIEStopEncodedVideoLive(long streamId, int appid) {
            this.streamId = streamId;
            this.appid = appid;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appid);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIEPushEncodedVideoData extends HPMarshaller {

        public final int evtType = 403;
        public int iFrameType = 0;
        public int iEncodeType = 0;
        public int iPts = 0;
        public int iDts = 0;
        public byte[] iData = null;
        public Map<Integer, Integer> iTsInfos = null;
        public List<HYVDelayNodeInfoMarshall> nodeDelayInfo = null;
        public long streamId;

        /**
         * Takes HYConstant delay-node info and converts each entry into an
         * HYVDelayNodeInfoMarshall at construction time, so marshall() only writes
         * already-converted elements. When the list is null, nodeDelayInfo stays null and nothing
         * is converted.
         */
        public MIEPushEncodedVideoData(long streamId, int iFrameType, int iEncodeType, int iPts, int iDts, byte[] iData, Map<Integer, Integer> iTsInfos, List<HYConstant.HYVDelayNodeInfo> nodeDelayInfo) {
            this.iFrameType = iFrameType;            //[in] 帧类型
            this.iEncodeType = iEncodeType;
            this.iPts = iPts;                        //[in]，帧的PTS
            this.iDts = iDts;                        //[in]，帧的DTS
            this.iData = iData;                      //[in]，数据BUFF
            this.iTsInfos = iTsInfos;
            this.streamId = streamId;
            // Only a non-null input list builds a wrapper list. An empty input gives an empty
            // list, which differs from the null that is left otherwise.
            if (nodeDelayInfo != null) {
                this.nodeDelayInfo = new ArrayList<>();
                for (int i = 0; i < nodeDelayInfo.size(); i++) {
                    this.nodeDelayInfo.add(new HYVDelayNodeInfoMarshall(nodeDelayInfo.get(i)));
                }
            }

        }


        /**
         * Field order on the wire differs from constructor order. streamId goes after the four
         * ints and before the data buffer, so a reader must follow the push order here, not the
         * parameter order.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(iFrameType);
            pushInt(iEncodeType);
            pushInt(iPts);
            pushInt(iDts);
            pushInt64(streamId);
            // The frame buffer uses the 32-bit length variant of pushBytes, unlike the URL fields
            // of MIESetFlvParam, so frames larger than a 16-bit length can be carried.
            pushBytes32(iData);
            pushMap(iTsInfos, Integer.class);
            // Each element is written through its own marshall(ByteBuffer) override, which is why
            // the element types extend HPMarshaller.
            pushCollection(nodeDelayInfo, HYVDelayNodeInfoMarshall.class);
            return super.marshall();
        }
    }

    /**
     * Wraps one delay node for nested serialisation inside MIEPushEncodedVideoData. A null source
     * gives nodeType 0 and an empty tsInfos list rather than a null list.
     */
    public static class HYVDelayNodeInfoMarshall extends HPMarshaller {
        public int nodeType;
        public List<HYVDelayPointTSInfoMarshall> tsInfos;

        public HYVDelayNodeInfoMarshall(HYConstant.HYVDelayNodeInfo delayNodeInfo) {
            nodeType = 0;

            // tsInfos is created before the null check so that even a null source yields an empty
            // list for pushCollection.
            tsInfos = new ArrayList<>();
            if (delayNodeInfo == null) {
                return;
            }

            // Reads the source's type and tsInfos without null checks; only the source object
            // itself is checked for null.
            nodeType = delayNodeInfo.type.getType();
            for (int i = 0; i < delayNodeInfo.tsInfos.size(); i++) {
                tsInfos.add(new HYVDelayPointTSInfoMarshall(delayNodeInfo.tsInfos.get(i)));
            }
        }

        /**
         * Called for each element of a collection. The superclass call comes before the pushes,
         * and this same order is kept in HYVDelayPointTSInfoMarshall.
         */
        @Override
        public void marshall(ByteBuffer byteBuffer) {
            super.marshall(byteBuffer);
            pushInt(nodeType);
            pushCollection(tsInfos, HYVDelayPointTSInfoMarshall.class);
        }
    }


    /**
     * One timestamp point inside a delay node, written as an int type followed by a 64-bit ts. A
     * null source gives type 0 and ts 0.
     */
    public static class HYVDelayPointTSInfoMarshall extends HPMarshaller {
        public int type;    //打点类型
        public long ts;     //时间

        public HYVDelayPointTSInfoMarshall(HYConstant.HYVDelayPointTSInfo nodeMapElem) {
            type = 0;
            ts = 0L;
            if (nodeMapElem == null) {
                return;
            }
            type = nodeMapElem.type;
            ts = nodeMapElem.ts;
        }

        /**
         * Same layout rule as the node wrapper: the superclass marshall runs first, then the
         * fields are pushed.
         */
        @Override
        public void marshall(ByteBuffer byteBuffer) {
            super.marshall(byteBuffer);
            pushInt(type);
            pushInt64(ts);
        }
    }


    public static class MIEStartEncodedAudioLive extends HPMarshaller {

        public final int evtType = 404;
        public int channels = 0;
        public int sampleRate = 0;
        public int encodeQuality = 0;
        public boolean isPCMData = false;
        public long streamId;

        public MIEStartEncodedAudioLive(long streamId, int channels, int sampleRate, int quality, boolean isPCMData) {
            this.streamId = streamId;
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.encodeQuality = quality;
            this.isPCMData = isPCMData;
        }

        /**
         * streamId sits between sampleRate and encodeQuality, not in constructor order. The reader
         * depends on this exact order.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(channels);
            pushInt(sampleRate);
            pushInt64(streamId);
            pushInt(encodeQuality);
            pushBool(isPCMData);
            return super.marshall();
        }
    }

    public static class MIEStopEncodedAudioLive extends HPMarshaller {

        public final int evtType = 405;
        public long streamId;

        public MIEStopEncodedAudioLive(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIEPushEncodedAudioData extends HPMarshaller {

        public final int evtType = 406;

        public int iRawCodecId = 0;
        public byte[] data = null;
        public int ts = 0;
        public long streamId;

        public MIEPushEncodedAudioData(long streamId, int iRawCodecId, int ts, byte[] data) {
            this.streamId = streamId;
            this.iRawCodecId = iRawCodecId;
            this.ts = ts;
            this.data = data;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(iRawCodecId);
            pushInt(ts);
            pushInt64(streamId);
            pushBytes32(data);
            return super.marshall();
        }
    }

    public static class MIEPushPcmAudioData extends HPMarshaller {

        public final int evtType = 407;
        public long streamId;
        public int timeStamp = 0;
        public byte[] data = null;
        public int size = 0;
        /**
         * Field defaults are 1 path, denoise off and 20 ms, but the only constructor overwrites
         * all three with its arguments.
         */
        public int mPathNum = 1;
        public int mDenoiseEnable = 0;//mDenoiseEnable=0 表示不开启前处理降噪
        public int mDurationInMs = 20;//音频处理 duration（毫秒）

        public MIEPushPcmAudioData(long streamId, int timeStamp, int pathNum, byte[] data, int size, int denoiseEnable, int durationInMs) {
            this.streamId = streamId;
            this.timeStamp = timeStamp;
            this.data = data;
            this.size = size;
            this.mPathNum = pathNum;
            this.mDenoiseEnable = denoiseEnable;
            this.mDurationInMs = durationInMs;
        }

        /**
         * Every int field, in the order shown, comes before streamId, and the PCM buffer comes
         * last.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(timeStamp);
            pushInt(mPathNum);
            pushInt(mDenoiseEnable);
            pushInt(mDurationInMs);
            pushInt64(streamId);
            // Only the first size bytes of data are written, so size must not exceed data.length.
            // A caller can reuse a larger buffer and send part of it.
            pushBytes32(data, size);
            return super.marshall();
        }
    }

    public static class MIEGetTickCount extends HPMarshaller {

        public final int evtType = 408;

        public MIEGetTickCount() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    public static class MIEGetActuallyBitrate extends HPMarshaller {

        public final int evtType = 409;

        public MIEGetActuallyBitrate() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    public static class MIEGetActuallyFps extends HPMarshaller {

        public final int evtType = 410;

        public MIEGetActuallyFps() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    public static class MIEPushOuterAudioData extends HPMarshaller {

        public final int evtType = 412;
        public int mixType = 0;
        public byte[] data = null;
        public int sampleRate = 0;//采样率
        public int channel = 0;//通道数

        public MIEPushOuterAudioData(byte[] data, int mixType, int sampleRate, int channel) {
            this.data = data;
            this.mixType = mixType;
            this.sampleRate = sampleRate;
            this.channel = channel;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(mixType);
            pushInt(sampleRate);
            pushInt(channel);
            pushBytes32(data);
            return super.marshall();
        }
    }

    /**
     * The fields are final, so the request cannot be changed after it is built.
     */
    public static class MIEGetStreamID extends HPMarshaller {

        public final int evtType = 444;
        public final int streamType;
        public final long uid;
        public final int codecRate;
        public final Map<String, String> p2pMap;

        public MIEGetStreamID(int streamType, long uid, int codecRate, Map<String, String> p2pMap) {
            this.streamType = streamType;
            this.uid = uid;
            this.codecRate = codecRate;
            this.p2pMap = p2pMap;
        }


        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(streamType);
            pushInt64(uid);
            pushInt(codecRate);
            pushMap(p2pMap, String.class);
            return super.marshall();
        }
    }


    public static class MIEPushBitrate extends HPMarshaller {

        public final int evtType = 413;
        public int mBitRateInKbps;//单位kbps
        public long mStreamId;

        public MIEPushBitrate(long streamId, int bitRateInKbps) {
            mBitRateInKbps = bitRateInKbps;
            mStreamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(mBitRateInKbps);
            pushInt64(mStreamId);
            return super.marshall();
        }
    }


    public static class MIERealtimeCachePath extends HPMarshaller {

        public final int evtType = 506;

        public byte[] path;

        public MIERealtimeCachePath(byte[] path) {
            this.path = path;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBytes(this.path);
            return super.marshall();
        }
    }

    /**
     * The map keys are Byte, but pushMap is given only the value class (Integer), just as in the
     * Integer-keyed messages.
     */
    public static class MIESetExtraMetaData extends HPMarshaller {

        public final int evtType = 324;
        public Map<Byte, Integer> metaDatas = null;

        public MIESetExtraMetaData(Map<Byte, Integer> extraMetaData) {
            this.metaDatas = extraMetaData;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushMap(metaDatas, Integer.class);
            return super.marshall();
        }
    }

    public static class MIESetExtraAnchorBroadcastData extends HPMarshaller {

        public final int evtType = 325;
        public Map<Integer, Integer> intDatas = null;
        public Map<Integer, String> stringDatas = null;

        public MIESetExtraAnchorBroadcastData(Map<Integer, Integer> intData, Map<Integer, String> StringData) {
            this.intDatas = intData;
            this.stringDatas = StringData;
        }

        /**
         * The int map comes before the string map, and the receiver reads them in that order.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushMap(intDatas, Integer.class);
            pushMap(stringDatas, String.class);
            return super.marshall();
        }
    }
}
