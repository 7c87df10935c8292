package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.util.Map;
import java.util.Vector;

/**
 * Factory for the command payloads sent to the media layer. Each payload is a MediaInvokeEvent
 * holding a numeric event type and the bytes from one HPMarshaller subclass.
 */
public class MediaInvoke
{
    /**
     * Carrier handed to the caller: evtType selects the command and data holds the marshalled
     * body. data starts as a one-byte array, so an event built by hand is never null-bodied.
     */
    public static class MediaInvokeEvent {
        public int evtType = 0;
        public byte[] data = new byte[1];

        public MediaInvokeEvent() {}
    }

    /**
     * Body for event type 625. The type code is written first, then a 64-bit stream id and a
     * 32-bit dB value, in that order.
     */
    public static class MIESetVolumeDb extends HPMarshaller {
        public long streamId;
        public int volumeDb;
        public final int evtType = 625;

        public MIESetVolumeDb(long streamId, int db) {
            this.streamId = streamId;
            this.volumeDb = db;
        }

        /**
         * The type code is pushed as a literal and not taken from evtType, so both must be edited
         * together. Field order here is the wire layout the receiver reads.
         */
        public byte[] marshall() {
            pushInt(625L);
            pushInt64(this.streamId);
            pushInt(this.volumeDb);
            return super.marshall();
        }
    }

    /**
     * Body for event type 456. It carries a 64-bit uid followed by a 32-bit speed.
     */
    public static class MIESetVoiceFadein extends HPMarshaller {
        public int speed = 0;
        public final int evtType = 456;
        public long uid = 0;

        public MIESetVoiceFadein(long uid, int speed) {
            this.uid = uid;
            this.speed = speed;
        }

        /**
         * Write order is type, uid, speed, and a reader depends on that sequence.
         */
        public byte[] marshall() {
            pushInt(456L);
            pushInt64(this.uid);
            pushInt(this.speed);
            return super.marshall();
        }
    }

    /**
     * Body for event type 433. It carries a 64-bit stream id and a 32-bit volume; setVoiceVolume
     * passes its uid argument in as the stream id.
     */
    public static class MIESetKnownUidVolume extends HPMarshaller {
        public final int evtType = 433;
        public long streamId = 0;
        public int volume = 0;

        public MIESetKnownUidVolume(long streamId, int volume) {
            this.streamId = streamId;
            this.volume = volume;
        }

        /**
         * Write order is type, stream id, volume.
         */
        public byte[] marshall() {
            pushInt(433L);
            pushInt64(this.streamId);
            pushInt(this.volume);
            return super.marshall();
        }
    }

    /**
     * Body for event type 22. It wraps an opaque byte array written with a 32-bit length prefix.
     */
    public static class MIEVPStatistics extends HPMarshaller {
        public final int evtType = 22;
        public byte[] data = null;

        public MIEVPStatistics(byte[] b) {
            this.data = b;
        }

        /**
         * pushBytes32 writes the array with a 32-bit length. What happens on a null array depends
         * on HPMarshaller.
         */
        public byte[] marshall() {
            pushInt(22L);
            pushBytes32(this.data);
            return super.marshall();
        }
    }

    /**
     * Body for event type 20. loginType receives the constructor's appid and sid receives yyid;
     * the field names differ from the parameter names.
     */
    public static class MIESetVPList extends HPMarshaller {
        public int loginType;
        public final int evtType = 20;
        public long sid = 0;
        public byte[] vpinfo = null;
        public byte[] streamName = null;
        public long seqId = 0;
        public byte[] extParam = null;

        public MIESetVPList(long yyid, int appid, byte[] vpinfo, byte[] streamName, long seqid, byte[] extParam) {
            this.sid = yyid;
            this.loginType = appid;
            this.vpinfo = vpinfo;
            this.streamName = streamName;
            this.seqId = seqid;
            this.extParam = extParam;
        }

        /**
         * Layout: type, sid (64-bit), loginType (32-bit), vpinfo, streamName, seqId (64-bit),
         * extParam. Each byte array carries a 32-bit length. Reordering these breaks the receiver.
         */
        public byte[] marshall() {
            pushInt(20L);
            pushInt64(this.sid);
            pushInt(this.loginType);
            pushBytes32(this.vpinfo);
            pushBytes32(this.streamName);
            pushInt64(this.seqId);
            pushBytes32(this.extParam);
            return super.marshall();
        }
    }

    /**
     * Body for event type 522. Of the config object, only mSessionId is serialized.
     */
    public static class MIESetVoiceRoomConfigs
            extends HPMarshaller
    {
        public final int evtType = 522;
        public HYConstant.HYVoiceRoomConfig voiceRoomConfig;

        public MIESetVoiceRoomConfigs(HYConstant.HYVoiceRoomConfig voiceRoomCfg)
        {
            this.voiceRoomConfig = voiceRoomCfg;
        }

        /**
         * voiceRoomConfig must be non-null here, because mSessionId is read directly. A null
         * config throws, and setVoiceRoomConfigs then returns null.
         */
        public byte[] marshall()
        {
            pushInt(522L);
            pushInt64(this.voiceRoomConfig.mSessionId);

            return super.marshall();
        }
    }

    /**
     * Body for event type 303. It carries three 32-bit ints: app id, key and value.
     */
    public static class MIESetVideoConfig extends HPMarshaller {
        public int appId = 0;
        public int configKey = 0;
        public int configVal = 0;
        public final int evtType = 303;

        public MIESetVideoConfig(int appId, int configKey, int configVal) {
            this.appId = appId;
            this.configKey = configKey;
            this.configVal = configVal;
        }

        /**
         * Write order is type, appId, configKey, configVal.
         */
        public byte[] marshall() {
            pushInt(303L);
            pushInt(this.appId);
            pushInt(this.configKey);
            pushInt(this.configVal);
            return super.marshall();
        }
    }

    /**
     * Body for event type 201. It carries the image bytes plus geometry. OrigType defaults to 3,
     * but the constructor always overwrites it.
     */
    public static class MIESetWaterMark extends HPMarshaller {
        public final int evtType = 201;
        public byte[] data = null;
        public int width = 0;
        public int height = 0;
        public int nOffsetX = 0;
        public int nOffsetY = 0;
        public int OrigType = 3;

        public MIESetWaterMark(byte[] b, int width, int height, int offsetX, int offsetY, int origType) {
            this.data = b;
            this.width = width;
            this.height = height;
            this.nOffsetX = offsetX;
            this.nOffsetY = offsetY;
            this.OrigType = origType;
        }

        /**
         * Layout: type, length-prefixed data, then width, height, x offset, y offset and OrigType,
         * each as 32-bit ints.
         */
        public byte[] marshall() {
            pushInt(201L);
            pushBytes32(this.data);
            pushInt(this.width);
            pushInt(this.height);
            pushInt(this.nOffsetX);
            pushInt(this.nOffsetY);
            pushInt(this.OrigType);
            return super.marshall();
        }
    }

    /**
     * Every factory below follows the same pattern. It builds the body, marshals it into a
     * 4096-byte pooled buffer, frees that buffer, and returns the event. On any exception it logs
     * the type and returns null, so callers must handle a null result.
     */
    public static MediaInvokeEvent setVPList(long yyid, int appid, byte[] vpinfo, byte[] streamName, long seqid, byte[] extParam) {
        MIESetVPList evt = new MIESetVPList(yyid, appid, vpinfo, streamName, seqid, extParam);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        // This must match the code pushed in MIESetVPList.marshall(), which is 20.
        thisEvent.evtType = 20;
        try {
            // The buffer is taken from the shared pool. Its initial size is 4096 bytes; whether it
            // grows for larger payloads depends on MshBuffer.
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            // The marshalled bytes are stored before the buffer is released.
            thisEvent.data = evt.HPmarshall(shBuf);
            // freeBuffer runs only on success. If HPmarshall throws, the exception path skips this
            // call.
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            // The log tag is spelled "MeidaSdk" in most factories and "MediaSdk" in startOBStream,
            // so filters need both spellings.
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Wraps opaque statistics bytes as event type 22.
     */
    public static MediaInvokeEvent setVPStat(byte[] infoBytes) {
        MIEVPStatistics evt = new MIEVPStatistics(infoBytes);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 22;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Sends one key/value video setting under event type 303.
     */
    public static MediaInvokeEvent setVideoConfigInfo(int appId, int configKey, int configVal) {
        MIESetVideoConfig evt = new MIESetVideoConfig(appId, configKey, configVal);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 303;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Sends a watermark image and its placement under event type 201.
     */
    public static MediaInvokeEvent setVideoWaterMarkInfo(byte[] data, int width, int height, int offx, int offy, int origType) {
        MIESetWaterMark evt = new MIESetWaterMark(data, width, height, offx, offy, origType);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 201;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 626. The body class is defined elsewhere, and its marshall order sets the layout.
     */
    public static MediaInvokeEvent setVodVideoInfo(long sessionId, HYConstant.HYVodVideoInfo videoInfo) {
        MIESetVodVideoInfo evt = new MIESetVodVideoInfo(sessionId, videoInfo);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 626;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 456: voice fade-in for a uid.
     */
    public static MediaInvokeEvent setVoiceFadein(long uid, int speed) {
        MIESetVoiceFadein evt = new MIESetVoiceFadein(uid, speed);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 456;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 522. Unlike the other factories, the null return sits after the catch block, but
     * the result is the same: null on exception.
     */
    public static MediaInvokeEvent setVoiceRoomConfigs(HYConstant.HYVoiceRoomConfig voiceRoomConf)
    {
        MIESetVoiceRoomConfigs evt = new MIESetVoiceRoomConfigs(voiceRoomConf);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 522;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
        }
        return null;
    }

    /**
     * Event type 433. The uid argument is sent in the stream id slot.
     */
    public static MediaInvokeEvent setVoiceVolume(long uid, int volume) {
        MIESetKnownUidVolume evt = new MIESetKnownUidVolume(uid, volume);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 433;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 625. The uid argument becomes MIESetVolumeDb.streamId.
     */
    public static MediaInvokeEvent setVolumeDb(long uid, int db) {
        MIESetVolumeDb evt = new MIESetVolumeDb(uid, db);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 625;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 208. It forwards a server-type tag and a raw buffer.
     */
    public static MediaInvokeEvent signal2MediaInfo(int fromServerType, byte[] pBuffer) {
        MIESignal2Media evt = new MIESignal2Media(fromServerType, pBuffer);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 208;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 210. It carries a broadcast body.
     */
    public static MediaInvokeEvent signalBroadcast(byte[] body) {
        MIESignalBroadcast evt = new MIESignalBroadcast(body);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 210;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 563. It carries a stream id and a local file path.
     */
    public static MediaInvokeEvent startAudioSaveLocalInfo(long streamId, String path) {
        MIEStartAudioSaveLocal evt = new MIEStartAudioSaveLocal(streamId, path);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 563;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 530. It carries only the stream id.
     */
    public static MediaInvokeEvent startAudioUploadInfo(long streamId) {
        MIEStartAudioUpload evt = new MIEStartAudioUpload(streamId);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 530;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 501. It carries a stream id plus two byte blobs.
     */
    public static MediaInvokeEvent startDownload(long streamId, byte[] dataInfo, byte[] extInfo) {
        MIEStartDownload evt = new MIEStartDownload(streamId, dataInfo, extInfo);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 501;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 404. The encoded audio parameters pass through unchanged.
     */
    public static MediaInvokeEvent startEncodedAudioLive(long streamId, int bps, int channels, int aacProfil, boolean useEnsureBuf) {
        MIEStartEncodedAudioLive evt = new MIEStartEncodedAudioLive(streamId, bps, channels, aacProfil, useEnsureBuf);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 404;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 401. All buffer and encoder tuning values are passed through unchanged.
     */
    public static MediaInvokeEvent startEncodedVideoLive(long streamId, int gopBufUnit, int gopNumToKeep, int useEnsureBuf, int fps, int packetBufSize, int bitrateToForceCfgEncoder, int useSaveIDRMgr) {
        MIEStartEncodedVideoLive evt = new MIEStartEncodedVideoLive(streamId, gopBufUnit, gopNumToKeep, useEnsureBuf, fps, packetBufSize, bitrateToForceCfgEncoder, useSaveIDRMgr);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 401;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 630. The maps are serialized by the body class, so an oversized map or header set
     * counts against the buffer.
     */
    public static MediaInvokeEvent startFileP2PReceive(long flvHandler, String storageDir, String groupAddr, Map<Integer, Integer> groundPortMap, Map<String, String> groupHeader) {
        MIEStartFileP2PReceive evt = new MIEStartFileP2PReceive(flvHandler, storageDir, groupAddr, groundPortMap, groupHeader);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 630;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 333. This factory is named for a stream but builds an MIESetFlvParam body.
     */
    public static MediaInvokeEvent startFlacStream(int satisfyServerTS, long sampleRate, int channels, byte[] flvHeader, byte[] configData) {
        MIESetFlvParam evt = new MIESetFlvParam(satisfyServerTS, sampleRate, channels, flvHeader, configData);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 333;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 451. streamInfoSize is passed separately from streamInfoMap rather than being
     * computed from it.
     */
    public static MediaInvokeEvent startHuyaStream(long streamId, Map<String, Long> streamInfoMap, int channel, int videoRotate, int streamAmount, String logFile, int streamInfoSize, int useExistWebrtcSession, long reserveInfo) {
        MIEStartHuyaStream evt = new MIEStartHuyaStream(streamId, streamInfoMap, channel, videoRotate, streamAmount, logFile, streamInfoSize, useExistWebrtcSession, reserveInfo);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 451;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 810. It carries a url, a port array, a name and a sid.
     */
    public static MediaInvokeEvent startLocalHuyaStream(String url, int[] ports, String name, long sid)
    {
        MIEStartLocalHuyaStream evt = new MIEStartLocalHuyaStream(url, ports, name, sid);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 810;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 520. It carries a stream id and a sound id.
     */
    public static MediaInvokeEvent startMicRecordingInfo(long streamId, int soundId) {
        MIEStartMicRecording evt = new MIEStartMicRecording(streamId, soundId);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 520;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 517. This is the only factory that logs under the "MediaSdk" tag and puts a
     * trailing space after "evtType:".
     */
    public static MediaInvokeEvent startOBStream(long streamId, String dummyName, long session, int pushSsrc, int pull_addr, int pullPort, int videoBitrate, int push_port, Map<String, String> dummyMap, int height, int width, String localName, float localPort, float dummyPort, float dataPort) {
        MIEStartOBStream evt = new MIEStartOBStream(streamId, dummyName, session, pushSsrc, pull_addr, pullPort, videoBitrate, push_port, dummyMap, height, width, localName, localPort, dummyPort, dataPort);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 517;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MediaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType: ").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 452. It carries publish parameters with address and parameter blobs as byte
     * arrays.
     */
    public static MediaInvokeEvent startPublish(long streamId, int channel, boolean useExistAudio, boolean useExistVideo, boolean isPullVideo, long session, byte[] pull_addr, byte[] pushAddr, int pull_port_offset, long push_ssrc, byte[] pullParam2Here, byte[] pushParam2Here, byte[] dummyParam, int height, int width, int videoBitrate) {
        MIEStartPublish evt = new MIEStartPublish(streamId, channel, useExistAudio, useExistVideo, isPullVideo, session, pull_addr, pushAddr, pull_port_offset, push_ssrc, pullParam2Here, pushParam2Here, dummyParam, height, width, videoBitrate);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 452;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 510. It carries record settings and the target URL.
     */
    public static MediaInvokeEvent startRecord(int bizType, int type, int recordTs, String recordUrl, long floFlag) {
        MIEStartRecord evt = new MIEStartRecord(bizType, type, recordTs, recordUrl, floFlag);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 510;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 469. It carries a host, a flag and a session.
     */
    public static MediaInvokeEvent startSignalStream(String host, long flag, long session) {
        MIEStartSignalStream evt = new MIEStartSignalStream(host, flag, session);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 469;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }

    /**
     * Event type 440. This is the largest payload, holding URLs, maps, a vector and TS info, so it
     * is the most likely to exceed the 4096-byte initial buffer.
     */
    public static MediaInvokeEvent startStream(int streamFormatType, long flag, long session, int audioCodec, byte[] pullUrl, int audioPts, byte[] pushUrl, Map<String, String> params, long videoSsrc, int width, int height, int videoBitRate, int fps, int gopSize, Vector<Integer> vec, HyVodPlayerTsInfo tsInfo, Map<String, String> localHttpHeaders) {
        MIEStartStream evt = new MIEStartStream(streamFormatType, flag, session, audioCodec, pullUrl, audioPts, pushUrl, params, videoSsrc, width, height, videoBitRate, fps, gopSize, vec, tsInfo, localHttpHeaders);
        MediaInvokeEvent thisEvent = new MediaInvokeEvent();
        thisEvent.evtType = 440;
        try {
            MshBuffer shBuf = new MshBuffer(4096, MediaByteBufferPool.get());
            thisEvent.data = evt.HPmarshall(shBuf);
            shBuf.freeBuffer();
            return thisEvent;
        } catch (Exception e) {
            YCLog.info("MeidaSdk", new StringBuilder().append("[InvokeEvent] exception, evtType:").append(thisEvent.evtType).toString());
            return null;
        }
    }
}
