/*
 * Wraps an Android MediaCodec video decoder that takes encoded frames, feeds them into codec input
 * buffers and renders decoded output to the configured surface, reporting each step to a
 * DecoderListener. A caller runs configure or updateConfiguration first, which builds the codec,
 * then calls queueFrame per frame; queueFrame first sends the stored parameter set once, then the
 * frame, then drains output either inline or, in low delay mode, on a dedicated HandlerThread.
 * Pre-drain, stop-drain and renderMinPts decide whether a decoded buffer is rendered or only
 * released. notifyEndOfStream queues an end-of-stream buffer and the drain loop stops once the
 * codec reports it. release stops the drain thread before freeing the codec.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;
import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCLog;
import com.dallevex.hydecoder.harddecode.VideoDecoderCenter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class CodecDecoder {

    private String logTag;
    private DecoderListener listener;
    private HYCConfiguration configuration;

    /**
     * Volatile because the drain thread's loop reads it while the caller thread sets it in
     * stopAsyncDrain, resetAsyncDrain and processDrainResult; true ends the async drain loop.
     */
    private volatile boolean stopped = false;
    private String mimeType = "video/unknown";
    private MediaCodec mediaCodec;
    /**
     * Input buffer array cached from getInputBuffers after start; refreshed when an index maps to
     * a null entry.
     */
    private ByteBuffer[] inputBuffers;
    private MediaCodec.BufferInfo bufferInfo;
    private MediaFormat mediaFormat;
    private HandlerThread drainThread;
    private Handler drainHandler;
    /**
     * Counters since the last getStatsAndReset; skipCount counts failed non-reference frames
     * dropped under the drop-frame strategy, releaseCount counts rendered buffers.
     */
    private int inputCount, outputCount, failCount, skipCount, releaseCount;
    /**
     * Millisecond gaps between consecutive inputs or outputs, summed for averages and tracked as
     * maxima, reset by getStatsAndReset.
     */
    private int maxInDelay, maxOutDelay, inDelaySum, outDelaySum;
    private int rotateAngle;

    /**
     * Attribute-driven timing values; renderMinPts and preDrainMaxPts are in milliseconds and 0
     * disables their filtering in drainOutput.
     */
    private int paramTimeOutMs = 5000;
    private long dequeueTimeOutUs = 10000;
    private long eosTimeOutUs = 20000;
    private long renderMinPts = 0;
    private int preDrainNum = 0;
    private long preDrainMaxPts = 0;

    /**
     * Wall-clock times of the last queued input and output, set by configure so the first delay
     * sample is measured from codec creation.
     */
    private long lastInputTime;
    private long lastOutputTime;
    /**
     * Set by checkOutputHdr from the output format and passed to every onFrameInput callback.
     */
    private boolean hdrOutput = false;
    /**
     * True once the parameter set has been queued as codec config; cleared whenever a new codec or
     * parameter set needs it sent again.
     */
    private boolean paramsUpdated = false;
    private boolean dropFrames = false;
    private boolean resetIfSizeChanged = false;
    private boolean lowDelayMode = false;
    /**
     * Set after an end-of-stream buffer was queued; while true, processDrainResult treats any
     * negative drain result as the end and notifies the listener.
     */
    private boolean endOfStream;

    /**
     * 停止drain输出
     */
    private boolean stopDrainEnabled = false;
    /**
     * pre-draining预覆盖解码
     */
    private boolean preDrainEnabled = false;

    /**
     * Each instance owns a fresh configuration and BufferInfo; the log tag gets the instance's
     * identity suffix so logs from several decoders can be told apart.
     */
    public CodecDecoder(DecoderListener listener) {
        this.configuration = new HYCConfiguration();
        this.logTag = "CodecDecoder" + createLogTag();
        this.listener = listener;
        this.bufferInfo = new MediaCodec.BufferInfo();
        HYCLog.info(logTag, "construct CodecDecoder listener:" + listener + ", decoder:" + this);
    }

    public static String codecTypeToMime(int codecType) {
        return HYCDefine.CodecType.mime(codecType);
    }

    /**
     * Scans every codec the platform lists, skips encoders and returns true on the first decoder
     * whose supported types match mimeType ignoring case; false when none match.
     */
    public static boolean supportsMimeType(String mimeType) {
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Interprets a drainOutput result: non-negative results are ignored, -999 (an exception) stops
     * the loop, and once endOfStream is set any other negative result, including -101 when no
     * buffer was ready, -100 for the end-of-stream flag or -1002 for no codec, notifies
     * onEndOfStream, stops the loop and clears endOfStream so the notice is sent once.
     */
    private void processDrainResult(int ret) {
        if (ret >= 0) {
            return;
        }
        if (ret == -999) {
            stopped = true;
            HYCLog.info(logTag, "processDrainRet exception occur and stop decoder");
        } else if (endOfStream) {
            HYCLog.info(logTag, "processDrainRet end of stream and stop decoder");
            if (listener != null) {
                listener.onEndOfStream(configuration.mCodecType);
            }
            this.stopped = true;
            this.endOfStream = false;
        }
    }

    /**
     * Stops the drain thread before releasing the codec so the drain loop cannot dequeue from a
     * released codec; nulling the listener ends all callbacks from this instance.
     */
    public void release() {
        HYCLog.info(logTag, "release CodecDecoder:" + this);
        stopAsyncDrain();
        releaseMediaCodec();

        this.mediaFormat = null;
        this.bufferInfo = null;
        this.listener = null;
    }

    private void releaseMediaCodec() {
        HYCLog.info(logTag, "releaseMediaCodec:" + mediaCodec);
        if (mediaCodec != null) {
            // stop and release sit in separate try blocks so a stop failure still lets release run
            // and the fields are always cleared.
            try {
                mediaCodec.stop();
            } catch (Exception e) {
                HYCLog.error(logTag, "releaseMediaCodec exception occur:" + HYCLog.getExceptionString(e));
            }
            try {
                mediaCodec.release();
            } catch (Exception e) {
                HYCLog.error(logTag, "releaseMediaCodec exception occur:" + HYCLog.getExceptionString(e));
            }
            mediaCodec = null;
            inputBuffers = null;
        }

        HYCLog.info(logTag, "releaseMediaCodec succ");
    }

    /**
     * Marks the loop stopped before stopAsyncDrain so a running loop exits, then clears the flag
     * so a later startAsyncDrain loop can run; clearing paramsUpdated makes the next offer resend
     * the parameter set.
     */
    public void resetAsyncDrain() {
        paramsUpdated = false;
        stopped = true;
        stopAsyncDrain();
        stopped = false;
    }

    /**
     * Applies attrs only when they differ from the stored ones, then stores them; equal attrs
     * return without touching state, and any exception is only logged.
     */
    public void setAttributes(HYCAttributes attrs) {
        try {
            if (!attrs.equals(configuration.mAttrs)) {
                applyAttributes(attrs);
            } else {
                return;
            }

            configuration.mAttrs.update(attrs);
        } catch (Exception e) {
            HYCLog.error(logTag, "setOpt exception:" + HYCLog.getExceptionString(e));
        }
    }

    private void startDrainThread() {
        HYCLog.info(logTag, "setupWorker");
        // The drain thread runs at urgent audio priority so output draining is scheduled ahead of
        // normal work.
        drainThread = new HandlerThread("Codec_Drain", android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        drainThread.start();
        // An exception escaping the drain loop reaches the listener as onError with its message
        // instead of passing silently.
        drainThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(final Thread th, Throwable ex) {
                HYCLog.info(CodecDecoder.this.logTag, "async drain thread uncaughtException :" + ex.getMessage());
                if (null != listener) {
                    listener.onError(ex.getMessage(), configuration.mCodecType, configuration.mDecoderFlag);
                }
            }
        });
        drainHandler = new Handler(drainThread.getLooper());
    }

    /**
     * Signals the end of stream.
     *
     * @param timeoutUs how long to wait for an input buffer
     * @return 1 if no input buffer was available, 0 if success, -1002 codec is null
     */
    private int signalEndOfStream(long timeoutUs) {
        if (mediaCodec == null) {
            HYCLog.error(logTag, "mMediaCodec is null");
            return -1002;
        }

        int inputBufferIndex = mediaCodec.dequeueInputBuffer(timeoutUs);
        if (inputBufferIndex >= 0) {
            // An empty buffer with the end-of-stream flag and zero size and timestamp tells the
            // codec no more input follows.
            mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            HYCLog.info(logTag, "signalEndOfStream success mimeType:" + mimeType);
            return 0;
        }

        return 1;
    }

    /**
     * At most one drain thread exists: a non-null drainHandler means a loop is already posted, so
     * later calls from queueFrame return at once.
     */
    private void startAsyncDrain() {
        if (drainHandler != null) {
            return;
        }
        HYCLog.info(logTag, "startAsyncDrain");
        startDrainThread();

        drainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The loop runs until stopped is set. stopAsyncDrain's quitSafely cannot interrupt
                // this posted runnable, so stopAsyncDrain sets stopped before it waits.
                while (!stopped) {
                    drainCodec();
                }
            }
        });
    }

    /**
     * Only acts while the thread is alive; it polls every 10 ms until the thread exits, since the
     * posted loop only ends once it sees stopped, and then resets stopped so the next
     * startAsyncDrain loop is not ended at once.
     */
    private void stopAsyncDrain() {
        if (drainThread != null && drainThread.isAlive()) {
            stopped = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                drainThread.quitSafely();
            } else {
                drainThread.quit();
            }
            HYCLog.info(logTag, "stopAsyncDrain wait");
            while ((drainThread.isAlive())) {
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                    HYCLog.error(logTag, "stopAsyncDrain exception:" + ex);
                }
            }
            this.drainHandler = null;
            this.drainThread = null;
            stopped = false;
            HYCLog.info(logTag, "stopAsyncDrain");
        }
    }

    /**
     * 创建后或参数有变则configure
     * config->surface/size/parameterSet/stream
     */
    public void updateConfiguration(HYCConfiguration config) {
        // The reset check compares the new config against the current configuration before
        // configure overwrites it, so the order of these steps matters.
        HYCLog.info(logTag, "update decoder config:" + config + " to " + configuration);
        if (!config.mAttrs.equals(configuration.mAttrs)) {
            applyAttributes(config.mAttrs);
            configuration.mAttrs.update(config.mAttrs);
        }
        if (needsDecoderReset(config)) {
            this.configure(config);
        }
        // A changed parameter set clears paramsUpdated, so the next offerInputBuffer queues the
        // new set as codec config before the next frame.
        if (!Arrays.equals(configuration.mParameterSet, config.mParameterSet)) {
            this.paramsUpdated = false;
            configuration.update(config);
        }
    }

    /**
     * Reads only the listed keys and ignores others; integer flags count as true when nonzero.
     * colorFormat is written into configuration, where createCodec reads it when it is above 0.
     * Always returns 0.
     */
    private int applyAttributes(HYCAttributes attrs) {
        for (String key : attrs.keys()) {
            switch (key) {
                case "attr_uint32_resetIfSizeChanged":
                    this.resetIfSizeChanged = attrs.getInt(key) != 0;
                    break;
                case "attr_uint32_paramTimeOutMs":
                    this.paramTimeOutMs = attrs.getInt(key);
                    break;
                case "attr_uint64_dequeueTimeOutUs":
                    this.dequeueTimeOutUs = attrs.getLong(key);
                    break;
                case "attr_uint64_renderMinPts":
                    this.renderMinPts = (attrs.getLong(key));
                    break;
                case "attr_uint64_preDrainMaxPts":
                    this.preDrainMaxPts = (attrs.getLong(key));
                    break;
                case "attr_uint32_lowDelayMode":
                    this.lowDelayMode = attrs.getInt(key) != 0;
                    break;
                case "attr_uint32_rotateAngle":
                    this.rotateAngle = attrs.getInt(key);
                    break;
                case "attr_uint32_colorFormat":
                    configuration.mColorFormat = attrs.getInt(key);
                    break;
                default:
                    break;
            }
        }

        HYCLog.info(logTag, "checkAttributes mRenderMinPts:" + renderMinPts + " mPreDrainMaxPts:" + preDrainMaxPts + " mResetDecoderIfSizeChanged:" + resetIfSizeChanged +
                " mLowDelayMode:" + lowDelayMode + " mRotateAngle:" + rotateAngle + " mDequeTimeOutUs:" + dequeueTimeOutUs +
                " mInputExtraDataTimeoutInMs:" + paramTimeOutMs + " mColorFormat:" + configuration.mColorFormat);
        return 0;
    }

    /**
     * Sets hdrOutput only on API 24 and later when both color keys exist, standard equals 6 and
     * transfer exceeds 3; otherwise it is set false. An exception leaves the previous value.
     */
    private void checkOutputHdr(MediaFormat mediaFormat) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (mediaFormat.containsKey(MediaFormat.KEY_COLOR_STANDARD) &&
                        mediaFormat.containsKey(MediaFormat.KEY_COLOR_TRANSFER)) {
                    int standard = mediaFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD);
                    int transfer = mediaFormat.getInteger(MediaFormat.KEY_COLOR_TRANSFER);
                    if (standard == 6 && transfer > 3) {
                        hdrOutput = true;
                        return;
                    }
                }
            }
            hdrOutput = false;
        } catch (Exception ex) {
            HYCLog.error(logTag, "checkOutputIsHDR exception:" + HYCLog.getExceptionString(ex));
        }
    }

    /**
     * configure可重新创建解码器
     */
    public void configure(HYCConfiguration config) {
        HYCLog.info(logTag, "configure decoder config:" + config);
        // Attributes are applied first because createCodec reads lowDelayMode, rotateAngle and the
        // color format they set.
        applyAttributes(config.mAttrs);

        configuration.update(config);

        this.mimeType = codecTypeToMime(config.mCodecType);
        this.mediaFormat = MediaFormat.createVideoFormat(mimeType, config.mWidth, config.mHeight);
        // Drop-frame strategy values of 2 or more let queueFrame count failed non-reference frames
        // as handled.
        this.dropFrames = VideoDecoderCenter.getDropFrameStrategy() >= 2;

        // The old drain thread and codec go before the new codec is created, and paramsUpdated is
        // cleared so the new codec receives the parameter set before its first frame.
        stopAsyncDrain();
        releaseMediaCodec();
        this.paramsUpdated = false;
        createCodec();
        lastOutputTime = lastInputTime = System.currentTimeMillis();
    }

    //创建解码器
    private void createCodec() {
        try {
            // In low delay mode on API 23 and later the operating rate is set to Short.MAX_VALUE;
            // above API 28 a device passing isHuaweiDevice also gets two vendor low-latency keys.
            if (lowDelayMode && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                HYCLog.info(logTag, "Set KEY_OPERATING_RATE MAX");
                mediaFormat.setInteger(MediaFormat.KEY_OPERATING_RATE, Short.MAX_VALUE);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    // 华为设备开启低延迟解码扩展
                    if (isHuaweiDevice()) {
                        mediaFormat.setInteger(
                                "vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-req",
                                1);
                        mediaFormat.setInteger(
                                "vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-rdy",
                                -1);
                        HYCLog.info(logTag, "format enable hisi-ext-low-latency-video-dec");
                    }
                }
            }
            HYCLog.info(logTag, "createMediaCodec mRotateAngle:" + rotateAngle + ", lowDelayMode:" + lowDelayMode + ", version:" + Build.VERSION.SDK_INT);
            // Rotation uses the public key on API 23 and later and the string key before that; 0
            // or negative angles add no key.
            if (rotateAngle > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mediaFormat.setInteger(MediaFormat.KEY_ROTATION, rotateAngle);
                } else {
                    mediaFormat.setInteger("rotation-degrees", rotateAngle);
                }
            }
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && configuration.mColorFormat > 0) {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, configuration.mColorFormat);
            }

            HYCLog.info(logTag, "createMediaCodec type:" + mediaFormat.getString(MediaFormat.KEY_MIME));
            mediaCodec = MediaCodec.createDecoderByType(mediaFormat.getString(MediaFormat.KEY_MIME));
            HYCLog.info(logTag, "createMediaCodec format:" + mediaFormat.toString() + ", manufacturer:" + android.os.Build.MANUFACTURER + ", cpu:" + android.os.Build.HARDWARE);
            // The codec renders to configuration.mSurface; getInputBuffers is cached once here and
            // indexed by offerInputBuffer and updateParameters.
            mediaCodec.configure(mediaFormat, configuration.mSurface, null, 0);
            mediaCodec.start();
            inputBuffers = mediaCodec.getInputBuffers();
            HYCLog.info(logTag, "createMediaCodec success surface:" + configuration.mSurface + ", mediacodec:" + mediaCodec);
        } catch (Exception e) {
            // On any failure the listener hears onError and mediaCodec ends null, so later calls
            // return -1002 or log until configure runs again.
            HYCLog.error(logTag, "createMediaCodec exception occur:" + e);
            if (null != listener) {
                listener.onError(HYCLog.getExceptionString(e), configuration.mCodecType, configuration.mDecoderFlag);
            }

            try {
                // mediaCodec may still be null here if creation itself threw, in which case there
                // is nothing to release.
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } catch (Exception e2) {
                HYCLog.error(logTag, "release MediaCodec exception occur:" + e2);
                if (listener != null) {
                    listener.onError(HYCLog.getExceptionString(e2), configuration.mCodecType, configuration.mDecoderFlag);
                }
            }
            mediaCodec = null;
        }
    }

    /**
     * offer frame to mediacodec input buffer, and drain output
     *
     * @return 帧是否已处理（送入解码器或被丢弃）
     */
    public boolean queueFrame(DecodeFrame frame) {

        // frame.pts is scaled by 1000 into the value passed as timeOutInUs, which becomes the
        // codec timestamp; with drain stopped and no pre-drain the dequeue wait is 0, else 10000
        // microseconds.
        int offerRet = offerInputBuffer(frame.data, frame.size, frame.pts * 1000L, frame.timeStamp,
                stopDrainEnabled && !preDrainEnabled ? 0 : 10000);  //停止drain且未预覆盖解码时不等待

        boolean handled = true;
        if (offerRet != 0) {
            // When input fails and the drop-frame strategy is on, a non-reference frame still
            // counts as handled and only raises skipCount. Any other failed frame returns false so
            // the caller can offer it again.
            if (dropFrames && !H264NalUtil.isReferenceFrame(frame.data)) {
                skipCount++;
            } else {
                handled = false;
            }
        }
        // Low delay mode moves draining to the async thread, started once; otherwise one drain
        // pass runs inline after each offered frame.
        if (lowDelayMode) {
            startAsyncDrain();
        } else {
            drainCodec();
        }
        return handled;
    }

    /**
     * 执行一次drain
     */
    private int drainOutput() {
        // Returns -1002 with no codec, -100 on the end-of-stream flag, 2 after an output format
        // change, -101 when no buffer was ready within dequeueTimeOutUs, -999 on an exception and
        // 0 after a buffer was consumed.
        if (mediaCodec == null) {
            return -1002;
        }
        try {
            int bufferIndex;
            // INFO_OUTPUT_BUFFERS_CHANGED is only logged and dequeue retried, so callers never see
            // it.
            while (true) {
                bufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, dequeueTimeOutUs);

                if (bufferIndex >= 0) {
                    break;
                }
                if (bufferIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    break;
                }
                HYCLog.info(logTag, "INFO_OUTPUT_BUFFERS_CHANGED");
            }

            if (bufferIndex >= 0) {
                //input eos
                if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    HYCLog.info(logTag, "drain BUFFER_FLAG_END_OF_STREAM");
                    return -100;
                }

                if (listener != null) {
                    listener.onFrameOutput(bufferInfo.presentationTimeUs / 1000, configuration.mCodecType, configuration.mDecoderFlag);
                }

                //stats
                outputCount++;
                long outputDelay = System.currentTimeMillis() - lastOutputTime;
                outDelaySum += outputDelay;
                maxOutDelay = Math.max(maxOutDelay, (int) outputDelay);
                lastOutputTime = System.currentTimeMillis();

                //预覆盖解码，丢弃pts小于preDrainMaxPts的帧
                if (preDrainEnabled && stopDrainEnabled) {
                    if (preDrainMaxPts > 0 && isPtsAfter(preDrainMaxPts, bufferInfo.presentationTimeUs / 1000)) {
                        preDrainNum++;
                        mediaCodec.releaseOutputBuffer(bufferIndex, false);
                    } else {
                        //预覆盖解码停止
                        HYCLog.info(logTag, "qatest drain predrain stopped, " + preDrainMaxPts + " <= " + bufferInfo.presentationTimeUs / 1000 + ", mPreDrainNum:" + preDrainNum);
                        preDrainEnabled = false;
                        preDrainMaxPts = 0;
                        mediaCodec.releaseOutputBuffer(bufferIndex, false);
                    }
                }

                // Rendering happens only while drain is not stopped. With drain stopped, a buffer
                // that reaches this point was already released by the pre-drain branch.
                if (!stopDrainEnabled) {
                    // Buffers at or before renderMinPts are released unrendered. With renderMinPts
                    // 1000, pts 1000 gives isPtsAfter(1000, 1000) false and is dropped, while pts
                    // 1040 renders and resets renderMinPts to 0 so later frames skip the check.
                    if (renderMinPts > 0 && !isPtsAfter(bufferInfo.presentationTimeUs / 1000, renderMinPts)) {
                        HYCLog.info(logTag, "mRenderMinPts:" + renderMinPts + " > cur frame pts:" + bufferInfo.presentationTimeUs / 1000);
                        mediaCodec.releaseOutputBuffer(bufferIndex, false);
                    } else {
                        //渲染
                        renderMinPts = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // On API 21 and later the buffer is released with a render timestamp
                            // in nanoseconds, taken from the monotonic System.nanoTime() clock.
                            mediaCodec.releaseOutputBuffer(bufferIndex, System.nanoTime());
                        } else {
                            mediaCodec.releaseOutputBuffer(bufferIndex, true);
                        }
                        this.releaseCount++;
                    }
                }
            } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Format changes are forwarded to the listener and used to refresh hdrOutput;
                // returning 2 makes drainCodec dequeue again at once.
                HYCLog.info(logTag, "output format changed " + mediaCodec.getOutputFormat());
                if (listener != null) {
                    listener.onOutputFormatChanged(configuration.mCodecType, mediaCodec.getOutputFormat());
                }
                checkOutputHdr(mediaCodec.getOutputFormat());
                return 2;
            } else {
                return -101;
            }
            return 0;
        } catch (Exception e) {
            HYCLog.error(logTag, "drain exception occur:" + e);
            if (listener != null) {
                listener.onError(HYCLog.getExceptionString(e), configuration.mCodecType, configuration.mDecoderFlag);
            }
            return -999;
        }
    }

    /**
     * 执行drain，输出格式变化时继续drain
     */
    private void drainCodec() {
        // With drain stopped and no pre-drain nothing is dequeued, so decoded buffers stay in the
        // codec.
        if (stopDrainEnabled && !preDrainEnabled) {
            return;
        }
        int ret;
        do {
            ret = drainOutput();
            processDrainResult(ret);
            // While waiting for the end-of-stream buffer each pass sleeps 15 ms so the async loop
            // does not spin on empty dequeues.
            if (endOfStream) {
                try {
                    Thread.sleep(15);
                } catch (Exception ex) {
                    HYCLog.error(logTag, "drainCodec exception:" + ex);
                }
            }
        } while (ret == 2);
    }

    /**
     * set Predrain enable
     */
    public void setPreDrainEnabled(boolean enable) {
        // Pre-drain can only be turned on while stop-drain is on; otherwise the request is ignored
        // and pre-drain forced off.
        HYCLog.info(logTag, "enableStartPreDrain mimeType:" + mimeType + " mStopDrain enable:" + stopDrainEnabled + " enable:" + enable);
        if (!stopDrainEnabled) {
            preDrainEnabled = false;
            return;
        }
        preDrainEnabled = enable;
    }

    /**
     * Turning stop-drain on cancels any pre-drain; turning it off clears preDrainMaxPts so a later
     * stop-drain pass starts without an old limit.
     */
    public void setStopDrainEnabled(boolean enable) {
        HYCLog.info(logTag, "enableStopDrain mimeType:" + mimeType + " enable:" + enable);
        if (enable) {
            preDrainEnabled = false;
        } else {
            preDrainMaxPts = 0;
        }
        stopDrainEnabled = enable;
    }

    /**
     * Flush failures are reported through onError and do not throw.
     */
    public void flush() {
        if (mediaCodec == null) {
            HYCLog.error(logTag, "mMediaCodec is null");
            return;
        }

        HYCLog.info(logTag, "mediacodec flush mimeType:" + mimeType);
        try {
            mediaCodec.flush();
        } catch (Exception e) {
            HYCLog.error(logTag, "flush exception occur:" + e);
            if (listener != null) {
                listener.onError(HYCLog.getExceptionString(e), configuration.mCodecType, configuration.mDecoderFlag);
            }
        }
    }

    /**
     * Counts outputs since the last getStatsAndReset.
     */
    public int getOutputCount() {
        return this.outputCount;
    }

    /**
     * Averages use integer division and guard zero counts; with 3 inputs and inDelaySum 100 the
     * input average reads 33. Every counter is zeroed after the string is built.
     */
    public String getStatsAndReset() {
        String ret = "in:" + this.inputCount + " out:" + outputCount + " fail:" + failCount + " th:" + skipCount +
                " rel:" + releaseCount + " dalay in avg:" + (inputCount > 0 ? inDelaySum / inputCount : 0) + " max:" + maxInDelay +
                " out avg:" + (outputCount > 0 ? outDelaySum / outputCount : 0) + " max:" + maxOutDelay + " pd:" + preDrainNum;
        this.inputCount = 0;
        this.failCount = 0;
        this.skipCount = 0;
        this.outputCount = 0;
        this.releaseCount = 0;
        this.maxInDelay = 0;
        this.maxOutDelay = 0;
        this.inDelaySum = 0;
        this.outDelaySum = 0;
        this.preDrainNum = 0;
        return ret;
    }

    private String createLogTag() {
        String address = CodecDecoder.this.toString();
        if (address.indexOf("@") >= 0) {
            return address.substring(address.indexOf("@"));
        } else {
            return "@" + hashCode();
        }
    }

    /**
     * 向解码器送入参数集（codec config），送入成功后不再重复送入
     */
    private void updateParameters(byte[] extraData, int timeOutInMs) {

        // Runs before every frame but queues the parameter set only once per codec or parameter
        // change, flagged BUFFER_FLAG_CODEC_CONFIG with timestamp 0; with no free input buffer
        // within 10 ms or a null buffer, paramsUpdated stays false and the next frame retries.
        if (paramsUpdated) {
            return;
        }

        if (mediaCodec == null) {
            HYCLog.error(logTag, "innerUpdateParameters no mMediaCodec");
            return;
        }

        if (extraData == null) {
            HYCLog.error(logTag, "innerUpdateParameters extraData == null");
            return;
        }

        long start = System.currentTimeMillis();

        try {
            int index = mediaCodec.dequeueInputBuffer(10000);
            if (index >= 0) {
                ByteBuffer buf = inputBuffers[index];
                if (buf != null) {
                    ((Buffer) buf).clear();
                    buf.put(extraData);
                    mediaCodec.queueInputBuffer(index, 0, extraData.length, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);

                    paramsUpdated = true;

                    if (listener != null) {
                        // The listener learns the stream format once the parameter set is queued.
                        listener.onParamsUpdated(configuration.mStreamFormat);
                    }

                    HYCLog.info(logTag, "innerUpdateParameters done index:" + index + " len:" + extraData.length);
                    return;
                } else {
                    HYCLog.info(logTag, "innerUpdateParameters buf==null inputBuffers:" + inputBuffers + " index:" + index);
                    inputBuffers = mediaCodec.getInputBuffers();
                    HYCLog.info(logTag, "innerUpdateParameters getInputBuffers:" + inputBuffers);
                }
            } else {
                if (System.currentTimeMillis() - start > timeOutInMs) {
                    HYCLog.error(logTag, "innerUpdateParameters fail timeout");
                    return;
                }
            }
        } catch (Exception e) {
            HYCLog.error(logTag, "innerUpdateParameters exception occur:" + e);
            if (listener != null) {
                listener.onError(HYCLog.getExceptionString(e), configuration.mCodecType, configuration.mDecoderFlag);
            }
        }
    }

    /**
     * Compares Build.MANUFACTURER lowercased against one fixed name; a null or empty value returns
     * false.
     */
    private boolean isHuaweiDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (null != manufacturer && manufacturer.length() > 0) {
            return manufacturer.toLowerCase().equals("huawei");
        }
        return false;
    }

    /**
     * Treats pts1 as later when it is larger, or when pts2 leads by more than Integer.MAX_VALUE.
     * For example pts1 5 and pts2 5 plus 2^31 gives true.
     */
    private boolean isPtsAfter(long pts1, long pts2) {
        return pts1 > pts2 || (pts2 - pts1) > Integer.MAX_VALUE;
    }

    private boolean needsDecoderReset(HYCConfiguration config) {
        // A reset is needed on a codec type change or a switch to a different non-null surface; a
        // null new surface keeps the current one.
        boolean needsReset = (configuration.mCodecType != config.mCodecType ||
                (configuration.mSurface != config.mSurface &&
                        config.mSurface != null));

        // Force full reset when the profile changes between main10 and main
        if (configuration.mCodecType == 201 &&
                configuration.mProfile != config.mProfile) {
            needsReset = true;
            HYCLog.info(logTag, "Video profile changed between main10 and main, need reset decoder");
        }

        // Size changes force a reset only when the resetIfSizeChanged attribute is set.
        if (resetIfSizeChanged) {
            if (configuration.mWidth != config.mWidth || configuration.mHeight != config.mHeight) {
                HYCLog.info(logTag, "Video size changed old(" + configuration.mWidth + ", " + configuration.mHeight + ") new(" + config.mWidth + ", " + config.mHeight + ")");
                needsReset = true;
            }
        }
        return needsReset;
    }

    //通知解码结束
    public int notifyEndOfStream() {

        // Waits up to eosTimeOutUs for an input buffer to carry the end-of-stream flag.
        int signalRet = signalEndOfStream(eosTimeOutUs);

        // After a queued end-of-stream, non-low-delay mode starts the async drain so remaining
        // output is pulled until the codec reports the end; low delay mode already drains there.
        // If signalling fails, the listener hears onEndOfStream at once.
        if (signalRet == 0) {
            endOfStream = true;
            if (!lowDelayMode) {
                startAsyncDrain();
            }
        } else if (listener != null) {
            listener.onEndOfStream(configuration.mCodecType);
        }
        HYCLog.info(logTag, "notifyEOS ret:" + signalRet);
        return signalRet;
    }

    /**
     * @param dequeueTimeoutInUs 等待输入缓冲的超时时间
     * @return 0 成功
     * -1002 codec为null
     * -999 exception
     * -100 dequeue失败
     */
    private int offerInputBuffer(byte[] data, int len, long timeOutInUs, long codecTimeStampInMs, long dequeueTimeoutInUs) {

        if (mediaCodec == null) {
            return -1002;
        }

        try {
            // The parameter set is queued before the frame so the codec has its configuration
            // ahead of the first data.
            updateParameters(configuration.mParameterSet, paramTimeOutMs);

            int inputIndex = mediaCodec.dequeueInputBuffer(dequeueTimeoutInUs);
            if (inputIndex >= 0) {
                ByteBuffer buf = inputBuffers[inputIndex];
                if (buf != null) {
                    ((Buffer) buf).clear();
                    buf.put(data);

                    //华为lowdelaymode
                    if (lowDelayMode && isHuaweiDevice()) {
                        buf.put(endMarkerBytes);
                        len += endMarkerBytes.length;
                    }

                    mediaCodec.queueInputBuffer(inputIndex, 0, len, timeOutInUs, 0);
                    if (listener != null) {
                        listener.onFrameInput(timeOutInUs / 1000, codecTimeStampInMs, len, hdrOutput, configuration.mCodecType, configuration.mDecoderFlag);
                    }

                    //stats
                    inputCount++;
                    long inputDelay = System.currentTimeMillis() - lastInputTime;
                    inDelaySum += inputDelay;
                    maxInDelay = Math.max(maxInDelay, (int) inputDelay);
                    lastInputTime = System.currentTimeMillis();
                    return 0;
                } else {
                    HYCLog.info(logTag, "offer buf==null inputBuffers:" + inputBuffers + " index:" + inputIndex);
                    inputBuffers = mediaCodec.getInputBuffers();
                    HYCLog.info(logTag, "offer getInputBuffers:" + inputBuffers);
                }
            } else {
                // Only dequeue timeouts raise failCount; the null-buffer path above does not.
                failCount++;
            }
            return -100;
        } catch (Exception e) {
            HYCLog.error(logTag, "offer exception occur:" + e);
            if (listener != null) {
                listener.onError(HYCLog.getExceptionString(e), configuration.mCodecType, configuration.mDecoderFlag);
            }
        }
        return -999;
    }

    /**
     * Fixed 16-byte trailer appended after frame data in offerInputBuffer under low delay mode on
     * matching devices.
     */
    private static final byte[] endMarkerBytes = new byte[]{0x00, 0x00, 0x01, 0x1d, 0x00, 0x00, 0x01, 0x1e, 'H', 'S', 'P', 'I', 'C', 'E', 'N', 'D'};

    /**
     * Callbacks from the decoder; onFrameOutput, onOutputFormatChanged, onEndOfStream and onError
     * can arrive on the drain thread when draining runs asynchronously, or on the caller's thread
     * otherwise.
     */
    public interface DecoderListener {

        void onFrameInput(long codecTimeStampInMs, long frameTimeStampInMs, int len, boolean hdrOutput, int codecType, int decoderHandle);

        void onEndOfStream(int codecType);

        void onError(String error, int decodeType, int decodoerHandle);

        void onParamsUpdated(int streamFormat);

        void onFrameOutput(long codecTimeStampInMs, int codecType, int decoderHandle);

        void onOutputFormatChanged(int codecType, MediaFormat mediaFormat);
    }
}
