package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 封装Media上送的消息.
 *
 */
public class MediaInvoke {

    // 和native通信，invoke接口的事件格式
    public static class MediaInvokeEvent{
        public int evtType = 0;// 请求的事件
        public byte[] data = new byte[1];  // 事件数据
    };

    public static class MIERawVideoLiveStop extends HPMarshaller {
        public int appId = 0;
        public long streamId = 0;
        /**
         * This must stay equal to the literal pushed in marshall() below and to the id the factory
         * puts in MediaInvokeEvent. The three are kept in step only by hand.
         */
        public final int evtType = 213;

        public MIERawVideoLiveStop(int appId, long streamId){
            this.appId = appId;
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            // The event id is also written into the body, so the body repeats evtType as its first
            // integer.
            pushInt(213L);
            pushInt(appId);
            // streamId goes out through pushInt64 while appId goes through pushInt, so the reader
            // must take a 32-bit value followed by a 64-bit value.
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIEPushOuterAudioData extends HPMarshaller {
        public byte[] data = null;
        public int mixType = 0;
        public int sampleRate = 0;
        public int channel = 0;

        public final int evtType = 412;

        public MIEPushOuterAudioData(byte[] data, int mixType, int sampleRate, int channel){
            this.data = data;
            this.mixType = mixType;
            this.sampleRate = sampleRate;
            this.channel = channel;
        }

        @Override
        public byte[] marshall() {
            // Three format integers are written ahead of the payload, so the reader knows how to
            // interpret the bytes before it reads them.
            pushInt(412L);
            pushInt(mixType);
            pushInt(sampleRate);
            pushInt(channel);
            // This field uses pushBytes32, while MIERemovePreloadByUrl uses pushBytes. Each reader
            // must use the matching length-prefix method for its field.
            pushBytes32(data);
            return super.marshall();
        }
    }

    public static class MIERemoveStreamConfigs extends HPMarshaller {

        public long streamId = 0;
        public final int evtType = 620;

        public MIERemoveStreamConfigs(long streamId){
            this.streamId = streamId;
        }

        @Override
        public byte[] marshall() {
            pushInt(620L);
            pushInt64(streamId);
            return super.marshall();
        }
    }

    public static class MIEVideoDecoderSlowNotify extends HPMarshaller {
        public long streamId = 0;
        public int decodedFps = 0;
        public int videoFps = 0;
        public final int evtType = 220;

        public MIEVideoDecoderSlowNotify(long streamId, int decodedFps, int videoFps){
            this.streamId = streamId;
            this.decodedFps = decodedFps;
            this.videoFps = videoFps;
        }

        @Override
        public byte[] marshall() {
            pushInt(220L);
            pushInt64(streamId);
            pushInt(decodedFps);
            pushInt(videoFps);
            return super.marshall();
        }
    }

    public static class MIEVideoDecoderStatusNotify extends HPMarshaller {
        public long streamId = 0;
        public int decodedFps = 0;
        public int videoFps = 0;
        public int decoderFlag = 0;
        public boolean isFull = false;
        public final int evtType = 221;

        /**
         * The constructor takes decoderFlag before the fps values, and marshall() follows that
         * argument order rather than the field declaration order. On the wire it is streamId,
         * decoderFlag, decodedFps, videoFps, isFull.
         */
        public MIEVideoDecoderStatusNotify(long streamId, int decoderFlag, int decodedFps, int videoFps, boolean isFull){
            this.streamId = streamId;
            this.decoderFlag = decoderFlag;
            this.decodedFps = decodedFps;
            this.videoFps = videoFps;
            this.isFull = isFull;
        }

        @Override
        public byte[] marshall() {
            pushInt(221L);
            pushInt64(streamId);
            pushInt(decoderFlag);
            pushInt(decodedFps);
            pushInt(videoFps);
            pushBool(isFull);
            return super.marshall();
        }
    }

    public static class MIEVideoDecoderStatistic extends HPMarshaller {
        public long streamId = 0;
        public Map<String, String> dimensions;
        public Map<String, Long> fields;
        public final int evtType = 541;

        public MIEVideoDecoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields){
            this.streamId = streamId;
            this.dimensions = dimensions;
            this.fields = fields;
        }

        @Override
        public byte[] marshall() {
            pushInt(541L);
            pushInt64(streamId);
            // The value class passed to each pushMap call tells the marshaller how to write map
            // values. Dimensions are written as strings and fields as longs, in that order.
            pushMap(dimensions, String.class);
            pushMap(fields, Long.class);
            return super.marshall();
        }
    }

    public static class MIERemoveAllPreload extends HPMarshaller {
        public final int evtType = 1203;

        public MIERemoveAllPreload(){
        }

        @Override
        public byte[] marshall() {
            // This event has no fields, so the body holds only the event id.
            pushInt(1203L);
            return super.marshall();
        }
    }

    public static class MIERemovePreloadByUrl extends HPMarshaller {
        public byte[] url;
        public final int evtType = 1204;

        public MIERemovePreloadByUrl(byte[] newUrl){
            url = newUrl;
        }

        @Override
        public byte[] marshall() {
            pushInt(1204L);
            pushBytes(url);
            return super.marshall();
        }
    }

    public static class MIERemoveRenderFrameBuffer extends HPMarshaller {
        public long renderFrameBufferCtx = 0;
        public final int evtType = 302;

        public MIERemoveRenderFrameBuffer(long ctx){
            renderFrameBufferCtx = ctx;
        }

        @Override
        public byte[] marshall() {
            pushInt(302L);
            pushInt64(renderFrameBufferCtx);
            return super.marshall();
        }
    }

    /**
     * The per-event factories all follow one pattern. They build the marshaller, set evtType,
     * marshal into a pooled MshBuffer and free that buffer. Any exception is logged and turned
     * into a null return, so every caller must check for null before invoking.
     */
    public static MediaInvokeEvent pushEncodedVideoData(long streamId, int videoType, int width, int height, int framePts,
            byte[] data, Map<Integer, Integer> metaData, List<HYConstant.HYVDelayNodeInfo> ttList){
        HPMarshaller pushData = new MIEPushEncodedVideoData(streamId, videoType, width, height, framePts, data, metaData, ttList);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 403;
        try {
            // Video payloads get a 16 KB starting buffer, while the smaller control events below
            // use 4 KB. The size is only the initial capacity handed to MshBuffer along with the
            // shared pool.
            MshBuffer msh = new MshBuffer(1024 * 16,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            // The buffer is returned to the pool only after HPmarshall has produced event.data.
            // The returned bytes are what the event keeps.
            msh.freeBuffer();
        }
        catch(Exception e) {
            // The log carries only the event id, so a failure here cannot be traced to a specific
            // stream.
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushEncodedVideoFrame(long streamId, byte[] nalBuf, long timeBase, long pts,
            int frameType, int videoType, byte[] extraData, Map<Integer, Integer> metaInfo){
        MIEPushEncodedVideoFrame frame = new MIEPushEncodedVideoFrame(streamId, nalBuf, timeBase, pts, frameType, videoType, extraData, metaInfo);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 458;
        try {
            MshBuffer msh = new MshBuffer(1024 * 16,MediaByteBufferPool.get());
            event.data = frame.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + frame.streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushOuterAudioData(byte[] data, int mix, int samplerate, int channel){
        MIEPushOuterAudioData pushData = new MIEPushOuterAudioData(data, mix, samplerate, channel);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // Here evtType is read from the marshaller instead of being written as a literal. That
        // keeps it in step with the constant the marshaller pushes.
        event.evtType = pushData.evtType;
        try {
            // Outer audio data uses the 4 KB starting buffer even though it carries a byte
            // payload, unlike the video pushes.
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushPcmAudioData(long streamId, int sampleRate, int channel, byte[] data,
            int length, int bitDepth, int timeStamp){
        // The length argument is passed through separately from data. Which one bounds the bytes
        // sent is left to MIEPushPcmAudioData.
        HPMarshaller pushData = new MIEPushPcmAudioData(streamId, sampleRate, channel, data, length, bitDepth, timeStamp);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 407;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushRawVideoData(long streamId, byte[] data, long timeBase, int flag,
            byte[] extraData, Map<Integer, Integer> metaInfo){
        MIEPushRawVideoData pushData = new MIEPushRawVideoData(streamId, data, timeBase, flag, extraData, metaInfo);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIEPushRawVideoData writes into its body.
        event.evtType = 457;
        try {
            MshBuffer msh = new MshBuffer(1024 * 16,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + pushData.streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent pushRgbaVideoData(long streamId, byte[] frame, long rotation, int width, int height,
            int stride, byte[] sdkProfile, Map<Integer, Integer> metaInfo){
        MIEPushRgbaVideoData pushData = new MIEPushRgbaVideoData(streamId, frame, rotation, width, height, stride, sdkProfile, metaInfo);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIEPushRgbaVideoData writes into its body.
        event.evtType = 463;
        try {
            MshBuffer msh = new MshBuffer(1024 * 16,MediaByteBufferPool.get());
            event.data = pushData.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + pushData.streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent rawVideoLiveStartInfo(int appId, long streamId, int width, int height, int inFPS,
            int outFPS, int bitrate, int videoType, int frameQuality){
        HPMarshaller obj = new MIERawVideoLiveStart(appId, streamId, width, height, inFPS, outFPS, bitrate, videoType, frameQuality);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIERawVideoLiveStart writes into its body. The paired
        // stop event uses obj.evtType instead.
        event.evtType = 212;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent rawVideoLiveStopInfo(int appId, long streamId){
        MIERawVideoLiveStop obj = new MIERawVideoLiveStop(appId, streamId);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent setAudioConfigInfo(int mixOriginSwitch, int sampleRate){
        HPMarshaller setAudioConfig = new MIESetAudioConfig(mixOriginSwitch, sampleRate);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 304;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = setAudioConfig.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    /**
     * Release carries no body. It is sent with the default one-byte data and cannot fail, so it
     * never returns null.
     */
    public static MediaInvokeEvent releaseInfo(){
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 2;

        return event;
    }

    public static MediaInvokeEvent removeAllPreload(){
        MIERemoveAllPreload obj = new MIERemoveAllPreload();
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;
        // The log line is written before marshalling, so it appears even when the method then
        // returns null.
        YCLog.info("MeidaSdk", "removeAllPreload");
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent removePreloadByUrl(byte[] url){
        MIERemovePreloadByUrl obj = new MIERemovePreloadByUrl(url);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;
        // This log line runs before the try block, so a null url throws here instead of being
        // converted into a null return.
        YCLog.info("MeidaSdk", "removePreloadByUrl: " + url.toString());
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent removeRenderFrameBufferInfo(long ctx){
        MIERemoveRenderFrameBuffer obj = new MIERemoveRenderFrameBuffer(ctx);
        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;
        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent setAppPublishId(long appPublishId) {
        HPMarshaller obj = new MIESetAppPublishId(appPublishId);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIESetAppPublishId writes into its body.
        event.evtType = 532;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent removeStreamConfigs(long streamId) {
        MIERemoveStreamConfigs obj = new MIERemoveStreamConfigs(streamId);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportDecoderSlow(long streamId, int decodedFps, int videoFps) {
        MIEVideoDecoderSlowNotify obj = new MIEVideoDecoderSlowNotify(streamId, decodedFps, videoFps);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportDecoderStatus(long streamId, int decoderFlag, int decodedFps, int videoFps, boolean isFull) {
        MIEVideoDecoderStatusNotify obj = new MIEVideoDecoderStatusNotify(streamId, decoderFlag, decodedFps, videoFps, isFull);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType + " streamId:" + streamId);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportVideoDecoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
        MIEVideoDecoderStatistic obj = new MIEVideoDecoderStatistic(streamId, dimensions, fields);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = obj.evtType;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportVideoEncoderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
        HPMarshaller obj = new MIEVideoEncoderStatistic(streamId, dimensions, fields);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // The encoder, decoder and render statistics use adjacent ids 540, 541 and 542 with the
        // same streamId plus two-map layout. Only the decoder one takes its id from the marshaller
        // field.
        event.evtType = 540;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent reportVideoRenderStatistic(long streamId, Map<String, String> dimensions, Map<String, Long> fields) {
        HPMarshaller obj = new MIEVideoRenderStatistic(streamId, dimensions, fields);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 542;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent resetHttpDnsIps(long streamId, byte[] httpDnsIps, byte[] bandUrlDnsIps) {
        HPMarshaller obj = new MIEResetHttpDnsIps(streamId, httpDnsIps, bandUrlDnsIps);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIEResetHttpDnsIps writes into its body.
        event.evtType = 471;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent restartStream(long streamId, int appId, String leftUrl, long leftStartTime,
            int streamPriority, int mode, String rightUrl, boolean openLeftStream, int encodeType, int bitRate,
            int sampleRate, boolean openRightStream, long rightStartTime, Map<String, String> streamConfigs,
            Vector<Integer> cdnTypeVec) {
        // Arguments are forwarded in the same order as this method's parameters, which interleave
        // the left and right stream settings. Keep that order when editing either side.
        HPMarshaller obj = new MIERestartStream(streamId, appId, leftUrl, leftStartTime, streamPriority, mode, rightUrl,
                openLeftStream, encodeType, bitRate, sampleRate, openRightStream, rightStartTime, streamConfigs, cdnTypeVec);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        event.evtType = 622;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        // Only restartStream logs on success, so a successful restart shows up in the log and
        // other events do not.
        YCLog.info("MeidaSdk", "[InvokeEvent] restartStream, evtType:" + event.evtType);
        return event;
    }

    public static MediaInvokeEvent restartXp2pStream(long streamId, int arrangeId, String arrangeInfo) {
        HPMarshaller obj = new MIERestartXp2pStream(streamId, arrangeId, arrangeInfo);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIERestartXp2pStream writes into its body.
        event.evtType = 613;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent sendChatTextInfo(int appId, int chatLevel, byte[] text) {
        HPMarshaller obj = new MIESendChatText(appId, chatLevel, text);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIESendChatText writes into its body.
        event.evtType = 329;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    // reserved is not passed on to the marshaller
    public static MediaInvokeEvent sendCommonData(int appId, int type, long streamId, byte[] payload, int reserved,
            boolean reliable, boolean ordered, int priority, int ttl, String msgId) {
        HPMarshaller obj = new MIESendCommonData(appId, type, streamId, payload, reliable, ordered, priority, ttl, msgId);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIESendCommonData writes into its body.
        event.evtType = 1000;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

    public static MediaInvokeEvent sendRtmpReconnection(long streamId, byte[] backUrl) {
        HPMarshaller obj = new MIERtmpReconnetion(streamId, backUrl);

        // 封装事件
        MediaInvokeEvent event = new MediaInvokeEvent();
        // This literal must match the id MIERtmpReconnetion writes into its body.
        event.evtType = 339;

        try {
            MshBuffer msh = new MshBuffer(1024 * 4,MediaByteBufferPool.get());
            event.data = obj.HPmarshall(msh);
            msh.freeBuffer();
        }
        catch(Exception e) {
            YCLog.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + event.evtType);
            return null;
        }

        return event;
    }

}
