package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.util.Map;

/**
 * Builds request events for the media layer. Each factory packs an event type plus its arguments
 * into a byte array, and returns null if packing throws, so callers must check for null before
 * sending.
 */
public class MediaInvoke {

    /**
     * The value carrier handed to the media layer. evtType selects the handler and data holds the
     * packed payload. data starts as a one-byte array, so an event that is never packed still
     * carries a non-null, one-byte payload.
     */
    public static class MediaInvokeEvent {
        public int evtType = 0;
        public byte[] data = new byte[1];

    }

    /**
     * Request for type 214. The wire order is type, appId, streamId (64-bit), autoFlag,
     * fpsSwitchCnt, dstFps, and the receiver reads fields in exactly this order.
     */
    public static class MIEGetAutoStaticsData extends HPMarshaller {
        public int appId;
        public long streamId;
        public int autoFlag;
        public int fpsSwitchCnt;
        public int dstFps;
        public final int evtType;

        public MIEGetAutoStaticsData(int appId, long streamId, int autoFlag, int fpsSwitchCnt, int dstFps) {
            // The zero assignments below are overwritten straight away by the arguments. The
            // stored values always equal what the caller passed.
            this.evtType = 214;
            this.appId = 0;
            this.streamId = 0L;
            this.fpsSwitchCnt = 0;
            this.dstFps = 0;
            this.appId = appId;
            this.streamId = streamId;
            this.autoFlag = autoFlag;
            this.fpsSwitchCnt = fpsSwitchCnt;
            this.dstFps = dstFps;
        }

        public byte[] marshall() {
            // The type is written as a literal here rather than from evtType. If the number ever
            // changes, change both this line and line 28.
            this.pushInt(214L);
            this.pushInt((long)this.appId);
            // streamId is the only 64-bit field. Writing it with pushInt would shift every later
            // field by four bytes.
            this.pushInt64(this.streamId);
            this.pushInt((long)this.autoFlag);
            this.pushInt((long)this.fpsSwitchCnt);
            this.pushInt((long)this.dstFps);
            return super.marshall();
        }
    }

    /**
     * Request for config value 306. It carries the key and a fallback value, both as 32-bit ints.
     */
    public static class MIEGetCommonConfig extends HPMarshaller {
        public int configKey;
        public int defaultVal;
        public final int evtType;

        public MIEGetCommonConfig(int configKey, int defaultVal) {
            this.evtType = 306;
            this.configKey = 0;
            this.defaultVal = 0;
            this.configKey = configKey;
            this.defaultVal = defaultVal;
        }

        public byte[] marshall() {
            // The type goes first, as in every request here, so the receiver can dispatch before
            // reading the body.
            this.pushInt(306L);
            this.pushInt((long)this.configKey);
            this.pushInt((long)this.defaultVal);
            return super.marshall();
        }
    }

    /**
     * A type-only request (409) with no body. The payload is just the packed type.
     */
    public static class MIEGetActuallyBitrate extends HPMarshaller {
        public final int evtType;

        public MIEGetActuallyBitrate() {
            this.evtType = 409;
        }

        public byte[] marshall() {
            this.pushInt(409L);
            return super.marshall();
        }
    }

    /**
     * A type-only request (410) with no body, the same shape as the bitrate query.
     */
    public static class MIEGetActuallyFps extends HPMarshaller {
        public final int evtType;

        public MIEGetActuallyFps() {
            this.evtType = 410;
        }

        public byte[] marshall() {
            this.pushInt(410L);
            return super.marshall();
        }
    }


    /**
     * Request 614. The three flags go out in the order flac, free data, H265, followed by the
     * 64-bit presenter uid. Reordering the booleans would silently swap their meaning on the
     * reading side.
     */
    public static class MIEGetConfigP2pSupportType extends HPMarshaller {
        public boolean isFlac;
        public boolean isFreeData;
        public boolean isH265;
        public long presenterUid;
        public final int evtType;

        public MIEGetConfigP2pSupportType(boolean isFlac, boolean isFreeData, boolean isH265, long presenterUid) {
            this.evtType = 614;
            this.isFlac = isFlac;
            this.isFreeData = isFreeData;
            this.isH265 = isH265;
            this.presenterUid = presenterUid;
        }


        @Override
        public byte[] marshall() {
            // Unlike the classes above, this one writes the type from the field, so the
            // constructor value is the single source for it.
            pushInt((long)evtType);
            pushBool(isFlac);
            pushBool(isFreeData);
            pushBool(isH265);
            pushInt64(presenterUid);

            return super.marshall();
        }

    }

    /**
     * Request 615. It carries the type followed by a 64-bit stream id.
     */
    public static class MIEGetAntiCodeByStreamId extends HPMarshaller {
        public long streamId;
        public final int evtType;
        public MIEGetAntiCodeByStreamId(long streamId) {
            evtType = 615;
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
     * Request 459. The body is one 64-bit stream id.
     */
    public static class MIEForceKeyFrame extends HPMarshaller {
        public long streamId;
        public final int evtType;
        public MIEForceKeyFrame(long streamId) {
            evtType = 459;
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
     * Request 17. It carries a single int diagnose value after the type.
     */
    public static class MIEAudioDiagnose extends HPMarshaller {
        public int mAudioDiagnose = 0;
        public final int evtType;

        public MIEAudioDiagnose(int audioDiagnose) {
            this.evtType = 17;
            mAudioDiagnose = audioDiagnose;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(mAudioDiagnose);
            return super.marshall();
        }
    }

    /**
     * Request 1001. The body is the ports map, packed with Integer as the value class. The field
     * keeps its spelling evtTpye.
     */
    public static class MIEEnableCommonPorts extends HPMarshaller {
        public Map<Integer, Integer> ports;
        public final int evtTpye;

        public MIEEnableCommonPorts(Map<Integer, Integer> ports) {
            this.evtTpye = 1001;
            this.ports = ports;
        }
        @Override
        public byte[] marshall() {
            pushInt(evtTpye);
            // The map is stored by reference, so changes the caller makes before marshall runs are
            // what get packed.
            pushMap(ports, Integer.class);

            return super.marshall();
        }
    }

    /**
     * Request 800. The type is fixed by a field initializer, not by the constructor.
     */
    public static class MIEEnableAudioDecodedDataback extends HPMarshaller {
        public boolean enable = false;
        public final int evtType = 800;

        public MIEEnableAudioDecodedDataback(boolean enable) {
            this.enable = enable;
        }
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushBool(enable);
            return super.marshall();
        }
    }

    /**
     * Every packing factory below follows the same steps: build the marshaller, set the matching
     * evtType on the event, pack into a fresh 4096-byte pooled buffer, free the buffer, and return
     * the event. The evtType set on the event must match the type the marshaller writes first.
     */
    public static MediaInvokeEvent diagnoseAudioIssueInfo(int audioDiagnose) {
        HPMarshaller marshaller = new MIEAudioDiagnose(audioDiagnose);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 17;
        try {
            // The 4096 bytes is the starting capacity of the buffer taken from the shared pool.
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            // The buffer is released only after HPmarshall has returned the byte array, so data
            // does not depend on the pooled memory afterwards.
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent enableCommonPorts(Map<Integer, Integer> ports) {
        HPMarshaller marshaller = new MIEEnableCommonPorts(ports);
        MediaInvokeEvent event = new MediaInvokeEvent();
        // Must stay 1001 to match evtTpye in MIEEnableCommonPorts.
        event.evtType = 1001;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * The method name keeps its spelling. It packs request 800 with one boolean.
     */
    public static MediaInvokeEvent enalbeAudioDecodedDataBack(boolean enable) {
        HPMarshaller marshaller = new MIEEnableAudioDecodedDataback(enable);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 800;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Event 215 is built from nine arguments. Their wire order is decided inside MIEEnhanceReport,
     * not here.
     */
    public static MediaInvokeEvent enhanceReport(long addr, String reportKey, String reportValue, String paraJson,
            int ret, int option, int closeCaptureMode, int openCaptureMode, int osVersion) {
        HPMarshaller marshaller = new MIEEnhanceReport(addr, reportKey, reportValue, paraJson, ret, option,
                closeCaptureMode, openCaptureMode, osVersion);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 215;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent forceKeyFrame(long streamId) {
        HPMarshaller marshaller = new MIEForceKeyFrame(streamId);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 459;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            // This log also includes the stream id, so a failed key-frame request can be traced to
            // its stream.
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }
    }

    public static MediaInvokeEvent getActuallyBitrate() {
        HPMarshaller marshaller = new MIEGetActuallyBitrate();
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 409;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * This returns type 409 without packing anything, so data stays the default one-byte array. It
     * differs from getActuallyBitrate, which packs the type into data.
     */
    public static MediaInvokeEvent getActuallyBitrateInfo() {
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 409;
        return event;
    }

    public static MediaInvokeEvent getActuallyFps() {
        HPMarshaller marshaller = new MIEGetActuallyFps();
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 410;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            // Same free-then-return order as the other factories.
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getAntiCodeByStreamId(long streamId) {
        HPMarshaller marshaller = new MIEGetAntiCodeByStreamId(streamId);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 615;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getAutoStaticsData(int appId, long streamId, int autoFlag, int fpsSwitchCnt,
            int dstFps) {
        // Arguments are passed through in constructor order. appId and streamId are easy to swap
        // because they are adjacent and of different widths.
        HPMarshaller marshaller = new MIEGetAutoStaticsData(appId, streamId, autoFlag, fpsSwitchCnt, dstFps);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 214;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getCommonConfigInfo(int configKey, int defaultVal) {
        HPMarshaller marshaller = new MIEGetCommonConfig(configKey, defaultVal);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 306;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * The boolean arguments must be given in the order flac, free data, H265 to land in the right
     * wire slots.
     */
    public static MediaInvokeEvent getConfigP2pSupportType(boolean isFlac, boolean isFreeData, boolean isH265,
            long presenterUid) {
        HPMarshaller marshaller = new MIEGetConfigP2pSupportType(isFlac, isFreeData, isH265, presenterUid);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 614;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Types 505 and 504 both take a task id plus raw parameter bytes. Only the event type tells
     * them apart.
     */
    public static MediaInvokeEvent getDownloadSchedule(long taskId, byte[] params) {
        HPMarshaller marshaller = new MIEDownloadGetSchedule(taskId, params);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 505;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getDownloadState(long taskId, byte[] params) {
        HPMarshaller marshaller = new MIEDownloadGetState(taskId, params);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 504;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getMediaProxy(long agentId, long proxyId,
            HYConstant.HYVoiceRoomLoginConfig voiceRoomLoginConfig) {
        HPMarshaller marshaller = new MIEGetMediaProxy(agentId, proxyId, voiceRoomLoginConfig);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 523;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getPlayCodeRate(long taskId, byte[] params) {
        HPMarshaller marshaller = new MIEGetPlayCodeRate(taskId, params);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 508;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * The type is logged before packing, so it appears even when packing then fails.
     */
    public static MediaInvokeEvent getPreloadParams(int type) {
        HPMarshaller marshaller = new MIEGetPreloadParams(type);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 1205;
        YCLog.info("MeidaSdk", "getPreloadParams:" + type);
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * The first argument is a long that is passed through to MIEGetRunningData unchanged.
     */
    public static MediaInvokeEvent getRunningData(long streamEvtType, int runningData) {
        HPMarshaller marshaller = new MIEGetRunningData(streamEvtType, runningData);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 327;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getStreamID(int appId, long uid, int screenType, Map<String, String> extraMap) {
        HPMarshaller marshaller = new MIEGetStreamID(appId, uid, screenType, extraMap);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 444;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getTickCount() {
        HPMarshaller marshaller = new MIEGetTickCount();
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 408;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getTrickBitRate(long streamId, int firstParam, int secondParam) {
        HPMarshaller marshaller = new MIEGetTrickBitRate(streamId, firstParam, secondParam);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 621;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent getVideoRenderPts(long uid, boolean isMainscreen) {
        HPMarshaller marshaller = new MIEGetVideoRenderPts(uid, isMainscreen);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 336;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent initDownload(byte[] params) {
        HPMarshaller marshaller = new MIEInitDownload(params);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 500;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent isChannelVoiceEnabledInfo() {
        HPMarshaller marshaller = new MIEIsVoiceEnabled();
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 7;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Like getActuallyBitrateInfo, this sends type 10 with the default one-byte payload and no
     * packing.
     */
    public static MediaInvokeEvent isMicphoneOpenedInfo() {
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 10;
        return event;
    }

    /**
     * Join request 15. needTop, channelId, topSid and role are handed on in this order.
     */
    public static MediaInvokeEvent joinInfo(boolean needTop, long channelId, long topSid, int role) {
        HPMarshaller marshaller = new MIEJoinChannel(needTop, channelId, topSid, role);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 15;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent joinLiveRoom(long joinLiveRoomUid, long roomId, long subRoomId) {
        HPMarshaller marshaller = new MIEJoinLiveRoom(joinLiveRoomUid, roomId, subRoomId);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 360;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Event 18. progressIP is a String, so its packing, and any failure while packing it, happens
     * inside MIELeaveAnchorRole.
     */
    public static MediaInvokeEvent leaveAnchorRole(int cmd, long angle, String progressIP, int termtype) {
        HPMarshaller marshaller = new MIELeaveAnchorRole(cmd, angle, progressIP, termtype);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 18;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent leaveLiveRoom(long leaveUid) {
        HPMarshaller marshaller = new MIELeaveLiveRoom(leaveUid);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 361;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

    /**
     * Type 524 pairs with type 523 from getMediaProxy. Both are keyed by the same agentId and
     * proxyId pair.
     */
    public static MediaInvokeEvent leaveMediaProxy(long agentId, long proxyId) {
        HPMarshaller marshaller = new MIELeaveMediaProxy(agentId, proxyId);
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 524;
        try {
            MshBuffer buffer = new MshBuffer(4096, MediaByteBufferPool.get());
            event.data = marshaller.HPmarshall(buffer);
            buffer.freeBuffer();
            return event;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }
    }

}
