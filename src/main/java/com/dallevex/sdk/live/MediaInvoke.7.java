package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.util.Map;
import java.util.Vector;

/**
 * Factories that turn media commands into MediaInvokeEvent objects. In each factory the evtType
 * set on the event must equal the evtType that the matching marshaller pushes first into its
 * payload. Changing one number without the other leaves the header and body describing different
 * commands.
 */
public class MediaInvoke {

    /**
     * Payload is the int type 631 followed by the 64-bit stream id. stopFileP2PReceive must keep
     * using the same 631.
     */
    public static class MIEStopFileP2PReceive extends HPMarshaller {
        public final int evtType = 631;
        public long mStreamId = 0L;

        public MIEStopFileP2PReceive(long mStreamId) {
            this.mStreamId = mStreamId;
        }

        @Override
        public byte[] marshall() {
            // Subclasses push their fields before calling super.marshall(), which turns the pushed
            // values into the returned byte array. Pushing after that call would leave the fields
            // out.
            pushInt(evtType);
            pushInt64(mStreamId);
            return super.marshall();
        }
    }

    /**
     * Type 531 followed by the 64-bit stream id. stopAudioUploadInfo sets the same number on the
     * event.
     */
    public static class MIEStopAudioUpload extends HPMarshaller {
        public final int evtType = 531;
        public long streamId = 0L;

        public MIEStopAudioUpload(long streamId) {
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
     * Type 521 followed by the 64-bit stream id. stopMICRecordingInfo sets the same number on the
     * event.
     */
    public static class MIEStopMICRecording extends HPMarshaller {
        public final int evtType = 521;
        public long streamId = 0L;

        public MIEStopMICRecording(long streamId) {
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
     * Type 564 followed by the 64-bit stream id. stopAudioSaveLocalInfo sets the same number on
     * the event.
     */
    public static class MIEStopAudioSaveLocal extends HPMarshaller {
        public final int evtType = 564;
        public long streamId = 0L;

        public MIEStopAudioSaveLocal(long streamId) {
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
     * Carries only the type, because stopping the cloud mix needs no stream id. The payload is the
     * 4-byte int 461 alone.
     */
    public static class MIEStopCloudMix extends HPMarshaller {
        public final int evtType = 461;

        public MIEStopCloudMix() {
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            return super.marshall();
        }
    }

    /**
     * Type 470 followed by the 64-bit stream id.
     */
    public static class MIEStopSignalStream extends HPMarshaller {
        public final int evtType = 470;
        public long streamId;

        public MIEStopSignalStream(long streamId) {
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
     * Type 454 followed by the 64-bit stream id.
     */
    public static class MIEStopHuyaStream extends HPMarshaller {
        public final int evtType = 454;
        public long streamId;

        public MIEStopHuyaStream(long streamId) {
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
     * Type 441 followed by the 64-bit stream id. stopStream relies on this class for its payload.
     */
    public static class MIEStopStream extends HPMarshaller {
        public final int evtType = 441;
        public long streamId;

        public MIEStopStream(long streamId) {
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
     * Keyed by playerId rather than a stream id. The 64-bit value still sits directly after the
     * type, like the stream id in the other stop events.
     */
    public static class MIEStopOBStream extends HPMarshaller {
        public final int evtType = 518;
        public long playerId;

        public MIEStopOBStream(long playerId) {
            this.playerId = playerId;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt64(playerId);
            return super.marshall();
        }
    }

    /**
     * Type 405 followed by the 64-bit stream id.
     */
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

    /**
     * Unlike the other stop events, this payload carries two fields after the type.
     */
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
            // Although the constructor takes streamId first, appid is written before streamId. The
            // bytes read as type 402, a 4-byte appid, then an 8-byte streamId.
            pushInt(evtType);
            pushInt(appid);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    /**
     * Wire order is evtType, appId, businessId, mode, then recordUidSet. The receiver reads the
     * fields in this order, so they must not be reordered.
     */
    public static class MIEStartVideoRecord extends HPMarshaller {
        public final int evtType = 105;
        public int appId = 0;
        public byte[] businessId = null;
        public int mode = 0;
        public long[] recordUidSet = null;

        public MIEStartVideoRecord(int appId, byte[] businessId, int mode, long[] recordUidSet) {
            this.appId = appId;
            this.businessId = businessId;
            this.mode = mode;
            this.recordUidSet = recordUidSet;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(appId);
            // businessId goes out through pushBytes32, the length-prefixed byte form used by
            // HPMarshaller. A change here also changes how the receiver reads the length.
            pushBytes32(businessId);
            pushInt(mode);
            // recordUidSet is declared as long[] but written with pushIntArray, so its encoding
            // follows that helper rather than pushInt64.
            pushIntArray(recordUidSet);
            return super.marshall();
        }
    }

    /**
     * Builds event 4 with no marshalled payload, so data keeps the one-byte default array from
     * MediaInvokeEvent instead of being null.
     */
    public static MediaInvokeEvent unPrepareInfo() {
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 4;
        return mediaInvokeEvent;
    }

    /**
     * Each factory follows the same order: build the marshaller, create the event with its type,
     * marshall into a pooled buffer, then free that buffer. Any exception is logged with the event
     * type and turned into a null return, so callers must check for null before sending.
     */
    public static MediaInvokeEvent startVideoRecordInfo(int appId, byte[] businessId, int mode, long[] recordUidSet) {
        HPMarshaller HPmarshaller = new MIEStartVideoRecord(appId, businessId, mode, recordUidSet);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 105;
        try {
            // 4096 is the initial capacity handed to MshBuffer together with a buffer from the
            // shared pool. freeBuffer runs only after HPmarshall has returned its bytes, so the
            // returned data does not depend on the pooled buffer.
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 106. The payload comes from MIEStopVideoRecord, so its first pushed int must also be
     * 106.
     */
    public static MediaInvokeEvent stopVideoRecordInfo(int appId) {
        HPMarshaller HPmarshaller = new MIEStopVideoRecord(appId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 106;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 206 carries which camera to use, through MIESwitchCamera.
     */
    public static MediaInvokeEvent switchCameraInfo(boolean front) {
        HPMarshaller HPmarshaller = new MIESwitchCamera(front);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 206;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 6 switches channel voice for everyone. Event 16 below does the same for a single uid.
     */
    public static MediaInvokeEvent switchChannelVoiceInfo(boolean enable) {
        HPMarshaller HPmarshaller = new MIESwitchVoice(enable);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 6;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * The uid and the enable flag are passed in that order to MIESwitchVoiceByUid.
     */
    public static MediaInvokeEvent switchChannelVoiceByUidInfo(long uid, boolean enable) {
        HPMarshaller HPmarshaller = new MIESwitchVoiceByUid(uid, enable);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 16;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopMICRecordingInfo(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopMICRecording(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 521;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopAudioSaveLocalInfo(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopAudioSaveLocal(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 564;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopAudioUploadInfo(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopAudioUpload(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 531;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Parameters come in as (streamId, appid), but the payload writes appid first, as shown in
     * MIEStopEncodedVideoLive.
     */
    public static MediaInvokeEvent stopEncodedVideoLive(long streamId, int appid) {
        HPMarshaller HPmarshaller = new MIEStopEncodedVideoLive(streamId, appid);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 402;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopEncodedAudioLive(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopEncodedAudioLive(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 405;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopCloudMix() {
        HPMarshaller HPmarshaller = new MIEStopCloudMix();
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 461;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 443 links an audio stream id to a video stream id. The audio id is passed first.
     */
    public static MediaInvokeEvent tieAVStream(long audioStreamId, long videoStreamId) {
        HPMarshaller HPmarshaller = new MIETieAVStream(audioStreamId, videoStreamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 443;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopStream(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopStream(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 441;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * The constructor takes appId and streamType before url, which differs from this method's
     * parameter order. Arguments must stay matched by meaning, not by position.
     */
    public static MediaInvokeEvent switchStream(long streamId, long targetId, String url, int appId, int streamType, String extra, Map<String, String> params, int flag, int delay) {
        HPMarshaller HPmarshaller = new MIESwitchStream(streamId, targetId, appId, streamType, url, extra, params, flag, delay);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 514;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopSignalStream(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopSignalStream(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 470;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopHuyaStream(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopHuyaStream(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 454;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopOBStream(long playerId) {
        HPMarshaller HPmarshaller = new MIEStopOBStream(playerId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 518;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 519 sends the position (x, y) and scale for the given player.
     */
    public static MediaInvokeEvent transformOBStream(long playerId, float x, float y, float scale) {
        HPMarshaller HPmarshaller = new MIETransformOBStream(playerId, x, y, scale);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 519;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 618 updates the urls, keyed by integer, used for the given stream.
     */
    public static MediaInvokeEvent updateAutoXp2pUrl(long streamId, Map<Integer, String> urls) {
        HPMarshaller HPmarshaller = new MIEUpdateAutoXp2pUrl(streamId, urls);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 618;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 515 carries one HyAutoBitrateStreamParam per integer key. Its payload size grows with
     * the map, so a large map can exceed the 4096-byte starting buffer.
     */
    public static MediaInvokeEvent updateAllStreamParamsInAutoBitrate(long streamId, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> params) {
        HPMarshaller HPmarshaller = new MIEUpdateAutoBitrateStreams(streamId, params);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 515;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 570 mirrors switchStream, but with no delay argument. The constructor again takes
     * appId and streamType before url.
     */
    public static MediaInvokeEvent switchVodStream(long streamId, long targetId, String url, int appId, int streamType, String extra, Map<String, String> params, int flag) {
        HPMarshaller HPmarshaller = new MIESwitchVodStream(streamId, targetId, appId, streamType, url, extra, params, flag);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 570;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 611. All thirteen arguments are forwarded in the same order to MIEStartStream2.
     */
    public static MediaInvokeEvent startStream2(int appId, int param, int streamType, long streamId, boolean flag, int streamWidth, int streamHeight, int streamBitrate, int streamFps, Vector<Integer> vector, HYConstant.HyStreamMessage streamMessage, Map<String, String> backupUrls, boolean securityMode) {
        HPMarshaller HPmarshaller = new MIEStartStream2(appId, param, streamType, streamId, flag, streamWidth, streamHeight, streamBitrate, streamFps, vector, streamMessage, backupUrls, securityMode);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 611;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 612. backupUrls comes before flag and param here, unlike in startStream2, so arguments
     * must be matched by meaning.
     */
    public static MediaInvokeEvent switchStream2(long streamId, long targetId, int appId, int streamType, Map<String, String> backupUrls, boolean flag, int param, int startDelay, HYConstant.HyStreamMessage streamMessage, boolean cycleSwitch) {
        HPMarshaller HPmarshaller = new MIESwitchStream2(streamId, targetId, appId, streamType, backupUrls, flag, param, startDelay, streamMessage, cycleSwitch);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 612;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", "[InvokeEvent] exception, evtType: " + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 600 sends two strings and a width and height to MIEUpdateCloudGameInfo.
     */
    public static MediaInvokeEvent updateCloudGameInfo(String first, String second, int width, int height) {
        HPMarshaller HPmarshaller = new MIEUpdateCloudGameInfo(first, second, width, height);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 600;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    public static MediaInvokeEvent stopFileP2PReceive(long streamId) {
        HPMarshaller HPmarshaller = new MIEStopFileP2PReceive(streamId);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 631;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Event 516 forwards every argument unchanged, in order, to MIEStartUploadTest.
     */
    public static MediaInvokeEvent startUploadTest(long id, int type, boolean flag1, boolean flag2, boolean flag3, long value, byte[] data1, byte[] data2, int count, long value2, byte[] data3, Map<Integer, Integer> config) {
        HPMarshaller HPmarshaller = new MIEStartUploadTest(id, type, flag1, flag2, flag3, value, data1, data2, count, value2, data3, config);
        MediaInvokeEvent mediaInvokeEvent = new MediaInvokeEvent();
        mediaInvokeEvent.evtType = 516;
        try {
            MshBuffer mshBuffer = new MshBuffer(4096, MediaByteBufferPool.get());
            mediaInvokeEvent.data = HPmarshaller.HPmarshall(mshBuffer);
            mshBuffer.freeBuffer();
            return mediaInvokeEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + mediaInvokeEvent.evtType);
            return null;
        }
    }

    /**
     * Value object handed back by every factory here: evtType identifies the command and data
     * holds its marshalled bytes. When marshalling fails, the factory returns null rather than an
     * event.
     */
    public static class MediaInvokeEvent {
        public int evtType = 0;
        /**
         * The default is a one-byte array, so an event built without marshalling, such as
         * unPrepareInfo, never carries a null data field.
         */
        public byte[] data = new byte[1];

        public MediaInvokeEvent() {
        }
    }
}
