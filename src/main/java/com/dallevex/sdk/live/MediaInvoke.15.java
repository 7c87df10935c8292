package com.dallevex.sdk.live;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import java.util.Map;

/**
 * Each nested class encodes one command as a type code followed by its fields. The receiver reads
 * them by position, so the push order in every marshall() is part of the wire format and must not
 * be reordered.
 */
public class MediaInvoke {

    public static class MIERemoveRenderFrameBuffer extends HPMarshaller {
        /**
         * marshall() writes the literal 302, not this field. Changing evtType alone leaves the
         * encoded type unchanged, so keep both values equal.
         */
        public final int evtType = 302;
        public long renderFrameBufferCtx = 0;

        public MIERemoveRenderFrameBuffer(long renderFrameBufferCtx) {
            super();
            this.renderFrameBufferCtx = renderFrameBufferCtx;
        }

        @Override
        public byte[] marshall() {
            // The type code always goes first, so the receiver can pick the layout before reading
            // the rest.
            pushInt(302L);
            // The context is sent as a 64-bit value, so the full Java long is kept.
            pushInt64(this.renderFrameBufferCtx);
            return super.marshall();
        }
    }

    public static class MIEAddRenderFrameBuffer extends HPMarshaller {
        /**
         * Must stay equal to the literal pushed in marshall(). The add and remove pair differ only
         * in this code (301 versus 302).
         */
        public final int evtType = 301;
        public long renderFrameBufferCtx = 0;

        public MIEAddRenderFrameBuffer(long renderFrameBufferCtx) {
            super();
            this.renderFrameBufferCtx = renderFrameBufferCtx;
        }

        @Override
        public byte[] marshall() {
            // The layout is identical to MIERemoveRenderFrameBuffer. Only this code tells the two
            // commands apart.
            pushInt(301L);
            pushInt64(this.renderFrameBufferCtx);
            return super.marshall();
        }
    }

    public static class MIESignalBroadcast extends HPMarshaller {
        public final int evtType = 210;
        /**
         * Passed to pushBytes32 unchanged. A null or empty array is encoded however HPMarshaller
         * handles it, because nothing here checks for it.
         */
        public byte[] data = null;
        public MIESignalBroadcast(byte[] data) {
            super();
            this.data = data;
        }

        @Override
        public byte[] marshall() {
            pushInt(210L);
            // Uses the 32-bit length-prefixed byte form, matching the other raw-data commands.
            pushBytes32(this.data);
            return super.marshall();
        }
    }

    public static class MIEChangeCodeRate extends HPMarshaller {
        public final int evtType = 209;
        public int codeRate = 0;
        public int appid = 0;
        /**
         * Argument order is codeRate then appid, and marshall() pushes them in the same order.
         */
        public MIEChangeCodeRate(int codeRate,int appid) {
            super();
            this.codeRate = codeRate;
            this.appid = appid;
        }

        @Override
        public byte[] marshall() {
            pushInt(209L);
            pushInt(this.codeRate);
            pushInt(this.appid);
            return super.marshall();
        }
    }

    public static class MIESignal2Media extends HPMarshaller {
        public final int evtType = 208;
        public int msgId = 0;
        public byte[] data = null;
        /**
         * msgId goes before the payload so the receiver can route the bytes before reading them.
         */
        public MIESignal2Media(int msgId,byte[] data) {
            super();
            this.msgId = msgId;
            this.data = data;
        }

        @Override
        public byte[] marshall() {
            pushInt(208L);
            pushInt(this.msgId);
            pushBytes32(this.data);
            return super.marshall();
        }
    }

    public static class MIESetCameraTouchMode extends HPMarshaller {
        public final int evtType = 207;
        public int touchMode = 0;
        public MIESetCameraTouchMode(int touchMode) {
            super();
            this.touchMode = touchMode;
        }

        @Override
        public byte[] marshall() {
            pushInt(207L);
            pushInt(this.touchMode);
            return super.marshall();
        }
    }

    public static class MIESwitchCamera extends HPMarshaller {
        public final int evtType = 206;
        public boolean frontCamera = false;
        public MIESwitchCamera(boolean frontCamera) {
            super();
            this.frontCamera = frontCamera;
        }

        @Override
        public byte[] marshall() {
            pushInt(206L);
            // The flag is written with pushBool, not as an int, unlike the int flags in
            // MIERawVideoLiveStart.
            pushBool(this.frontCamera);
            return super.marshall();
        }
    }

    /**
     * Same layout as MIEVideoLiveStart (appId int, then streamId int64). Only the type code (205
     * versus 204) differs.
     */
    public static class MIEVideoLiveStop extends HPMarshaller {
        public final int evtType = 205;
        public int appId = 0;
        public long streamId = 0;
        public MIEVideoLiveStop(int appId,long streamId) {
            super();
            this.appId = appId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(205L);
            pushInt(this.appId);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    public static class MIEVideoLiveStart extends HPMarshaller {
        public final int evtType = 204;
        public int appId = 0;
        public long streamId = 0;
        public MIEVideoLiveStart(int appId,long streamId) {
            super();
            this.appId = appId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(204L);
            pushInt(this.appId);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    /**
     * The raw stop command keeps the start/stop code pairing: 212 starts and 213 stops.
     */
    public static class MIERawVideoLiveStop extends HPMarshaller {
        public final int evtType = 213;
        public int appId = 0;
        public long streamId = 0;
        public MIERawVideoLiveStop(int appId,long streamId) {
            super();
            this.appId = appId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(213L);
            pushInt(this.appId);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    public static class MIERawVideoLiveStart extends HPMarshaller {
        public final int evtType = 212;
        /**
         * None of these fields has an initializer. The constructor must set all of them, and it
         * does.
         */
        public int appId;
        public long streamId;
        public int width;
        public int height;
        public int fps;
        public int kbps;
        /**
         * isHard, isHEVC and isLowDelay are ints, not booleans. They are encoded with pushInt, so
         * each takes a full int on the wire.
         */
        public int isHard;
        public int isHEVC;
        public int isLowDelay;
        public MIERawVideoLiveStart(int appId,
                                    long streamId,
                                    int width,
                                    int height,
                                    int fps,
                                    int kbps,
                                    int isHard,
                                    int isHEVC,
                                    int isLowDelay
                                   ) {
            super();
            this.appId = appId;
            this.streamId = streamId;
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.kbps = kbps;
            this.isHard = isHard;
            this.isHEVC = isHEVC;
            this.isLowDelay = isLowDelay;
        }

        @Override
        public byte[] marshall() {
            // The order is appId, streamId, width, height, fps, kbps, isHard, isHEVC, isLowDelay.
            // This matches the constructor parameter order, so a new parameter needs a matching
            // push in the same position.
            pushInt(212L);
            pushInt(this.appId);
            pushInt64(this.streamId);
            pushInt(this.width);
            pushInt(this.height);
            pushInt(this.fps);
            pushInt(this.kbps);
            pushInt(this.isHard);
            pushInt(this.isHEVC);
            pushInt(this.isLowDelay);
            return super.marshall();
        }
    }

    public static class MIEVideoLiveOpen extends HPMarshaller {
        public final int evtType = 202;
        public int recordQuality = 0;
        public long viewCtx = 0;
        /**
         * These defaults (640x480, 15 fps, bitrate 800) apply only through the four-argument
         * constructor. The ten-argument constructor overwrites them all.
         */
        public int videoWidth = 640;
        public int videoHeight = 480;
        public int frameRate = 15;
        public int bitrate = 800;
        public int encodePreset = 0;
        public int captureVideoOrientation = 0;
        public int cameraType = 0;
        public int encodeRotation = 0;
        public long streamId = 0;
        /**
         * Short form: sets quality, view, camera and stream only. Encoder settings keep their
         * field defaults and orientation and rotation stay 0.
         */
        public MIEVideoLiveOpen(int recordQuality,long viewCtx,int cameraType,long streamId) {
            super();
            this.recordQuality = recordQuality;
            this.viewCtx = viewCtx;
            this.cameraType = cameraType;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(202L);
            pushInt(this.recordQuality);
            // viewCtx is an int64 placed between two ints. Readers must not assume all-int
            // alignment here.
            pushInt64(this.viewCtx);
            pushInt(this.videoWidth);
            pushInt(this.videoHeight);
            pushInt(this.frameRate);
            pushInt(this.bitrate);
            pushInt(this.encodePreset);
            pushInt(this.captureVideoOrientation);
            pushInt(this.cameraType);
            pushInt(this.encodeRotation);
            // streamId comes last, after all the encoder ints, even though the constructors take
            // it as the final argument. The argument order and the wire order happen to agree only
            // at the end.
            pushInt64(this.streamId);
            return super.marshall();
        }
        /**
         * Full form: recordQuality is fixed at 4, and every encoder field comes from the caller.
         */
        public MIEVideoLiveOpen(long viewCtx,int videoWidth,int videoHeight,int frameRate,int bitrate,int encodePreset,int captureVideoOrientation,int cameraType,int encodeRotation,long streamId) {
            super();
            // Hard-coded. Callers of this constructor cannot choose the quality value.
            this.recordQuality = 4;
            this.viewCtx = viewCtx;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.frameRate = frameRate;
            this.bitrate = bitrate;
            this.encodePreset = encodePreset;
            this.captureVideoOrientation = captureVideoOrientation;
            this.cameraType = cameraType;
            this.encodeRotation = encodeRotation;
            this.streamId = streamId;
        }
    }

    public static class MIESetWaterMark extends HPMarshaller {
        public final int evtType = 201;
        public byte[] data = null;
        public int width = 0;
        public int height = 0;
        public int nOffsetX = 0;
        public int nOffsetY = 0;
        /**
         * The field name starts with an upper-case letter. The constructor parameter origType is
         * assigned to it, and it defaults to 3 only if unset.
         */
        public int OrigType = 3;
        public MIESetWaterMark(byte[] data,int width,int height,int nOffsetX,int nOffsetY,int origType) {
            super();
            this.data = data;
            this.width = width;
            this.height = height;
            this.nOffsetX = nOffsetX;
            this.nOffsetY = nOffsetY;
            this.OrigType = origType;
        }

        @Override
        public byte[] marshall() {
            pushInt(201L);
            // The image bytes go before the size and offsets, so the receiver gets the data length
            // before the geometry.
            pushBytes32(this.data);
            pushInt(this.width);
            pushInt(this.height);
            pushInt(this.nOffsetX);
            pushInt(this.nOffsetY);
            pushInt(this.OrigType);
            return super.marshall();
        }
    }

    public static class MIEStopVideoRecord extends HPMarshaller {
        public final int evtType = 106;
        public int appId = 0;
        public MIEStopVideoRecord(int appId) {
            super();
            this.appId = appId;
        }

        @Override
        public byte[] marshall() {
            pushInt(106L);
            pushInt(this.appId);
            return super.marshall();
        }
    }

    public static class MIEStartVideoRecord extends HPMarshaller {
        public final int evtType = 105;
        public int appId = 0;
        public byte[] businessId = null;
        public int mode = 0;
        /**
         * A long[] array is passed to pushIntArray. The element encoding is whatever that method
         * does with longs.
         */
        public long[] recordUidSet = null;
        public MIEStartVideoRecord(int appId,byte[] businessId,int mode,long[] recordUidSet) {
            super();
            this.appId = appId;
            this.businessId = businessId;
            this.mode = mode;
            this.recordUidSet = recordUidSet;
        }

        @Override
        public byte[] marshall() {
            pushInt(105L);
            pushInt(this.appId);
            // businessId is sent as raw bytes; no string conversion happens here.
            pushBytes32(this.businessId);
            pushInt(this.mode);
            pushIntArray(this.recordUidSet);
            return super.marshall();
        }
    }

    public static class MIELeaveStream extends HPMarshaller {
        public final int evtType = 107;
        public long userGroupId = 0;
        public long streamId = 0;
        public byte[] streamName = null;
        /**
         * streamName is a String and is converted in the constructor, so a null name throws
         * NullPointerException here rather than in marshall().
         */
        public MIELeaveStream(long userGroupId,long streamId,String streamName) {
            super();
            this.userGroupId = userGroupId;
            this.streamId = streamId;
            // getBytes() without an argument uses the platform default charset. The bytes sent for
            // non-ASCII names depend on that charset.
            this.streamName = streamName.getBytes();
        }

        @Override
        public byte[] marshall() {
            pushInt(107L);
            pushInt64(this.userGroupId);
            pushInt64(this.streamId);
            pushBytes32(this.streamName);
            return super.marshall();
        }
    }

    public static class MIECloseStream extends HPMarshaller {
        public final int evtType = 104;
        public long userGroupId = 0;
        public long streamId = 0;
        /**
         * Open and close use the same group and stream layout and differ only by code, 103 versus
         * 104.
         */
        public MIECloseStream(long userGroupId,long streamId) {
            super();
            this.userGroupId = userGroupId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(104L);
            pushInt64(this.userGroupId);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    public static class MIEOpenStream extends HPMarshaller {
        public final int evtType = 103;
        public long userGroupId = 0;
        public long streamId = 0;
        public MIEOpenStream(long userGroupId,long streamId) {
            super();
            this.userGroupId = userGroupId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(103L);
            pushInt64(this.userGroupId);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    public static class MIEIsVoiceEnabled extends HPMarshaller {
        public final int evtType = 7;
        /**
         * This command carries no payload; only the type code 7 is written.
         */
        public MIEIsVoiceEnabled() {
            super();
        }

        @Override
        public byte[] marshall() {
            pushInt(7L);
            return super.marshall();
        }
    }

    public static class MIEEnableAudioDecodedDataback extends HPMarshaller {
        public final int evtType = 800;
        public boolean enable = false;
        public MIEEnableAudioDecodedDataback(boolean enable) {
            super();
            this.enable = enable;
        }

        @Override
        public byte[] marshall() {
            pushInt(800L);
            pushBool(this.enable);
            return super.marshall();
        }
    }

    public static class MIEVideoRenderStatistic extends HPMarshaller {
        public final int evtType = 542;
        public long streamId = 0;
        /**
         * Neither map is copied. Changes made by the caller before marshall() runs are what gets
         * encoded.
         */
        public Map<String, String> dimensions;
        public Map<String, Long> fields;

        public MIEVideoRenderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
            super();
            this.streamId = streamId;
            this.dimensions = dimensions;
            this.fields = fields;
        }

        @Override
        public byte[] marshall() {
            pushInt(542L);
            pushInt64(this.streamId);
            // The value class tells pushMap how to encode each value. Here the dimensions hold
            // String values and the fields hold Long values, in that order.
            pushMap(this.dimensions, String.class);
            pushMap(this.fields, Long.class);
            return super.marshall();
        }
    }

    /**
     * The render, decoder and encoder statistics (542, 541, 540) share one layout: streamId,
     * dimension map, field map.
     */
    public static class MIEVideoDecoderStatistic extends HPMarshaller {
        public final int evtType = 541;
        public long streamId = 0;
        public Map<String, String> dimensions;
        public Map<String, Long> fields;
        public MIEVideoDecoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
            super();
            this.streamId = streamId;
            this.dimensions = dimensions;
            this.fields = fields;
        }

        @Override
        public byte[] marshall() {
            pushInt(541L);
            pushInt64(this.streamId);
            pushMap(this.dimensions, String.class);
            pushMap(this.fields, Long.class);
            return super.marshall();
        }
    }

    public static class MIEVideoEncoderStatistic extends HPMarshaller {
        public final int evtType = 540;
        public long streamId = 0;
        public Map<String, String> dimensions;
        public Map<String, Long> fields;
        public MIEVideoEncoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
            super();
            this.streamId = streamId;
            this.dimensions = dimensions;
            this.fields = fields;
        }

        @Override
        public byte[] marshall() {
            pushInt(540L);
            pushInt64(this.streamId);
            pushMap(this.dimensions, String.class);
            pushMap(this.fields, Long.class);
            return super.marshall();
        }
    }

    public static class MIEVideoDecoderStatusNotify extends HPMarshaller {
        public final int evtType = 221;
        public long streamId = 0;
        /**
         * Encoded as an int even though it holds a small set of decoder kinds.
         */
        public int decoderFlag = 0;    // 解码类型（硬解、软解）
        public int decodedFps = 0;    // 当前解码fps
        public int videoFps = 0;    // 当前视频fps
        public boolean isFull = false;    // 是否在全屏状态下
        public MIEVideoDecoderStatusNotify(long streamId,int decoderFlag,int decodedFps,int videoFps,boolean isFull) {
            super();
            this.streamId = streamId;
            this.decoderFlag = decoderFlag;
            this.decodedFps = decodedFps;
            this.videoFps = videoFps;
            this.isFull = isFull;
        }

        @Override
        public byte[] marshall() {
            pushInt(221L);
            pushInt64(this.streamId);
            pushInt(this.decoderFlag);
            pushInt(this.decodedFps);
            pushInt(this.videoFps);
            // isFull is the only boolean here and is written last.
            pushBool(this.isFull);
            return super.marshall();
        }
    }

    /**
     * Holds the same two fps values as MIEVideoDecoderStatusNotify, without the decoder flag or
     * full-screen state.
     */
    public static class MIEVideoDecoderSlowNotify extends HPMarshaller {
        public final int evtType = 220;
        public long streamId = 0;
        public int decodedFps = 0;    // 当前解码fps
        public int videoFps = 0;    // 当前视频fps
        public MIEVideoDecoderSlowNotify(long streamId,int decodedFps,int videoFps) {
            super();
            this.streamId = streamId;
            this.decodedFps = decodedFps;
            this.videoFps = videoFps;
        }

        @Override
        public byte[] marshall() {
            pushInt(220L);
            pushInt64(this.streamId);
            pushInt(this.decodedFps);
            pushInt(this.videoFps);
            return super.marshall();
        }
    }

    public static class MIEEnhanceReport extends HPMarshaller {
        public final int evtType = 215;
        public long streamId = 0;
        public String api;
        public String microchips;
        public String features;
        /**
         * These are five count buckets, pushed as ints in the order total, less30, less150,
         * less200, large200.
         */
        public int totalCnt;
        public int less30Cnt;
        public int less150Cnt;
        public int less200Cnt;
        public int large200Cnt;
        public MIEEnhanceReport(long streamId, String api, String microchips, String features, int totalCnt, int less30Cnt, int less150Cnt, int less200Cnt, int large200Cnt) {
            super();
            this.streamId = streamId;
            this.api = api;
            this.microchips = microchips;
            this.features = features;
            this.totalCnt = totalCnt;
            this.less30Cnt = less30Cnt;
            this.less150Cnt = less150Cnt;
            this.less200Cnt = less200Cnt;
            this.large200Cnt = large200Cnt;
        }

        @Override
        public byte[] marshall() {
            pushInt(215L);
            pushInt64(this.streamId);
            // The three strings use pushString32, not pushBytes32, so the marshaller itself
            // converts them from String.
            pushString32(this.api);
            pushString32(this.microchips);
            pushString32(this.features);
            pushInt(this.totalCnt);
            pushInt(this.less30Cnt);
            pushInt(this.less150Cnt);
            pushInt(this.less200Cnt);
            pushInt(this.large200Cnt);
            return super.marshall();
        }
    }

    public static class MIEGetAutoStaticsData extends HPMarshaller {
        public final int evtType = 214;
        public int appId = 0;
        public long streamId = 0;
        public int fpsSwitchCnt = 0;
        public int dstFps = 0;
        /**
         * Unlike the neighbouring fields it has no initializer, but the constructor always sets
         * it.
         */
        public int autoFlag;
        /**
         * The constructor takes autoFlag before fpsSwitchCnt and dstFps, and marshall() keeps that
         * order.
         */
        public MIEGetAutoStaticsData(int appId,long streamId, int autoFlag, int fpsSwitchCnt, int dstFps) {
            super();
            this.appId = appId;
            this.streamId = streamId;
            this.autoFlag = autoFlag;
            this.fpsSwitchCnt = fpsSwitchCnt;
            this.dstFps = dstFps;
        }

        @Override
        public byte[] marshall() {
            pushInt(214L);
            pushInt(this.appId);
            pushInt64(this.streamId);
            pushInt(this.autoFlag);
            pushInt(this.fpsSwitchCnt);
            pushInt(this.dstFps);
            return super.marshall();
        }
    }

    public static class MIESwitchVoiceByUid extends HPMarshaller {
        /**
         * This command has the same enable flag as MIESwitchVoice (6) plus a uid, so it can target
         * one user.
         */
        public final int evtType = 16;
        public long uid = 0;
        public boolean enable = false;
        public MIESwitchVoiceByUid(long uid,boolean enable) {
            super();
            this.uid = uid;
            this.enable = enable;
        }

        @Override
        public byte[] marshall() {
            pushInt(16L);
            pushInt64(this.uid);
            pushBool(this.enable);
            return super.marshall();
        }
    }

    public static class MIESwitchVoice extends HPMarshaller {
        public final int evtType = 6;
        public boolean enable = false;
        public MIESwitchVoice(boolean enable) {
            super();
            this.enable = enable;
        }

        @Override
        public byte[] marshall() {
            pushInt(6L);
            pushBool(this.enable);
            return super.marshall();
        }
    }

    public static class MIEChangeSubChannel extends HPMarshaller {
        public final int evtType = 5;
        public long subSid = 0;
        public long parentSid = 0;
        /**
         * The constructor takes subSid before parentSid, and the wire order is the same.
         */
        public MIEChangeSubChannel(long subSid,long parentSid) {
            super();
            this.subSid = subSid;
            this.parentSid = parentSid;
        }

        @Override
        public byte[] marshall() {
            pushInt(5L);
            pushInt64(this.subSid);
            pushInt64(this.parentSid);
            return super.marshall();
        }
    }

    public static class MIEOpenMic extends HPMarshaller {
        public final int evtType = 8;
        public long streamId = 0;
        public MIEOpenMic(long streamId) {
            super();
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(8L);
            pushInt64(this.streamId);
            return super.marshall();
        }
    }

    public static class MIELogin extends HPMarshaller {
        public final int evtType = 12;
        public int appid = 0;
        public long uid = 0;
        public long sid = 0;
        public int wanIp = 0;
        public int wanIsp = 0;
        public int areaType = 0;
        public long imsi = 0;
        public byte[] token = null;
        public long groupId = 0;
        public long sponsorUid = 0;
        /**
         * The token parameter sits in the middle of the constructor arguments, but it is encoded
         * last.
         */
        public MIELogin(int appId, long uid, long sid, int wanIp, int wanIsp, int areaType, long imsi, byte[] token, long groupId, long sponsorUid) {
            super();
            this.appid = appId;
            this.uid = uid;
            this.sid = sid;
            this.wanIp = wanIp;
            this.wanIsp = wanIsp;
            this.areaType = areaType;
            this.imsi = imsi;
            this.token = token;
            this.groupId = groupId;
            this.sponsorUid = sponsorUid;
        }

        @Override
        public byte[] marshall() {
            pushInt(12L);
            pushInt(this.appid);
            pushInt64(this.uid);
            pushInt64(this.sid);
            pushInt(this.wanIp);
            pushInt(this.wanIsp);
            pushInt(this.areaType);
            pushInt64(this.imsi);
            // groupId and sponsorUid are pushed before the token even though the token field is
            // declared earlier. The receiver expects this order.
            pushInt64(this.groupId);
            pushInt64(this.sponsorUid);
            // This length-prefixed blob is the last item, after all the fixed-size fields.
            pushBytes32(this.token);
            return super.marshall();
        }
    }

    public static class MIEPrepare extends HPMarshaller {
        public final int evtType = 3;
        public long uid = 0;
        public long topSid = 0;
        public long subSid = 0;
        public int wanIp = 0;
        public int mIsp = 0;
        public int networkType = 0;
        public byte[] cookie = null;
        /**
         * The constructor takes cookie before networkType, but marshall() writes networkType first
         * and the cookie last.
         */
        public MIEPrepare(long uid, long topSid, long subSid, int wanIp, int mIsp, byte[] cookie, int networkType) {
            super();
            this.uid = uid;
            this.topSid = topSid;
            this.subSid = subSid;
            this.wanIp = wanIp;
            this.mIsp = mIsp;
            this.networkType = networkType;
            this.cookie = cookie;
        }

        @Override
        public byte[] marshall() {
            pushInt(3L);
            pushInt64(this.uid);
            pushInt64(this.topSid);
            pushInt64(this.subSid);
            pushInt(this.wanIp);
            pushInt(this.mIsp);
            pushInt(this.networkType);
            // The variable-length cookie goes last, after all the fixed-width fields, as in
            // MIELogin.
            pushBytes32(this.cookie);
            return super.marshall();
        }
    }
};
