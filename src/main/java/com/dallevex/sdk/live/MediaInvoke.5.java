package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.util.Map;

public class MediaInvoke {

    /**
     * Carries a single 64-bit uid after the event type.
     */
    public static class MIESetLocalAnonymousUid extends HPMarshaller {
        public final int evtType = 617;
        public long localAnonymousUid = 0L;
        public MIESetLocalAnonymousUid(long localAnonymousUid) {
            this.localAnonymousUid = localAnonymousUid;
        }

        @Override
        public byte[] marshall() {
            // The push order is the wire layout: evtType first, then the fields in this exact
            // order. Reordering or inserting a push changes what the receiver reads.
            pushInt(evtType);
            pushInt64(localAnonymousUid);
            // super.marshall() must come after every push so the returned bytes hold all fields.
            return super.marshall();
        }
    }

    /**
     * Wire layout: event type, begin flag, timestamp, stream id.
     */
    public static class MIESetOnBusinessBegin extends HPMarshaller {
        public final int evtType = 481;
        public boolean begin = true;
        public long timestamp = 0;
        public long streamId = 0;
        public MIESetOnBusinessBegin(boolean begin, long timestamp, long streamId) {
            this.begin = begin;
            this.timestamp = timestamp;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            // begin goes out before the two 64-bit values, matching the constructor's argument
            // order.
            pushBool(begin);
            pushInt64(timestamp);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Carries the network handle as a 64-bit value after the event type.
     */
    public static class MIESetCellNetwork extends HPMarshaller {
        public final int evtType = 24;
        public long networkHandler = 0L;

        public MIESetCellNetwork(long networkHandler) {
            this.networkHandler = networkHandler;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(networkHandler);
            return super.marshall();
        }
    }

    /**
     * Wire layout: event type, app id, JSON bytes, stream id.
     */
    public static class MIESetJsonConfigs extends HPMarshaller {
        public final int evtType = 340;
        public int appId = 0;
        public String jsonConfigs = "";
        public long streamID = 0L;
        public MIESetJsonConfigs(int appId, String jsonConfigs, long streamID) {
            this.appId = appId;
            this.jsonConfigs = jsonConfigs;
            this.streamID = streamID;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            // String.getBytes() with no argument uses the platform default charset, so the bytes
            // sent depend on the device's encoding setting. A null jsonConfigs throws here.
            pushBytes(jsonConfigs.getBytes());
            pushInt64(streamID);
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

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            // The map goes out with Integer as its value type. A null configs map is passed
            // through as is.
            pushMap(configs, Integer.class);
            return super.marshall();
        }
    }

    /**
     * Sends two maps, integer values first and string values second.
     */
    public static class MIESetExtraAnchorBroadcastData extends HPMarshaller {
        public final int evtType = 325;
        public Map<Integer, Integer> intDatas = null;
        public Map<Integer, String> stringDatas = null;

        public MIESetExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, Map<Integer, String> stringDatas) {
            this.intDatas = intDatas;
            this.stringDatas = stringDatas;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            // The two maps go out back to back, ints first, then strings. Swapping them changes
            // how each value is decoded.
            pushMap(intDatas, Integer.class);
            pushMap(stringDatas, String.class);
            return super.marshall();
        }
    }


    /**
     * Generic key/value pair, both as 32-bit ints after the event type.
     */
    public static class MIESetCommonConfig extends HPMarshaller {
        public final int evtType = 305;
        public int configKey = 0;//通用key值
        public int configVal = 0;//通用value值

        public MIESetCommonConfig(int key, int val){
            this.configKey = key;
            this.configVal = val;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(configKey);
            pushInt(configVal);
            return super.marshall();
        }
    }

    /**
     * Wire layout: event type, status, then three 64-bit ids.
     */
    public static class MIESetHardDecoderStatus extends HPMarshaller {
        public final int evtType = 439;
        public int status = 0;
        public long speakerId = 0L;
        public long groupid = 0L;
        public long streamid = 0L;

        public MIESetHardDecoderStatus(int status, long speakerId, long groupid, long streamid) {
            this.status = status;
            this.speakerId = speakerId;
            this.groupid = groupid;
            this.streamid = streamid;
        }

        @Override
        public byte[] marshall() {
            // status is a 32-bit int and the three ids are 64-bit, in the order speakerId,
            // groupid, streamid.
            pushInt(evtType);
            pushInt(status);
            pushInt64(speakerId);
            pushInt64(groupid);
            pushInt64(streamid);
            return super.marshall();
        }
    }

    /**
     * Result handed back by every factory below. evtType is copied from the marshaller so the
     * event can be routed without decoding data.
     */
    public static class MediaInvokeEvent {
        public int evtType = 0;
        /**
         * Holds a one-byte placeholder until a factory replaces it with the marshalled bytes, so
         * it is never null on a fresh instance.
         */
        public byte[] data = new byte[1];
    }

    /**
     * Every factory below follows the same steps: build the marshaller, copy its evtType, marshal
     * into a pooled 4 KB buffer, then free that buffer. Any exception during marshalling is logged
     * with the event type and turns into a null return, so callers must check for null.
     */
    public static MediaInvokeEvent setCommonConfigInfo(int key, int value) {

        HPMarshaller evt = new MIESetCommonConfig(key, value);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        // The cast is needed because evtType is declared on the subclass, not on HPMarshaller.
        ieEvt.evtType = ((MIESetCommonConfig) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            // The buffer is freed only after HPmarshall has returned the bytes kept in ieEvt.data.
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setHardDecoderStatus(int status, long speakerId, long groupid, long streamid) {
        HPMarshaller evt = new MIESetHardDecoderStatus(status, speakerId, groupid, streamid);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetHardDecoderStatus) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    /**
     * This is the only factory that sizes its buffer from the input rather than using a fixed 4
     * KB.
     */
    public static MediaInvokeEvent setStreamMessages(long streamId, int streamType, Map<Integer, HYConstant.HyStreamMessage> messages) {
        HPMarshaller evt = new MIESetStreamMessages(streamId, streamType, messages);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetStreamMessages) evt).evtType;

        try {
            // buffer grows with the number of messages
            int size = 4 * 1024;
            // messages.size() is read before the buffer exists, so a null map fails before
            // anything is allocated.
            if (messages.size() != 0) {
                // Each entry reserves its own 4 KB, so 3 messages give 3 * 4096 = 12288 bytes; an
                // empty map keeps the 4096 default. A null map throws here, inside the try, so the
                // method returns null.
                size = messages.size() * size;
            }
            MshBuffer bufferMshOut = new MshBuffer(size, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setSdkHeartbeatReport(long reportInterval, Map<String, String> reportdataMap) {
        HPMarshaller evt = new MIESetSdkHeartbeatReport(reportInterval, reportdataMap);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetSdkHeartbeatReport) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setLocalAnonymousUid(long localAnonymousUid) {
        HPMarshaller evt = new MIESetLocalAnonymousUid(localAnonymousUid);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetLocalAnonymousUid) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }


    public static MediaInvokeEvent setOnUiBegin(boolean begin, long streamId, long actionId) {
        HPMarshaller evt = new MIESetOnUiBegin(begin, streamId, actionId);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetOnUiBegin) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setOnBusinessBegin(boolean begin, long timestamp, long streamId) {
        HPMarshaller evt = new MIESetOnBusinessBegin(begin, timestamp, streamId);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetOnBusinessBegin) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setUserInfo(int appId, String appName, long uid, int sdkVer, int uid_role,
                                                  int pType, long heavyLoadCheckBroad, byte[] realuid, int reserved) {
        HPMarshaller evt = new MIESetUserInfo(appId, appName, uid, sdkVer, uid_role, pType,
                heavyLoadCheckBroad, realuid, reserved);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetUserInfo) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setPlaybackMode(long streamid, int speed_mode, byte[] path) {
        HPMarshaller evt = new MIEVodSetPlaybackMode(streamid, speed_mode, path);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIEVodSetPlaybackMode) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setUidMute(long uid, int isMute, int mediaType) {
        HPMarshaller evt = new MIESetUidMute(uid, isMute, mediaType);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetUidMute) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setPlayCodeRate(long uid, byte[] path, long codeRates) {
        HPMarshaller evt = new MIESetPlayCodeRate(uid, path, codeRates);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetPlayCodeRate) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setStreamName(byte[] liveSrc, long lid, byte[] otherInfo) {
        HPMarshaller evt = new MIESetStreamName(liveSrc, lid, otherInfo);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetStreamName) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setCellNetwork(long networkHandler) {
        HPMarshaller evt = new MIESetCellNetwork(networkHandler);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetCellNetwork) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setRtmpFlowControlPolicy(long uid, int rtmpPolicy) {
        HPMarshaller evt = new MIERtmpPolicy(uid, rtmpPolicy);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIERtmpPolicy) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setPreloadCachePath(byte[] path) {
        HPMarshaller evt = new MIESetPreloadCachePath(path);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetPreloadCachePath) evt).evtType;
        // This log line runs before the try, so a null path throws here instead of producing a
        // null return.
        YCLog.info("MeidaSdk", "setPreloadCachePath:" + path.toString());
        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setRealtimePath(byte[] path) {
        HPMarshaller evt = new MIERealtimeCachePath(path);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIERealtimeCachePath) evt).evtType;
        // This log line runs before the try, so a null path throws here instead of producing a
        // null return.
        YCLog.info("MeidaSdk", "setRealtimePath:" + path.toString());
        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setPreloadParams(int method, long value) {
        HPMarshaller evt = new MIESetPreloadParams(method, value);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetPreloadParams) evt).evtType;
        // Logged before marshalling, so the values appear even when marshalling later fails.
        YCLog.info("MeidaSdk", "setPreloadParams:" + method + " param: " + value);
        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setFlvParam(int dataType, long width, int height, int limit, byte[] extendedData,
                                                  int flvFlags, int capFps, byte[] strSessionStrFDTS, boolean isFDTSFinish, Map<String, String> synConfigs) {
        HPMarshaller evt = new MIESetFlvParam(dataType, width, height, limit, extendedData, flvFlags, capFps,
                strSessionStrFDTS, isFDTSFinish, synConfigs);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetFlvParam) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setRecorderConfigs(String json, int moduleType, long cmdId) {
        HPMarshaller evt = new MIESetRecorderConfigs(json, moduleType, cmdId);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetRecorderConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setJsonConfigsInfo(int appid, String json, long sign) {

        HPMarshaller evt = new MIESetJsonConfigs(appid, json, sign);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetJsonConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        // The JSON is logged only after marshalling succeeds, so a failed call produces just the
        // exception line.
        YCLog.info("MeidaSdk", "setJsonConfigsInfo, jsonConfigs:" + json);
        return ieEvt;
    }

    public static MediaInvokeEvent setP2PConfigsInfo(int appId, long sign, Map<Integer, String> configs) {

        HPMarshaller evt = new MIESetP2PConfigs(appId, sign, configs);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetP2PConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        // Logged only on success; it records the event type but not the map contents.
        YCLog.info("MeidaSdk", "setP2PConfigsInfo, evtType:" + ieEvt.evtType);
        return ieEvt;
    }

    public static MediaInvokeEvent setPublisherConfigsInfo(int appId, long sign, Map<Integer, Integer> configs) {

        HPMarshaller evt = new MIESetPublisherConfigs(appId, sign, configs);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetPublisherConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        // Logged only on success; it records the event type but not the map contents.
        YCLog.info("MeidaSdk", "setPublisherConfigsInfo, evtType:" + ieEvt.evtType);
        return ieEvt;
    }

    public static MediaInvokeEvent setStreamConfigsInfo(int appid, Map<Integer, Integer> configs, long streamid) {

        HPMarshaller evt = new MIESetStreamConfigs(appid, configs, streamid);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetStreamConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setConfigsInfo(int appid, Map<Integer, Integer> configs) {

        HPMarshaller evt = new MIESetConfigs(appid, configs);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetConfigs) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    public static MediaInvokeEvent setExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, Map<Integer, String> stringDatas) {
        HPMarshaller evt = new MIESetExtraAnchorBroadcastData(intDatas, stringDatas);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetExtraAnchorBroadcastData) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }


    /**
     * Same flow as the other factories: a null return means marshalling threw.
     */
    public static MediaInvokeEvent setCameraTouchModeInfo(int touchMode) {

        HPMarshaller evt = new MIESetCameraTouchMode(touchMode);

        MediaInvokeEvent ieEvt = new MediaInvokeEvent();
        ieEvt.evtType = ((MIESetCameraTouchMode) evt).evtType;

        try {
            MshBuffer bufferMshOut = new MshBuffer(4 * 1024, MediaByteBufferPool.get());
            ieEvt.data = evt.HPmarshall(bufferMshOut);
            bufferMshOut.freeBuffer();
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + ieEvt.evtType);
            return null;
        }
        return ieEvt;
    }

    /**
     * Carries a single int touch mode after the event type.
     */
    public static class MIESetCameraTouchMode extends HPMarshaller {
        public final int evtType = 207;
        public int touchMode = 0;
        public MIESetCameraTouchMode(int touchMode) {
            this.touchMode = touchMode;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(touchMode);
            return super.marshall();
        }
    }
}
