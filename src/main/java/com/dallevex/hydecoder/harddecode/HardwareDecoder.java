/*
 * Runs hardware video decoding on one worker HandlerThread, which accepts frames from a DataSource
 * listener or from decodeFrame and routes each into a main or duplicate DecoderDataPool by codec
 * type. A self-reposting CMD_DECODE_VIDEO pass moves pooled frames into CodecDecoder instances.
 * Stream config callbacks post CMD_UPDATE_CONFIG, which reconfigures the matching decoder and
 * starts that pass, while a CMD_STAT_DELAY timer every logIntervalMs checks for stalls, slow
 * decoding and pool fullness and reports statistics. In duplicate mode a second decoder for the
 * other codec type runs alongside it. A render-start pts tells one decoder to end its stream, and
 * its end-of-stream callback posts the switch to the other decoder.
 */
package com.dallevex.hydecoder.harddecode;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.hydecoder.HYCStatEvent;
import com.dallevex.hydecoder.HYCodecCore;
import com.dallevex.hydecoder.IDecoder;
import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;
import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCFrame;
import com.dallevex.hydecoder.api.HYCLog;

import app.core.CodecDecoder;
import app.core.DecodeFrame;
import app.core.DecoderDataPool;
import app.core.DecoderStatistic;
import app.core.LruMap2;

public class HardwareDecoder implements IDecoder, DataSource.DataSourceListener {
    public String logTag = "HardwareDecoder";
    /**
     * IDLE once a decode pass found no frame in either pool. Input callbacks post a new pass only
     * when IDLE or pendingStart, so a running loop is not started twice.
     */
    public State state = State.IDLE;
    /**
     * Gates the decode loop and the stats timer. It is set when a configuration is applied, and it
     * is cleared by reset, by decoder errors and by processDecodeError.
     */
    public boolean decoding;
    /**
     * The native handle of statEvent, used both as the event id and as the key registered with
     * HYCodecCore statistics.
     */
    public long statDecodeId;
    /**
     * A single event object that is refilled and resubmitted for every input, output and parameter
     * event.
     */
    public HYCStatEvent statEvent;

    /**
     * Every handle* method runs on this thread through workHandler's callback.
     */
    public HandlerThread workerThread;
    /**
     * Set to null in handleRelease; callers check it for null before posting, so posts after
     * release are skipped.
     */
    public Handler workHandler;
    public final HYCConfiguration configuration;
    /**
     * Static, so a value set through attributes changes the stats interval and the slow-decode
     * window for every instance.
     */
    public static long logIntervalMs = 5000L;

    /**
     * Kept here so that a duplicate decoder created later in handleSetupDupDecoder picks it up.
     */
    public Surface duplicateSurface;
    public final DecoderDataPool dataPool;
    public DecoderDataPool dupDataPool;
    public final CodecDecoder mainDecoder;
    public CodecDecoder dupDecoder;
    public HYCDefine.DecoderListener decoderListener;
    public HYCDefine.FrameInfoListener frameInfoListener;
    public HYCDefine.DuplicateModeListener duplicateModeListener;

    /**
     * Set by handleUpdateConfig so the next incoming frame posts a decode pass even while state is
     * WORKING.
     */
    public boolean pendingStart = false;
    /**
     * True when the stats timer was not rescheduled (after reset or while not decoding);
     * handleUpdateConfig re-arms the timer and clears this.
     */
    public boolean pendingStatDelay = false;
    /**
     * Suppresses the "no output" error for the current stats interval; handleStatisticsTimer
     * clears it at the end of each tick.
     */
    public boolean flushPending = false;  // 添加一个flush是否执行标志
    /**
     * Makes onFrameOutput log the time from lastConfigTime to the first output only once per
     * configuration.
     */
    public boolean decodeDelayLogged = false;

    /**
     * Codec type of the first onVideoConfig; 0 means not yet known, and handleSetupDupDecoder
     * refuses to run until it is set.
     */
    public int defaultCodecType;
    /**
     * The codec type whose stream is being rendered; it is passed to every listener callback and
     * picks which pool the checks read.
     */
    public int currentCodecType;

    /**
     * Frames received in the current stats interval; it is reset by each timer tick and compared
     * against the expected frame count.
     */
    public int frameRecvCount;

    public DataSource dataSource;

    /**
     * Set once the duplicate decoder exists; from then on, routing compares codec types against
     * both configurations.
     */
    public boolean duplicateMode;
    /**
     * The latest render-start pts from onRenderStartPts; handleSwitchDecoder uses it as the render
     * minimum for the decoders.
     */
    public long switchPts;
    /**
     * True while a switch started by onRenderStartPts has not completed; a second render-start in
     * that window resets the decoder instead of starting a new switch.
     */
    public boolean renderStarted;

    public HYCConfiguration dupConfiguration;

    /**
     * Created lazily in handleSetup; it receives input, output-delay and queue samples and gets a
     * final report on release.
     */
    public DecoderStatistic duplicateSink;
    /**
     * A hysteresis flag maintained by checkDataPoolStatus; listeners are notified only when it
     * flips.
     */
    public boolean dataPoolFull = false;
    /**
     * Start of the window used to estimate decoded fps; 0 means the window is not started, and
     * handleUpdateConfig then starts it.
     */
    public long poolCheckStartTime;
    /**
     * Outputs counted by updateDecodeStats since poolCheckStartTime.
     */
    public long poolCheckCount;
    /**
     * Maps an input pts to the wall-clock time it was queued; updateDecodeStats removes the entry
     * on output to compute that frame's delay.
     */
    public LruMap2 frameTimeQueue;

    /**
     * Delay totals since the last handleSetup, behind the avg and max values published in
     * configuration attributes.
     */
    public long totalDecodeCount;
    public long totalDelaySum;
    public long maxDelay;
    public long lastFrameOutputTime;
    public long currentFrameDelay;
    /**
     * Per-interval counters that the stats timer averages for checkDecodeTooSlow and then zeroes.
     */
    public long intervalDecodeCount;
    public long intervalDelaySum;
    public long lastConfigTime;  // 添加最近一次配置时间记录

    /**
     * One callback object is shared by the main and duplicate decoders, so events from either one
     * update the same statistics and report currentCodecType rather than the firing decoder's
     * type.
     */
    public final CodecDecoder.DecoderListener codecCallback = new CodecDecoder.DecoderListener() {

        @Override
        public void onError(final String info, int priCode, int extra) {
            HYCLog.error(logTag, "onDecodeException " + info);
            // Both pools are emptied and decoding is cleared, so the next decode pass does not
            // repost itself and the loop stops until a new config arrives.
            dataPool.clear();
            if (dupDataPool != null) {
                dupDataPool.clear();
            }
            decoding = false;
            if (decoderListener != null) {
                decoderListener.onError(currentCodecType, -999, info);
            }
        }

        @Override
        public void onFrameInput(long pts, long originPts, int size, boolean openHdr, int priCode, int extra) {
            if (frameInfoListener != null) {
                frameInfoListener.onFrameInputted(currentCodecType, pts, originPts);
            }

            // The queue time is stored by pts so that onFrameOutput for the same pts can compute
            // the input-to-output delay.
            long fillTime = System.currentTimeMillis();
            frameTimeQueue.put(pts, fillTime);

            // Input events use type 3. The long pts and millisecond timestamp are cast to int,
            // which keeps only their low 32 bits.
            statEvent.setEventType(3);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.frameType, 0);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.size, size);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.nalType, 0);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.pts, (int) pts);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.timestamp, (int) System.currentTimeMillis());
            statEvent.setLong(HYCStatEvent.AttributeKeys.streamId, dataSource.getStreamId());
            statEvent.setInt32(HYCStatEvent.AttributeKeys.openHdr, openHdr ? 1 : 0);
            HYCodecCore.getInstance().addStatEvent(statEvent);
        }

        @Override
        public void onFrameOutput(long pts, int priCode, int extra) {
            // Logs the delay from configuration to first output plus the decoder stats; the flag
            // is cleared again by handleSetup, handleReset and configure.
            if (!decodeDelayLogged) {
                HYCLog.info(logTag, "decode delay:" + (System.currentTimeMillis() - lastConfigTime) + ":" + mainDecoder.getStatsAndReset());
                decodeDelayLogged = true;
            }

            if (frameInfoListener != null) {
                frameInfoListener.onFrameOutputted(currentCodecType, pts);
            }

            // Runs before the duplicateSink call so that currentFrameDelay holds this frame's
            // value when it is recorded.
            updateDecodeStats(pts);

            if (duplicateSink != null) {
                duplicateSink.recordOutput(currentFrameDelay);  // 传递延时信息
            }

            statEvent.setEventType(4);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.status, 0);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.pts, (int) pts);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.timestamp, (int) System.currentTimeMillis());
            statEvent.setLong(HYCStatEvent.AttributeKeys.streamId, dataSource.getStreamId());
            HYCodecCore.getInstance().addStatEvent(statEvent);
        }

        @Override
        public void onParamsUpdated(int codecType) {
            // Width, height and video type come from the main configuration, while the codecType
            // argument is reported as streamFormat.
            statEvent.setEventType(1);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.status, 0);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.fps, 0);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.videoType, configuration.mCodecType);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.hardware, 1);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.refs, 0);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.width, configuration.mWidth);
            statEvent.setInt32(HYCStatEvent.AttributeKeys.height, configuration.mHeight);
            statEvent.setLong(HYCStatEvent.AttributeKeys.streamId, dataSource.getStreamId());
            statEvent.setInt32(HYCStatEvent.AttributeKeys.streamFormat, codecType);
            HYCodecCore.getInstance().addStatEvent(statEvent);
        }

        @Override
        public void onOutputFormatChanged(int type, MediaFormat mediaFormat) {
            if (decoderListener != null) {
                decoderListener.onOutputFormatChanged(type, mediaFormat);
            }
        }

        @Override
        public void onEndOfStream(int type) {
            // This is the second half of a duplicate-mode switch: handleStartSwitch asked this
            // decoder to end its stream, and the switch itself now runs on the worker with the
            // ended decoder's type.
            HYCLog.info(logTag, "onDecodeEndOfStream " + type);
            if (workHandler != null) {
                workHandler.sendMessage(workHandler.obtainMessage(CMD_SWITCH_DECODER, type));
            }
        }
    };

    /**
     * Starts the worker first, so that workHandler exists before any attribute or config call. The
     * DataSource begins with stream id -1 and gets no listener until a different unique id arrives
     * through attributes.
     */
    public HardwareDecoder(int codecType, int gpuType) {
        logTag += getObjectIdSuffix();
        setupWorker();
        dataSource = new DataSource(-1);

        configuration = new HYCConfiguration();
        configuration.mCodecType = codecType;
        dataPool = new DecoderDataPool();
        mainDecoder = new CodecDecoder(codecCallback);
        frameTimeQueue = new LruMap2(120);

        // The native handle of the new event becomes its own event id and the statistics key
        // removed again in handleRelease.
        statEvent = new HYCStatEvent(0L, 1);
        statDecodeId = statEvent.getNativeHandle();
        statEvent.setEventId(statDecodeId);
        HYCodecCore.getInstance().addStatistics(statDecodeId, 2);

        HYCLog.info(logTag, "HardwareDecoder construct, statDecodeID:" + statDecodeId + ", decoder:" + this + ", codecdecoder:" + mainDecoder  + ", data pool:" + dataPool);
    }

    /**
     * Applies each recognised key in turn and ignores unknown keys; res is never changed, so the
     * result is 0 in every case.
     */
    public final int applyAttributes(HYCAttributes attr) {
        int res = 0;
        for (String key : attr.keys()) {
            switch (key) {
                case "attr_obj_duplicateSurface": {
                    // The surface is stored first, then the worker is asked to reconfigure an
                    // existing duplicate decoder with it.
                    duplicateSurface = (Surface)attr.getObject(key);
                    if (workHandler != null) {
                        workHandler.sendEmptyMessage(CMD_DUPLICATE_SURFACE);
                    }
                }
                break;

                case "attr_uint32_enableDump": {
                    // These two keys change VideoDecoderCenter settings, which are static calls
                    // and not tied to this instance.
                    VideoDecoderCenter.setEnableDump(attr.getInt(key) == 0 ? false : true);
                }
                break;

                case "attr_uint32_dropFrameStrategy": {
                    VideoDecoderCenter.setDropFrameStrategy(attr.getInt(key));
                }break;
                case "attr_uint64_uniqueID": {
                    // When the id matches the current one nothing restarts, so an id equal to the
                    // initial -1 leaves the source without this listener.
                    long streamId = attr.getLong(key);
                    if (dataSource == null) {
                        dataSource = new DataSource(streamId);
                    }

                    if (dataSource.getStreamId() != streamId) {
                        // The source is stopped before its id changes and started again
                        // afterwards; only then is this object attached as listener.
                        dataSource.stop();
                        dataSource.setStreamId(streamId);
                        dataSource.start();
                        dataSource.setListener(this);
                    }
                    HYCLog.info(logTag, "decoder update streamId:" + streamId);
                }
                break;

                case "attr_uint32_logIntervalMs": {
                    // Non-positive values are ignored, so the interval cannot become 0 and turn
                    // the stats timer into a tight loop.
                    if (attr.getInt(key) > 0) {
                        logIntervalMs = attr.getInt(key);
                    }
                }
                break;

                case "attr_uint32_duplicateMode": {
                    // Only a non-zero value acts, by posting duplicate-decoder setup; zero does
                    // not turn duplicate mode off.
                    if (attr.getInt(key) != 0) {
                        if (workHandler != null) {
                            workHandler.sendEmptyMessage(CMD_SETUP_DUP_DECODER);
                        }
                    }
                }break;

                case "attr_uint32_enableFlush": {
                    if (attr.getInt(key) != 0) {
                        if (dataSource != null) {
                            // Asks the data source to flush the stream of currentCodecType, with 0
                            // as the second argument.
                            dataSource.flush(currentCodecType, 0);
                        }
                    }
                }
                break;
            }
        }
        return res;
    }

    /**
     * Judges buffering only for the pool feeding the stream currently shown; if currentCodecType
     * matches neither configuration, it returns without any change.
     */
    public final void checkDataPoolStatus() {
        // 使用当前正在解码的码流的data pool 进行判断
        DecoderDataPool dataPool = null;
        if (configuration.mCodecType == currentCodecType) {
            dataPool = this.dataPool;
        } else if (dupDecoder != null) {
            if (dupConfiguration != null && dupConfiguration.mCodecType == currentCodecType) {
                dataPool = dupDataPool;
            }
        }

        if (dataPool == null) {
            return;
        }

        boolean oldPoolFull = dataPoolFull;

        // Hysteresis: full is set at 80% of the limit and cleared only below 10% (at least 1).
        // With a limit of 30 it turns full at 24 queued and clears below 3; with a limit of 5 it
        // turns full at 4 and clears only at 0.
        int queuedCount = dataPool.getQueuedCount();
        int poolSize = dataPool.getPoolLimit();

        // 缓冲区判断
        if (dataPoolFull && queuedCount < Math.max(poolSize * 0.1, 1)) {
            dataPoolFull = false;
        } else if (!dataPoolFull && queuedCount >= poolSize * 0.8) {
            dataPoolFull = true;
        }

        // 状态改变时通知
        if (oldPoolFull != dataPoolFull) {
            if (decoderListener != null) {
                // Decoded fps is outputs in the window times 1000 over the elapsed ms, clamped to
                // 10..500; for example 45 outputs in 1500 ms gives 30, and a 0 ms window gives
                // 500.
                long delta = System.currentTimeMillis() - poolCheckStartTime;
                int fps = (int) (delta > 0 ? poolCheckCount * 1000 / delta : 500);
                fps = Math.min(fps, 500);
                fps = Math.max(fps, 10);
                decoderListener.onDecoderBufferStatus(currentCodecType, 0, fps, configuration.mFps, dataPoolFull);
                HYCLog.info(logTag, "checkDataPoolStatus interval:" + delta + ", cnt:" + poolCheckCount + ", decodedFps:" + fps + " codecType:" + currentCodecType +", dataPoolFull:" + dataPoolFull + ", queueSize:" + dataPool.getQueuedCount() + ", max poolSize:" + poolSize);
            }
        }
        long now = System.currentTimeMillis();
        // The window restarts once it is more than a second old, so fps reflects roughly the last
        // second of outputs.
        if (poolCheckStartTime + 1000 < now) {
            poolCheckStartTime = now;
            poolCheckCount = 0;
        }
    }

    public final void checkDecodeTooSlow(long avgDelay) {
        // The check runs only if the frames received this interval are 0.8 to 1.3 times the
        // expected count; at 25 fps and 5000 ms that is 100 to 162.5 frames, so stalled or bursty
        // input is skipped.
        HYCLog.info(logTag, "checkDecodeTooSlow avgDelay:" + avgDelay + " codecType:" + currentCodecType);
        // 根据当前解码实例选择对应的代码配置和解码池
        // 只在收帧数处于配置帧率的0.8~1.3倍之间时判断
        if (configuration.mCodecType == currentCodecType
                && frameRecvCount >= configuration.mFps * 0.8 * logIntervalMs / 1000.0
                && frameRecvCount <= configuration.mFps * 1.3 * logIntervalMs / 1000.0) {
            // fps times the average delay above 1000 means one frame's delay exceeds the frame
            // period. For example, 25 fps with a 50 ms average gives 1250, and the reported
            // achievable rate is 1000/50 = 20.
            if (configuration.mFps * avgDelay > 1000) {
                // Queued, thrown-away and dropped frames are summed, so decoding is called too
                // slow only when the backlog also passes the VideoDecoderCenter threshold.
                long sumQueueSize = dataPool.getQueuedCount() + dataPool.getThrowAwayCount() + dataPool.getDropCount();
                if (sumQueueSize  > VideoDecoderCenter.getDataPoolThreshold()) {
                    HYCLog.info(logTag, "checkDecodeTooSlow poolSize:" + dataPool.getWorkQueueSize() + " queueSize:" + dataPool.getQueuedCount() + " dropB:" + dataPool.getThrowAwayCount() + " realDrop:" + dataPool.getDropCount() + " threshold:" + VideoDecoderCenter.getDataPoolThreshold());
                    if (decoderListener != null) {
                        decoderListener.onDecodeTooSlow(currentCodecType, (int)(1000 / avgDelay), configuration.mFps);
                    }
                }
            }
        } else if (dupDecoder != null && dupConfiguration.mCodecType == currentCodecType) {
            if (frameRecvCount >= dupConfiguration.mFps * 0.8 * logIntervalMs / 1000.0
                && (frameRecvCount <= dupConfiguration.mFps * 1.3 * logIntervalMs / 1000.0)) {
                if (dupConfiguration.mFps * avgDelay > 1000) {
                    long sumQueueSize = dupDataPool.getQueuedCount() + dupDataPool.getThrowAwayCount() + dupDataPool.getDropCount();
                    if (sumQueueSize > VideoDecoderCenter.getDataPoolThreshold()) {
                        HYCLog.info(logTag, "checkDecodeTooSlow poolSize:" + dupDataPool.getWorkQueueSize() + " queueSize:" + dupDataPool.getQueuedCount() + " dropB:" + dupDataPool.getThrowAwayCount() + " realDrop:" + dupDataPool.getDropCount() + " threshold:" + VideoDecoderCenter.getDataPoolThreshold());
                        if (decoderListener != null) {
                            decoderListener.onDecodeTooSlow(currentCodecType, (int)(1000 / avgDelay), dupConfiguration.mFps);
                        }
                    }
                }
            }
        }
    }

    /**
     * Performs one pass: takes at most one frame from each pool and hands it to that pool's
     * decoder, and a frame is released back to its pool only when queueFrame returns true.
     */
    public final void handleDecodeVideo() {
        final DecodeFrame frame = dataPool.acquireFrameSync();
        if (frame != null && frame.data != null) {
            if (mainDecoder.queueFrame(frame)) {
                dataPool.releaseFrame(frame);
            }
        }

        DecodeFrame backFrame = null;
        if (dupDataPool != null && dupDecoder != null) {
            backFrame = dupDataPool.acquireFrameSync();
            if (backFrame != null && backFrame.data != null) {
                if (dupDecoder.queueFrame(backFrame)) {
                    dupDataPool.releaseFrame(backFrame);
                }
            }
        }

        // The loop keeps itself alive by reposting while decoding and while either pool produced a
        // frame; once both are empty, state goes IDLE and the next input callback restarts it.
        if (decoding) {
            if (frame == null && backFrame == null) {
                state = State.IDLE;
            } else {
                state = State.WORKING;
                workHandler.sendEmptyMessage(CMD_DECODE_VIDEO);
            }
        } else {
            HYCLog.info(logTag, "handleDecodeVideo stop loop");
        }

        if (duplicateSink != null) {
            // Samples the pool of the stream being shown: the duplicate pool when duplicate mode
            // shows the other codec type, otherwise the main pool.
            if (duplicateMode && currentCodecType != configuration.mCodecType) {
                if (currentCodecType == dupConfiguration.mCodecType && dupDataPool != null) {
                    // 备用解码流程 使用后台队列更新统计信息
                    duplicateSink.sampleQueue(dupDataPool.getDropCount(), dupDataPool.getThrowAwayCount(), dupDataPool.getQueuedCount());
                }
            } else {
                duplicateSink.sampleQueue(dataPool.getDropCount(), dataPool.getThrowAwayCount(), dataPool.getQueuedCount());
            }

            // When the sink reports that it reset, both pools' counters are zeroed so the next
            // samples start fresh.
            boolean reset = duplicateSink.report(false);
            if (reset) {
                if (dataPool != null) {
                    dataPool.resetCounters();
                }
                if (dupDataPool != null) {
                    dupDataPool.resetCounters();
                }
            }
        }

        checkDataPoolStatus();
    }

    /**
     * Stops decoding without releasing the codecs. Cancelling the timer and setting
     * pendingStatDelay makes the next handleUpdateConfig re-arm the statistics.
     */
    public final void handleReset() {
        HYCLog.info(logTag, "handleReset decoder");
        dataPool.clear();
        decoding = false;
        decodeDelayLogged = false;

        pendingStatDelay = true;
        workHandler.removeMessages(CMD_STAT_DELAY);

        mainDecoder.resetAsyncDrain();
        if (dupDataPool != null) {
            dupDataPool.clear();
        }

        if (dupDecoder != null) {
            dupDecoder.resetAsyncDrain();
        }

        // 重置检测池状态
        this.poolCheckCount = 0;
        // Zeroing the start time makes handleUpdateConfig begin a new fps window.
        this.poolCheckStartTime = 0;
        this.dataPoolFull = false;
    }

    /**
     * Releases both codecs and empties both pools but keeps the worker thread and the listeners.
     */
    public final void handleVideoClose(){
        HYCLog.info(logTag, "handleVideoClose");
        mainDecoder.release();
        dataPool.clear();
        if (dupDecoder != null) {
            dupDecoder.release();
        }
        if (dupDataPool != null) {
            dupDataPool.clear();
        }

        this.dataPoolFull = false;
        this.poolCheckCount = 0;
        this.poolCheckStartTime = 0;
    }

    /**
     * Final teardown on the worker: statistics are unregistered before the native event is
     * destroyed, and pending messages are removed before the thread quits. Nulling workHandler
     * makes later configure return -1002.
     */
    public final void handleRelease() {
        HYCLog.info(logTag, "handleRelease decoder");
        frameTimeQueue.clear();
        frameTimeQueue = null;

        HYCodecCore.getInstance().removeStatistics(statDecodeId);
        if (statEvent.getNativeHandle() != 0) {
            statEvent.destroy();
        }

        dataPool.clear();
        mainDecoder.release();

        if (dupDecoder != null) {
            dupDecoder.release();
        }

        if (dupDataPool != null) {
            dupDataPool.clear();
        }

        if (duplicateSink != null) {
            // Passes true for the final report before the sink is dropped.
            duplicateSink.report(true);
            duplicateSink = null;
        }

        workHandler.removeCallbacksAndMessages(null);
        workerThread.setUncaughtExceptionHandler(null);
        workerThread.quit();
        workHandler = null;
        decoderListener = null;
        frameInfoListener = null;
        duplicateModeListener = null;
    }

    public final void handleSetup(HYCConfiguration config) {
        HYCLog.info(logTag, "handleSetup decoder");
        // Applies the configuration to the main decoder and merges it into the main configuration.
        mainDecoder.configure(config);
        
        // 如果HYCConfiguration中已经包含了parameterSet数据，则立即开始解码
        if (config.mParameterSet != null) {
            // Without a parameter set, decoding stays off until onVideoConfig delivers one through
            // handleUpdateConfig.
            decoding = true;
            lastConfigTime = System.currentTimeMillis();  // 记录配置完成的时间
        }
        
        configuration.update(config);

        // 重置状态
        decodeDelayLogged = false;
        // Per-configuration counters restart, so delay averages and the no-output check are
        // measured only from this setup on.
        frameRecvCount = 0;
        totalDecodeCount = 0;
        totalDelaySum = 0;
        lastFrameOutputTime = 0;
        maxDelay = 0;
        intervalDecodeCount = 0;
        intervalDelaySum = 0;

        if (duplicateSink == null) {
            // The sink is created once and reused across later setups; it takes the listener known
            // at this point.
            duplicateSink = new DecoderStatistic(decoderListener);
        }

        // Removing a pending timer before posting a new one keeps exactly one stats timer pending.
        workHandler.removeMessages(CMD_STAT_DELAY);
        pendingStatDelay = false;
        workHandler.sendEmptyMessageDelayed(CMD_STAT_DELAY, logIntervalMs);
    }

    /**
     * Routes a stream configuration to its decoder. In duplicate mode a config whose type is
     * neither configuration's type changes nothing here apart from the shared flags below.
     */
    public final void handleUpdateConfig(HYCConfiguration config) {
        HYCLog.info(logTag, "handleUpdateConfig:" + config + " mIsDuplicateMode:" + duplicateMode + " main:" + configuration.mCodecType);

        if (duplicateMode && config.mCodecType != configuration.mCodecType) {
            if (config.mCodecType == dupConfiguration.mCodecType) {
                if (dupDecoder != null) {
                    dupDecoder.resetAsyncDrain();
                    dupDecoder.updateConfiguration(config);
                }
                dupConfiguration.update(config);
            }
        } else {
            // The async drain is reset before the configuration is updated, for the main decoder
            // as well as the duplicate.
            mainDecoder.resetAsyncDrain();
            mainDecoder.updateConfiguration(config);
            configuration.update(config);
        }

        // In duplicate mode a config for the hidden stream neither changes currentCodecType nor
        // notifies the listener.
        if (!duplicateMode || currentCodecType == config.mCodecType) {
            currentCodecType = config.mCodecType;
            // 更新时，只在当前正在使用的视频类型发生修改时才回调通知
            if (decoderListener != null) {
                decoderListener.onConfigUpdated(currentCodecType, config.mWidth, config.mHeight);
            }
        }

        // pendingStart makes the next frame post a decode pass even if the loop is already marked
        // WORKING.
        pendingStart = true;
        if (!decoding) {
            decoding = true;
            HYCLog.info(logTag, "start decoding:" + configuration);
            workHandler.sendEmptyMessage(CMD_DECODE_VIDEO);
        }

        if (pendingStatDelay) {
            workHandler.sendEmptyMessageDelayed(CMD_STAT_DELAY, logIntervalMs);
            pendingStatDelay = false;
        }

        // Starts the fps window only if reset or close zeroed it, so repeated configs do not
        // restart a running window.
        if (poolCheckStartTime == 0) {
            poolCheckCount = 0;
            poolCheckStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Flushes the decoder that owns codecType, using the same routing as handleUpdateConfig.
     */
    public final void handleDecoderFlush(int codecType) {
        HYCLog.info(logTag, "handleDecoderFlush codec:" + codecType);
        if (duplicateMode && codecType != configuration.mCodecType) {
            if (codecType == dupConfiguration.mCodecType) {
                if (dupDecoder != null) {
                    dupDecoder.flush();
                }
            }
        } else {
            mainDecoder.flush();
        }

        // Marks the interval as flushed so the next stats tick does not report "Decoder No
        // Output".
        flushPending = true;
        checkDataPoolStatus();
    }

    /**
     * Both decoders receive the same render minimum pts, since the caller does not say which
     * stream it applies to.
     */
    public final void handleSetRenderMinPts(Long renderMinPts) {
        HYCLog.info(logTag, "handleSetRenderMinPts pts:" + renderMinPts);
        // 设置decoder 渲染起始pts
        mainDecoder.setAttributes(new HYCAttributes().setLong("attr_uint64_renderMinPts", renderMinPts));
        if (dupDecoder != null) {
            dupDecoder.setAttributes(new HYCAttributes().setLong("attr_uint64_renderMinPts", renderMinPts));
        }

        checkDataPoolStatus();
    }

    /**
     * codecType is the stream that reached render start. The decoder of the other type is told to
     * end its stream, and its end-of-stream callback later posts CMD_SWITCH_DECODER.
     */
    public final void handleStartSwitch(int codecType) {
        HYCLog.info(logTag, "handleStartSwitch codecType:" + codecType + ", pts:" + switchPts + ", isDuplicateMode:" + duplicateMode);
        // 通知另一路解码器结束当前流
        if (duplicateMode) {
            if (codecType == configuration.mCodecType) {
                if (dupDecoder != null) {
                    dupDecoder.notifyEndOfStream();
                }
            } else if (codecType == dupConfiguration.mCodecType) {
                if (mainDecoder != null) {
                    mainDecoder.notifyEndOfStream();
                }
            }
        }
    }

    /**
     * codecType is the decoder that just ended its stream. It is cleared, flushed, set to stop
     * draining and given switchPts as render minimum, while the other decoder keeps draining from
     * switchPts - 1; with switchPts 5000 those are 5000 and 4999.
     */
    public final void handleSwitchDecoder(int codecType) {
        HYCLog.info(logTag, "handleSwitchDecoder codecType:" + codecType + ", pts:" + switchPts + ", isDuplicateMode:" + duplicateMode);
        if(duplicateMode) {
            if (codecType == dupConfiguration.mCodecType ) {
                if (dupDecoder != null) {
                    dupDataPool.clear();
                    dupDecoder.resetAsyncDrain();
                    dupDecoder.flush();
                    dupDecoder.setStopDrainEnabled(true);
                    dupDecoder.setAttributes(new HYCAttributes().setLong("attr_uint64_renderMinPts", switchPts));
                }

                mainDecoder.setStopDrainEnabled(false);
                mainDecoder.setAttributes(new HYCAttributes().setLong("attr_uint64_renderMinPts", switchPts - 1));
                currentCodecType = configuration.mCodecType;
                if(duplicateModeListener != null) {
                    duplicateModeListener.onDuplicateSwitchStart(currentCodecType, configuration.mWidth, configuration.mHeight);
                }
            } else if (codecType == configuration.mCodecType) {
                if (mainDecoder != null) {
                    dataPool.clear();
                    mainDecoder.resetAsyncDrain();
                    mainDecoder.flush();
                    mainDecoder.setStopDrainEnabled(true);
                    mainDecoder.setAttributes(new HYCAttributes().setLong("attr_uint64_renderMinPts", switchPts));
                }
                dupDecoder.setStopDrainEnabled(false);
                dupDecoder.setAttributes(new HYCAttributes().setLong("attr_uint64_renderMinPts", switchPts - 1));

                currentCodecType = dupConfiguration.mCodecType;
                if(duplicateModeListener != null) {
                    duplicateModeListener.onDuplicateSwitchStart(currentCodecType, dupConfiguration.mWidth, dupConfiguration.mHeight);
                }
            }

            // Clearing this lets the next render-start pts begin a new switch instead of resetting
            // the decoder.
            renderStarted = false;
        }

        checkDataPoolStatus();
    }

    /**
     * Posted when a second render-start arrives mid-switch: it flushes the named decoder and turns
     * stop-drain off, and then clears renderStarted.
     */
    public final void handleResetDecoder(int codecType) {
        HYCLog.info(logTag, "handleResetDecoder codecType:" + codecType + ", isRenderStart:" + renderStarted);
        if (duplicateMode) {
            if (codecType == dupConfiguration.mCodecType) {
                if (dupDecoder != null) {
                    dupDecoder.resetAsyncDrain();
                    dupDecoder.flush();
                    dupDecoder.setStopDrainEnabled(false);
                }
            } else if (codecType == configuration.mCodecType) {
                if(mainDecoder != null) {
                    mainDecoder.resetAsyncDrain();
                    mainDecoder.flush();
                    mainDecoder.setStopDrainEnabled(false);
                }
            }

            renderStarted = false;
        }
    }

    public final void handleDuplicateSurface() {
        HYCLog.info(logTag, "handleDuplicateSurface surface:" + duplicateSurface);
        if (dupDecoder != null) {
            // The surface is used only if the duplicate decoder already exists; otherwise
            // handleSetupDupDecoder applies it on creation.
            dupConfiguration.mSurface = duplicateSurface;
            dupDecoder.configure(dupConfiguration);
        }
    }

    /**
     * Runs every logIntervalMs while decoding. It reports an error when neither decoder produced
     * output although more than 10 frames arrived and no flush happened this interval.
     */
    public final void handleStatisticsTimer() {
        if (mainDecoder != null && mainDecoder.getOutputCount() == 0) {
            if ((dupDecoder == null || dupDecoder.getOutputCount() == 0) && !flushPending && frameRecvCount > 10) {
                HYCLog.info(logTag, "decoder no output for :" + logIntervalMs);
                processDecodeError(-103, "Decoder No Output");
            }
        }

        // 1、检查数据池状态
        checkDataPoolStatus();

        // 2、检测是否解码过慢
        if (intervalDecodeCount > 0) {
            // Average per-frame delay for this interval; for example, 10 outputs totalling 400 ms
            // gives 40 ms.
            long avgDelay = intervalDelaySum / intervalDecodeCount;
            checkDecodeTooSlow(avgDelay);
        }

        // 3、获取统计信息
        String ret1 = "";
        // Reading the stats also resets them in each decoder, so every report covers one interval.
        if (mainDecoder != null) {
            ret1 = mainDecoder.getStatsAndReset();
        }

        // The "null" text marks the absence of a duplicate decoder in the report.
        String ret2 = "null";
        if (dupDecoder != null) {
            ret2 = dupDecoder.getStatsAndReset();
        }

        String ret3 = "";
        if (totalDelaySum > 0 && totalDecodeCount > 0) {
            ret3 = "totalCnt:" + totalDecodeCount + " avg:" + totalDelaySum / totalDecodeCount + " max:" + maxDelay;
        }

        String info = "decode recv:" + frameRecvCount + " main [" + ret1 + "] back [" + ret2 + "] delay [" + ret3 + "] continue [" + decoding + "]";
        if (decoderListener != null) {
            decoderListener.onStatisticResult(currentCodecType, info);
        }

        frameRecvCount = 0;
        intervalDecodeCount = 0;
        intervalDelaySum = 0;

        flushPending = false;

        // 4、设置下一次触发间隔
        if (decoding) {
            // Reschedules only while decoding; otherwise pendingStatDelay lets the next config
            // restart the timer.
            workHandler.sendEmptyMessageDelayed(CMD_STAT_DELAY, logIntervalMs);
        } else {
            pendingStatDelay = true;
        }
    }

    /**
     * Stops the loop and empties both pools before telling the listener, so no frame queued before
     * the error is decoded afterwards.
     */
    public final void processDecodeError(int code, String info) {
        HYCLog.info(logTag, "processDecodeError");
        dataPool.clear();
        decoding = false;
        if (dupDataPool != null) {
            dupDataPool.clear();
        }
        if (decoderListener != null) {
            decoderListener.onError(currentCodecType, code, info);
        }
    }

    public final void setupWorker() {
        HYCLog.info(logTag, "setupWorker");
        // The thread is named "HardwareDecoder" and created with priority -19.
        workerThread = new HandlerThread("HardwareDecoder", -19);
        workerThread.start();
        // An uncaught throwable on the worker is logged and reported to the listener with code
        // -999.
        workerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                HYCLog.info(logTag, "decoder thread uncaughtException :: " + e.getMessage());
                // A throwable that is not an Exception, such as an Error, is wrapped in one.
                HYCLog.error(logTag, HYCLog.getExceptionString(asException(e)));
                if (decoderListener != null) {
                    decoderListener.onError(currentCodecType, -999, HYCLog.getExceptionString(asException(e)));
                }
            }
        });
        // Dispatches every command to its handle* method; the callback returns true for every
        // message, known or not.
        workHandler = new Handler(workerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case CMD_SETUP:
                        handleSetup((HYCConfiguration) msg.obj);
                        break;
                    case CMD_STAT_DELAY:
                        handleStatisticsTimer();
                        break;
                    case CMD_UPDATE_CONFIG:
                        handleUpdateConfig((HYCConfiguration) msg.obj);
                        break;
                    case CMD_DECODE_VIDEO:
                        handleDecodeVideo();
                        break;
                    case CMD_RESET:
                        handleReset();
                        break;
                    case CMD_CLOSE_VIDEO:
                        handleVideoClose();
                        break;
                    case CMD_DECODER_FLUSH:
                        handleDecoderFlush((int) msg.obj);
                        break;
                    case CMD_RELEASE:
                        handleRelease();
                        break;
                    case CMD_SET_RENDERMINPTS:
                        handleSetRenderMinPts((Long) msg.obj);
                        break;
                    case CMD_SETUP_DUP_DECODER:
                        handleSetupDupDecoder();
                        break;
                    case CMD_START_SWITCH:
                        handleStartSwitch((int) msg.obj);
                        break;
                    case CMD_SWITCH_DECODER:
                        handleSwitchDecoder((int) msg.obj);
                        break;
                    case CMD_RESET_DECODER:
                        handleResetDecoder((int) msg.obj);
                        break;
                    case CMD_DUPLICATE_SURFACE:
                        handleDuplicateSurface();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Wraps any Throwable that is not an Exception, so the logging helper always receives an
     * Exception.
     */
    private static Exception asException(Throwable e) {
        return e instanceof Exception ? (Exception) e : new Exception(e);
    }

    public String getObjectIdSuffix() {
        String text = "" + this;
        int index = text.indexOf("@");
        return index >= 0 ? text.substring(index) : "@" + hashCode();
    }

    //======================================================================================================================
    //                      Interface
    //======================================================================================================================
    @Override
    public int configure(HYCConfiguration config, HYCDefine.DecoderListener listener) {
        // Runs setup inline when called on the worker looper, which keeps the order of handlers
        // intact; any other thread posts CMD_SETUP. It returns -1002 once release has cleared
        // workHandler.
        HYCLog.info(logTag, "config decoder configure=" + config + " DecoderListener=" + listener + "," +
                " current looper:" + Looper.myLooper() + ", work looper:" + (workHandler == null ? "null" : workHandler.getLooper()));
        decoderListener = listener;
        decodeDelayLogged = false;
        if (workHandler != null) {
            if (workHandler.getLooper() == Looper.myLooper()) {
                handleSetup(config);
            } else {
                Message message = workHandler.obtainMessage(CMD_SETUP, config);
                workHandler.sendMessage(message);
            }
            return 0;
        } else {
            return -1002;
        }
    }

    /**
     * Posts release only while the thread is alive. The data source is stopped on the calling
     * thread at once, before the release message is handled.
     */
    @Override
    public int destroy() {
        HYCLog.info(logTag, "destroy hardware decoder:" + this);
        if (workerThread.isAlive()) {
            workHandler.sendEmptyMessage(CMD_RELEASE);
        }

        if (dataSource != null) {
            dataSource.stop();
        }
        return 0;
    }

    /**
     * Work is asynchronous: the reset happens on the worker after previously queued messages.
     */
    @Override
    public int reset() {
        HYCLog.info(logTag, "reset mConfiguration=" + configuration);
        if (workHandler != null) {
            workHandler.sendEmptyMessage(CMD_RESET);
        }
        return 0;
    }

    /**
     * Returns a clone, so callers cannot change the live attributes that updateDecodeStats writes.
     */
    @Override
    public HYCAttributes getOpt() {
        return configuration.mAttrs.clone();
    }

    /**
     * Rejects null with -1001. Attributes equal to the current ones are skipped; otherwise they
     * are applied locally, forwarded to both decoders and merged into the configuration.
     */
    @Override
    public int setOpt(HYCAttributes attr) {
        if (attr == null) {
            HYCLog.error(logTag, "setOpt attr==null");
            return -1001;
        }
        HYCLog.info(logTag, "setOpt attr=" + attr);
        if (!attr.equals(configuration.mAttrs)) {
            applyAttributes(attr);
            if(mainDecoder != null) {
                mainDecoder.setAttributes(attr);
            }
            if (dupDecoder != null) {
                dupDecoder.setAttributes(attr);
            }

            configuration.mAttrs.update(attr);
            HYCLog.info(logTag, "checkAttributes changed=" + configuration);
        } else {
            HYCLog.info(logTag, "checkAttributes nothing changed");
        }

        return 0;
    }

    @Override
    public int setDecoderListener(HYCDefine.DecoderListener listener) {
        HYCLog.info(logTag, "setFrameListener listener=" + listener);
        decoderListener = listener;
        return 0;
    }

    @Override
    public int setFrameInfoListener(HYCDefine.FrameInfoListener listener) {
        HYCLog.info(logTag, "setFrameListener listener=" + listener);
        frameInfoListener = listener;
        return 0;
    }

    @Override
    public int setDuplicateModeListener(HYCDefine.DuplicateModeListener listener) {
        HYCLog.info(logTag, "setDuplicateListener listener=" + listener);
        duplicateModeListener = listener;
        return 0;
    }

    @Override
    public int decodeFrame(final HYCFrame frame, final HYCDefine.OnPictureListener listener) {
        // Same routing as onVideoData, except that stream id and dts are passed as -1. Exceptions
        // are logged and 0 is still returned.
        try {
            if (duplicateMode && frame.mCodecType != configuration.mCodecType) {
                if (frame.mCodecType == dupConfiguration.mCodecType) {
                    if (dupDataPool != null) {
                        dupDataPool.inputFrame(frame.mData, frame.mSize, frame.mPtsInMs, frame.mOriginPtsInMs, frame.mFrameType, frame.mCodecType, -1, -1, frame.mSeiData);
                    }
                }
            } else {
                if (dataPool != null) {
                    dataPool.inputFrame(frame.mData, frame.mSize, frame.mPtsInMs, frame.mOriginPtsInMs, frame.mFrameType, frame.mCodecType, -1, -1, frame.mSeiData);
                }
            }

            // While decoding, a frame restarts an IDLE loop or consumes pendingStart; otherwise
            // the running loop picks it up.
            if (decoding) {
                if (state == State.IDLE || pendingStart) {
                    if (workHandler != null) {
                        workHandler.sendEmptyMessage(CMD_DECODE_VIDEO);
                    }
                    pendingStart = false;
                }
            }

            frameRecvCount++;
        } catch (Exception e) {
            HYCLog.error(logTag, "decode exception:" + HYCLog.getExceptionString(e));
        }
        return 0;
    }

    /**
     * Called for each decoder output. It updates counters, derives this frame's delay from its
     * recorded input time and publishes current, average and max delay into the configuration
     * attributes.
     */
    public final void updateDecodeStats(long pts) {
        totalDecodeCount++;
        intervalDecodeCount++;

        poolCheckCount++;

        currentFrameDelay = 0;
        // 计算延时信息
        Long delayTime = frameTimeQueue.remove(pts);
        if (delayTime != null) {
            // If the previous output came after this frame was queued, the delay is measured from
            // that output, so backlog waiting is not charged; input at 1000, previous output at
            // 1030 and now 1050 gives 20, not 50.
            if (lastFrameOutputTime == 0) {
                currentFrameDelay = (System.currentTimeMillis() - delayTime);
            } else if (lastFrameOutputTime > delayTime) {
                currentFrameDelay = (System.currentTimeMillis() - lastFrameOutputTime);
            } else {
                currentFrameDelay = (System.currentTimeMillis() - delayTime);
            }
            maxDelay = (currentFrameDelay > maxDelay) ? currentFrameDelay : maxDelay;
            totalDelaySum += currentFrameDelay;
            intervalDelaySum += currentFrameDelay;
        }

        // 更新延时属性
        configuration.mAttrs.setLong("attr_uint64_out_FrameDelay", currentFrameDelay);
        // The average is over all outputs since the last setup, not only the current interval.
        configuration.mAttrs.setLong("attr_uint64_out_avgDelay", (totalDecodeCount > 0 ? (totalDelaySum / totalDecodeCount) : 0));
        configuration.mAttrs.setLong("attr_uint64_out_maxDelay", maxDelay);

        lastFrameOutputTime = System.currentTimeMillis();
    }

    @Override
    public String version() {
        // Codec type 200 reports the H264 string and 201 the H265 string.
        if (configuration.mCodecType == 200) {
            return "HYCodec Android H264 Decoder v3.0";
        } else if (configuration.mCodecType == 201) {
            return "HYCodec Android H265 Decoder v3.0";
        }

        return "HYCodec unKnow";
    }

    /**
     * Creates the second pool and decoder for the other codec type and enables stop-drain on that
     * decoder. A second call only re-reports success, and a call before any stream config reports
     * failure.
     */
    public final void handleSetupDupDecoder() {
        if (defaultCodecType == 0) {
            HYCLog.info(logTag, "handleSetupDupDecoder failed, not valid mime!");
            if (duplicateModeListener != null) {
                duplicateModeListener.onDuplicateModeResult(false);
            }
            return;
        }

        // 已经创建过备用的解码流，不需要重复调用
        if (dupDecoder != null || dupDataPool != null) {
            if (duplicateModeListener != null) {
                duplicateModeListener.onDuplicateModeResult(true);
            }
            return;
        }

        // The duplicate takes the opposite type: 200 gives 201, and any other default gives 200.
        int codecType = defaultCodecType == 200 ? 201 : 200;

        dupConfiguration = new HYCConfiguration();
        dupConfiguration.mCodecType = codecType;
        dupConfiguration.mSurface = duplicateSurface;
        dupDataPool = new DecoderDataPool();
        dupDecoder = new CodecDecoder(codecCallback);
        dupDecoder.setStopDrainEnabled(true);
        duplicateMode = true;
        if (duplicateModeListener != null) {
            duplicateModeListener.onDuplicateModeResult(true);
        }
        HYCLog.info(logTag, "handleSetupDupDecoder defCodec:" + defaultCodecType + ", curCodec:" + currentCodecType + ", dupDecoder:" + dupDecoder + ", dupDataPool:" + dupDataPool);
    }

    //======================================================================================================================
    //                      Interface of DataSourceListener
    //======================================================================================================================
    @Override
    public void onVideoConfig(long streamId, int codecType, byte[] parameterSet, int width, int height, int profile, int fps, int streamFormant, int mediaType) {
        // The first config fixes the default and current codec types. Pending decode passes are
        // removed so the loop restarts only after the new configuration is applied.
        try {
            HYCLog.info(logTag, "onVideoConfig w:" + width + " h:" + height + " codecType:" + codecType + " profile:" + profile + " fps:" + fps
                    + " inCodec:" + codecType + " defCodec:" + defaultCodecType
                    + " curCodec:" + currentCodecType + " dupMode:" + duplicateMode + ", streamId:"
                    + streamId + ", streamFormat:" + streamFormant);
            if (defaultCodecType == 0) {
                defaultCodecType = codecType;
                currentCodecType = codecType;
            }

            // -1 and null fill the HYCConfiguration constructor positions that the stream callback
            // does not supply.
            HYCConfiguration config = new HYCConfiguration(codecType, profile, width,
                    height, fps, -1, streamFormant, mediaType, parameterSet, null);
            if (workHandler != null) {
                workHandler.removeMessages(CMD_DECODE_VIDEO);
                Message message = workHandler.obtainMessage(CMD_UPDATE_CONFIG, config);
                workHandler.sendMessage(message);
            }
            lastConfigTime = System.currentTimeMillis();  // 记录配置完成的时间
        } catch (Exception e) {
            HYCLog.error(logTag, "onVideoConfig exception, streamId:" + streamId + ", info:" + HYCLog.getExceptionString(e));
        }
    }

    @Override
    public void onVideoData(long streamId, long dts, byte[] data, long pts, long originPts, int frameType, int codecType, int frameNo, int mediaType, byte[] seiData) {
        // SEI is forwarded before queueing. In duplicate mode, frames whose type matches neither
        // configuration are dropped; outside it, every frame goes to the main pool.
        try {
            if (seiData != null && frameInfoListener != null) {
                frameInfoListener.onSeiDataReceived(codecType, pts, seiData);
            }

            if (duplicateSink != null) {
                duplicateSink.recordInput();
            }

            if (duplicateMode && codecType != configuration.mCodecType) {
                if (codecType == dupConfiguration.mCodecType) {
                    if (dupDataPool != null) {
                        dupDataPool.inputFrame(data, data.length, pts, originPts, frameType, codecType, streamId, dts, seiData);
                    }
                }
            } else {
                if (dataPool != null) {
                    dataPool.inputFrame(data, data.length, pts, originPts, frameType, codecType, streamId, dts, seiData);
                }
            }

            if (decoding) {
                if (state == State.IDLE || pendingStart) {
                    if (workHandler != null) {
                        workHandler.sendEmptyMessage(CMD_DECODE_VIDEO);
                    }
                    pendingStart = false;
                }
            }

            frameRecvCount++;
        } catch (Exception e) {
            HYCLog.error(logTag, "onVideoFrame exception:" + HYCLog.getExceptionString(e));
        }
    }

    @Override
    public void onRenderStartPts(long streamId,
        long pts,
        int codecType,
        int isBackup,
        int mediaType) {
        // Only mediaType 0 is handled, and outside duplicate mode this callback does nothing.
        if (mediaType != 0) {
            return;
        }
        HYCLog.info(logTag, "onSetRenderStartPts codecType:" + codecType + " cur:" + currentCodecType + " pts:" + pts + " isBack:" + duplicateMode + ", isRenderStart:" + renderStarted + ", streamId:" + streamId);
        if (duplicateMode) {
            // A render start for the stream already shown needs no switch.
            if (codecType == currentCodecType) {
                return;
            }

            switchPts = pts;
            if (!renderStarted) {
                // 首次收到切换pts，通知工作线程开始切换
                if (workHandler != null) {
                    Message message = workHandler.obtainMessage(CMD_START_SWITCH, codecType);
                    workHandler.sendMessage(message);
                }
                renderStarted = true;
            } else {
                // 外部连续收到了两次，将之前延迟未完成的切换任务给取消掉
                if (workHandler != null) {
                    // Cancels switch steps still queued and resets the decoder of the named codec
                    // type instead.
                    workHandler.removeMessages(CMD_START_SWITCH);
                    workHandler.removeMessages(CMD_SWITCH_DECODER);

                    Message message = workHandler.obtainMessage(CMD_RESET_DECODER, codecType);
                    workHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Both pools are emptied at once on the calling thread, and the new render minimum reaches the
     * decoders later on the worker.
     */
    @Override
    public void onVideoRenderMinPts(long streamId, long renderMinPts, int isBackup, int mediaType) {
        HYCLog.info(logTag, "onSetRenderMinPts " + renderMinPts + ", streamId:" + streamId);

        if (dataPool != null) {
            dataPool.clear();
        }

        if (dupDataPool != null) {
            dupDataPool.clear();
        }

        // 暂未用到streamId参数
        if (workHandler != null) {
            workHandler.sendMessage(workHandler.obtainMessage(CMD_SET_RENDERMINPTS, renderMinPts));
        }
    }

    @Override
    public void onDecoderFlush(long streamId, int codecType, int mediaType) {
        HYCLog.info(logTag, "onVideoFlush codecType:" + codecType + ", streamId:" + streamId);

        // Only the pool of the flushed codec type is emptied here; the decoder flush itself is
        // posted to the worker.
        if (duplicateMode && configuration.mCodecType != codecType) {
            if (dupConfiguration.mCodecType == codecType && dupDataPool != null) {
                dupDataPool.clear();
            }
        } else {
            if (dataPool != null) {
                dataPool.clear();
            }
        }

        // 发送解码器flush命令，清空data handle中数据
        if (workHandler != null) {
            workHandler.sendMessage(workHandler.obtainMessage(CMD_DECODER_FLUSH, codecType));
        }
    }

    /**
     * Maps the codec type to a MIME type through HYCDefine and asks CodecDecoder whether it
     * supports it.
     */
    public static boolean isSupportedCodec(int codecType) {
        return CodecDecoder.supportsMimeType(codecToMime(codecType));
    }

    public static String codecToMime(int codecType) {
        return HYCDefine.CodecType.mime(codecType);
    }

    /**
     * Message codes for workHandler, each dispatched to one handle* method in setupWorker.
     */
    private static final int CMD_SETUP                  = 1;
    private static final int CMD_RESET                  = 2;
    private static final int CMD_UPDATE_CONFIG          = 3;
    private static final int CMD_DECODE_VIDEO           = 4;
    private static final int CMD_CLOSE_VIDEO            = 5;
    private static final int CMD_RELEASE                = 6;
    private static final int CMD_STAT_DELAY             = 7;
    private static final int CMD_SET_RENDERMINPTS       = 8;
    private static final int CMD_DECODER_FLUSH          = 9;
    private static final int CMD_START_SWITCH           = 10;
    private static final int CMD_SWITCH_DECODER         = 11;
    private static final int CMD_SETUP_DUP_DECODER      = 12;
    private static final int CMD_RESET_DECODER          = 13;
    private static final int CMD_DUPLICATE_SURFACE      = 14;

    /**
     * State of the decode loop, IDLE or WORKING, as set by handleDecodeVideo.
     */
    public enum State {
        IDLE,
        WORKING,
    }
}
