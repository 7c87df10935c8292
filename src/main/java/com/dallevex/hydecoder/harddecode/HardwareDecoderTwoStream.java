/*
 * Runs up to four hardware decoding slots, each a CodecDecoder with its own HandlerThread,
 * Handler, frame pool and configuration, and switches presentation between them. Frames from
 * onVideoData or decodeFrame are routed by codec type and decoder flag to a slot's pool.
 * checkAndResumeDecode then posts MSG_DECODE so that slot's thread feeds its codec one frame per
 * message. onVideoConfig starts a slot's decode loop and its periodic no-output check. A switch
 * requested through onRenderStartPts drains the shown slot, and that codec's end-of-stream
 * callback hands rendering to the target slot. Slot state lives in arrays indexed 0 to 3.
 */
package com.dallevex.hydecoder.harddecode;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.Surface;

import com.dallevex.hydecoder.HYCStatEvent;
import com.dallevex.hydecoder.HYCodecCore;
import com.dallevex.hydecoder.IDecoder;
import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;
import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCFrame;
import com.dallevex.hydecoder.api.HYCLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.CodecDecoder;
import app.core.DecodeFrame;
import app.core.DecoderDataPool;
import app.core.DecoderMessage;
import app.core.DecoderStatistic;
import app.core.LruMap2;

/**
 * Slot 0 is built in the constructor; slot 1 is added by a nonzero duplicate mode, and slots 2 and
 * 3 only by mode 2. In mode 2 the slots follow getDecoderIndexInternal: 0 is the main codec with
 * flag 1, 1 the duplicate codec with flag 1, 2 the main codec with flag 2 and 3 the duplicate
 * codec with flag 2. Most per-slot state below is an array indexed by that slot number.
 */
public class HardwareDecoderTwoStream implements IDecoder, DataSource.DataSourceListener {
    /**
     * Becomes true only in handleSetupDupDecoder, after the extra slots are built. While it is
     * false, every frame, configuration and callback is routed to slot 0, and onRenderStartPts
     * ignores render-start switch requests.
     */
    private boolean duplicateMode;

    private final CodecDecoder mainDecoder;
    private final DecoderDataPool mainDataPool;
    private final HandlerThread mainThread;
    /**
     * Created with stream id -1 and not started here. checkAttributes restarts it, and registers
     * this object as its listener, only when a different attr_uint64_uniqueID arrives.
     */
    private DataSource mDataSource;
    private final HYCConfiguration mMainConfiguration;
    private Handler mMainHandler;
    /**
     * Codec type of the first onVideoConfig; 0 means none has arrived yet, and
     * handleSetupDupDecoder refuses to build duplicate slots in that state.
     */
    private int defaultCodecType;
    private HYCDefine.DecoderListener decoderListener;
    private HYCDefine.FrameInfoListener frameInfoListener;
    /**
     * Created once by configure with the decoder listener. It counts input and output (in mode 2
     * only for the presented stream) and samples pool queues, and it gets a final report(true)
     * call when all slots are released.
     */
    private DecoderStatistic duplicateMonitor;
    private HYCConfiguration dupConfiguration;
    private DecoderDataPool dupDataPool;
    private CodecDecoder dupDecoder;
    /**
     * Pts of the pending switch, stored by onRenderStartPts and handed to both slots by
     * handleSwitchDecoder once the drained slot reaches end of stream.
     */
    private long switchPts = 0;
    /**
     * False while no drain-based switch is pending, so the next render-start request drains the
     * current slot. A request arriving while it is true goes to handleResetDecoder instead.
     * handleResetDecoder and handleSwitchDecoder both set it back to false.
     */
    private boolean renderStarted = false;
    /**
     * Slot whose output is presented; set by prepareSwitch and handleMultipleSwitchStart on the
     * target slot's thread.
     */
    private int curDecoder;

    /**
     * Raw attr_uint32_duplicateMode value: 2 selects the four-slot layout and any other nonzero
     * value the two-slot layout. It is stored even if building the slots fails, and onVideoData
     * and the output callback test it without checking duplicateMode.
     */
    private int duplicateModeType;
    /**
     * Slot chosen by the last render-start request. It starts at -2, which no switch branch
     * handles. A two-slot request leaves -1, which tells the switch methods to pick slots by codec
     * type; 0 to 3 name a four-slot target.
     */
    private int targetDecoder;
    private CodecDecoder[] decoders;
    private HandlerThread[] decoderThreads;
    private Handler[] decoderHandlers;
    private DecoderDataPool[] dataPools;
    private HYCConfiguration[] configurations;
    private Surface[] surfaces;
    /**
     * Aliases of configurations[2], configurations[3] and the matching pools and codecs. They stay
     * null until mode 2 builds those slots, and handleSetupDupDecoder uses them to tell whether
     * that has happened.
     */
    private HYCConfiguration secondMainConfiguration;
    private HYCConfiguration secondDupConfiguration;
    private CodecDecoder secondMainDecoder;
    private DecoderDataPool secondMainDataPool;
    private CodecDecoder secondDupDecoder;
    private DecoderDataPool secondDupDataPool;

    /**
     * Class name plus the identity suffix from buildTagSuffix, so log lines from several instances
     * can be told apart.
     */
    private String logTag = HardwareDecoderTwoStream.class.getSimpleName();
    /**
     * Message codes handled by each slot's Handler in setupDecoderWorker; a message runs on the
     * thread of the slot it is sent to.
     */
    private static final int MSG_SETUP = 1;
    private static final int MSG_RESET = 2;
    private static final int MSG_UPDATE_CHANGE = 3;
    private static final int MSG_DECODE = 4;
    private static final int MSG_VIDEO_CLOSE = 5;
    private static final int MSG_RELEASE = 6;
    private static final int MSG_NO_OUTPUT_CHECK = 7;
    private static final int MSG_RENDER_MIN_PTS = 8;
    private static final int MSG_DECODER_FLUSH = 9;
    private static final int MSG_DRAIN = 10;
    private static final int MSG_PREPARE_BACKSWITCH = 13;
    private static final int MSG_DUPLICATE_SURFACE = 14;
    private static final int MSG_UPDATE_SURFACE = 15;
    private static final int MSG_START_BACKSWITCH = 16;
    private static final int MSG_START_BACKSWITCH1 = 17;
    private static final int MSG_DROP_WORKDATA = 18;
    private static final int MSG_UPDATE_ATTRIBUTES = 19; 
    private static final int MSG_DRAIN_CMP_PTS = 20;

    /**
     * Error codes passed to DecoderListener.onError: the first when a slot stays without output,
     * the second for codec errors and for uncaught exceptions on a slot thread.
     */
    private static final int HYC_DECODER_ERROR_NO_OUTPUT = -103;
    private static final int HYC_DECODER_ERROR_UNKNOWN = -999;

    /**
     * Number of slots, and the length of every per-slot array.
     */
    private static final int HYC_DECODER_TWO_STREAM_MAX_COUNT = 4;
    private int curCodecType;
    /**
     * IDLE once a decode loop received no frame and stopped reposting, so the next frame must
     * restart it through checkAndResumeDecode; WORKING while the loop keeps itself running.
     */
    private State mDecoding[] = new State[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    // whether the decode loop of each decoder keeps running
    private boolean mDecodeContinue[] = new boolean[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Time of the slot's last output frame. It is 0 until the first one, which
     * updateDelayStatsInternal and handleUpdateConfig treat as a special case.
     */
    private long mLastDecodeOutputTime[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Despite the name, this is incremented once per output frame, the same as mFrameOutputCnt. It
     * is never reset and divides mSumDecodeDelay for the lifetime average, while mFrameOutputCnt
     * is zeroed every check interval.
     */
    private long mFrameInputCnt[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    private long mFrameOutputCnt[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Largest and summed per-frame delay over the slot's lifetime.
     */
    private long mMaxDecodeDelay[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    private long mSumDecodeDelay[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    // decode delay summed over the current check interval
    private long mPeriodDecodeDelay[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Delay of the most recent output frame, also fed to the duplicate statistic.
     */
    private long mCurDecodeDelay[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Per-slot map from pts to the time the frame entered the codec. onFrameInput fills it and
     * updateDelayStatsInternal reads it back. Each map is created with 120 when its slot is built
     * and set to null on release.
     */
    private LruMap2 mFrameEnterTimeMap[] = new LruMap2[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Frames received for the slot since the last no-output check. More than 10 with no output
     * raises the no-output error, and checkSlowDecoder compares this count with the expected frame
     * count.
     */
    private int mDecoderCnt[] = new int[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Set by a flush so the next no-output check does not treat the empty interval as a failure;
     * that check clears it again.
     */
    private boolean mIsDecoderFlush[] = new boolean[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Makes the first output after construction or reset log its delay from configuration, once.
     */
    private boolean mIsRenderStart[] = new boolean[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    // whether the periodic no-output check is currently not scheduled
    private boolean mNoOutputCheckStopped[] = new boolean[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Frames accepted by onVideoData across all slots since the last statistics report.
     */
    private int mDecoderTotalCnt = 0;
    /**
     * Time of the last configuration per slot, used only to log the delay to the first output.
     */
    private long mDecoderConfigTm[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Start of the current frame-pool rate window, the outputs counted in it, and whether the pool
     * is currently reported as full; checkFramePoolStatus maintains all three.
     */
    private long mLastCheckFramePoolTime[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    private long mFramePoolPeriodCnt[] = new long[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    private boolean mFrameFullStatus[] = new boolean[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Static, so an interval set through attr_uint32_logIntervalMs applies to every instance. It
     * is the period of the no-output check and the window length checkSlowDecoder assumes.
     */
    private static long logIntervalMs = 5 * 1000;

    /**
     * Whether a slot's decode loop is reposting itself.
     */
    public static enum State {
        IDLE, WORKING
    }

    /**
     * One event object is reused for input, output and parameter events from every slot. Each
     * writer fills and submits it inside synchronized (statEvent), so fields from two events are
     * not mixed.
     */
    private final HYCStatEvent statEvent;
    private final long statDecodeId;

    private int curDecoderFlag; // 1 first decoder, 2 second decoder

    /**
     * Builds only slot 0 and its thread; other slots appear when a duplicate mode is set. All
     * field initializers run before this body, including configChanged and mCallback declared
     * further down, so both already exist here.
     */
    public HardwareDecoderTwoStream(int codecType, int codecId) {
        logTag += buildTagSuffix();

        decoders = new CodecDecoder[HYC_DECODER_TWO_STREAM_MAX_COUNT];
        decoderThreads = new HandlerThread[HYC_DECODER_TWO_STREAM_MAX_COUNT];
        decoderHandlers = new Handler[HYC_DECODER_TWO_STREAM_MAX_COUNT];
        surfaces = new Surface[HYC_DECODER_TWO_STREAM_MAX_COUNT];
        configurations = new HYCConfiguration[HYC_DECODER_TWO_STREAM_MAX_COUNT];
        dataPools = new DecoderDataPool[HYC_DECODER_TWO_STREAM_MAX_COUNT];

        // Starts slot 0's thread and handler, which also schedules its first no-output check.
        setupDecoderWorker(decoderThreads, decoderHandlers, 0);
        mainThread = decoderThreads[0];
        mMainHandler = decoderHandlers[0];
        mDataSource = new DataSource(-1L);
        configurations[0] = new HYCConfiguration();
        mMainConfiguration = configurations[0];
        mMainConfiguration.mCodecType = codecType;
        mMainConfiguration.mDecoderFlag = 1;
        dataPools[0] = new DecoderDataPool();
        mainDataPool = dataPools[0];
        // Every slot's codec shares mCallback; each callback finds its slot again from codec type
        // and decoder flag.
        decoders[0] = new CodecDecoder(mCallback);
        mainDecoder = decoders[0];
        curDecoder = 0;
        curCodecType = mMainConfiguration.mCodecType;
        curDecoderFlag = mMainConfiguration.mDecoderFlag;
        // No switch has been requested yet.
        targetDecoder = -2;
        mFrameEnterTimeMap[0] = new LruMap2(120);

        for (int i = 0; i < HYC_DECODER_TWO_STREAM_MAX_COUNT; i++) {
            mDecoding[i] = State.IDLE;
            mDecodeContinue[i] = false;
            mIsDecoderFlush[i] = false;
            mIsRenderStart[i] = false;
            mNoOutputCheckStopped[i] = false;
            mDecoderCnt[i] = 0;
            mDecoderConfigTm[i] = 0;
            mFrameInputCnt[i] = 0;
            mFrameOutputCnt[i] = 0;
            mMaxDecodeDelay[i] = 0;
            mSumDecodeDelay[i] = 0;
            mPeriodDecodeDelay[i] = 0;
            mCurDecodeDelay[i] = 0;
            mLastDecodeOutputTime[i] = 0;
            mLastCheckFramePoolTime[i] = 0;
            mFramePoolPeriodCnt[i] = 0;
            mFrameFullStatus[i] = false;
            configChanged[i] = false;
        }
        mDecoderTotalCnt = 0;

        // Registers a statistics event whose native handle doubles as its event id. The same id is
        // removed from HYCodecCore when the last slot is released, or when destroy finds no slot
        // alive.
        statEvent = new HYCStatEvent(0, 1);
        statDecodeId = statEvent.getNativeHandle();
        statEvent.setEventId(statDecodeId);
        HYCodecCore.getInstance().addStatistics(statDecodeId, 2);

        HYCLog.info(logTag, "HardwareDecoderTwoStream construct, statDecodeID:" + statDecodeId + ", decoder:" + this + ", codecdecoder:" + mainDecoder + ", data pool:" +mainDataPool);
    }

    /**
     * Runs on the slot's thread after a codec error reported through mCallback.onError. With
     * mDecodeContinue false, checkAndResumeDecode no longer posts MSG_DECODE for new input and the
     * no-output check stops rescheduling. This lasts until a configuration update sets the flag
     * again.
     */
    private void handleStopDecoding(DecoderMessage message){
        mDecodeContinue[message.decoderIdx] = false;
        if(dataPools[message.decoderIdx] != null){
            dataPools[message.decoderIdx].clear();
        }
    }

    /**
     * Called on the feeding thread after a frame has entered the pool. It counts the frame for the
     * no-output and slow checks and restarts the slot's loop if it went idle. After a
     * configuration change, one MSG_DECODE is posted even while the loop is working, and the flag
     * is then cleared.
     */
    private void checkAndResumeDecode(int codecType, int decoderFlag)
    {
        int index = getDecoderIndexInternal(codecType, decoderFlag);
        mDecoderCnt[index]++;
        if (decoderHandlers[index] != null && mDecodeContinue[index]
                && (mDecoding[index] == State.IDLE || configChanged[index] == true))
        {
            decoderHandlers[index].sendMessage(decoderHandlers[index].obtainMessage(MSG_DECODE,
                    new DecoderMessage(index, 0L, mDecodeContinue[index], null, null)));
            configChanged[index] = false;
        }
    }

    /**
     * Maps codec type and decoder flag to a slot. Outside duplicate mode the answer is always 0,
     * and in the two-slot layout only the codec type counts. In mode 2, with main codec 200 and
     * duplicate codec 201, (201, flag 2) gives 3 and (200, flag 2) gives 2. A pair that matches
     * nothing falls back to 0, so it lands on the main slot.
     */
    private int getDecoderIndexInternal(int codecType, int decoderFlag)
    {
        int index = 0;
        if (this.duplicateMode == true )
        {
            if (duplicateModeType != 2)
            {
                index = (codecType == mMainConfiguration.mCodecType) ? 0 : 1;
            }
            else
            {
                if ((codecType == mMainConfiguration.mCodecType) &&  (decoderFlag == 1))
                {
                    index = 0;
                }
                else if ((codecType == dupConfiguration.mCodecType) &&  (decoderFlag == 1))
                {
                    index = 1;
                }
                else if ((codecType == mMainConfiguration.mCodecType) &&  (decoderFlag == 2))
                {
                    index = 2;
                }
                else if ((codecType == dupConfiguration.mCodecType) &&  (decoderFlag == 2))
                {
                    index = 3;
                }
            }
        }

        return index;
    }

    /**
     * Posts the message to every slot that has a handler; sendMessage2 skips missing slots.
     */
    private void sendToAllDecoders(int msg)
    {
        sendMessage2(0,msg);
        sendMessage2(1,msg);
        sendMessage2(2,msg);
        sendMessage2(3,msg);
    }

    /**
     * The message carries the slot's current mDecodeContinue as its looping flag and no pts.
     */
    private void sendMessage2(int decoderIndex, int msg)
    {
        if (decoderHandlers[decoderIndex] != null)
        {
            decoderHandlers[decoderIndex].sendMessage(decoderHandlers[decoderIndex].obtainMessage(msg,new DecoderMessage(decoderIndex, 0L, mDecodeContinue[decoderIndex], null, null)));
        }
    }

    /**
     * Like sendMessage2, but with a pts and the looping flag off; used for render, switch and
     * pre-drain messages.
     */
    private void sendMessageWithPts(int decoderIndex, int msg, long pts)
    {

        if (decoderHandlers[decoderIndex] != null)
        {
            decoderHandlers[decoderIndex].sendMessage(decoderHandlers[decoderIndex].obtainMessage(msg,new DecoderMessage(decoderIndex, pts, false, null, null)));
        }
    }


    /**
     * Creates the thread and Handler of one slot. All messages for that slot run in order on this
     * one thread, so its handlers never run at the same time as each other. A first
     * MSG_NO_OUTPUT_CHECK is scheduled one interval later, and checkNoOutputInternal reschedules
     * it from then on.
     */
    private void setupDecoderWorker(HandlerThread[] decoderThread,Handler[] decoderHandler,int index)
    {
        HYCLog.info(logTag, "setupDecoderWorker " + index);
        decoderThread[index] = new HandlerThread("HardwareDecoderTwoStream", Process.THREAD_PRIORITY_URGENT_AUDIO);
        decoderThread[index].start();
        // Throwables escaping a handler on this thread are logged and reported as an unknown
        // error, using curCodecType rather than the slot's own codec type.
        decoderThread[index].setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                HYCLog.info(logTag, "decoder thread uncaughtException :: " + e.getMessage());
                // A throwable that is not an Exception, such as an Error, is wrapped in one.
                Exception exception = (e instanceof Exception) ? (Exception) e : new Exception(e);
                HYCLog.error(logTag, "decoder exception:" + HYCLog.getExceptionString(exception));
                if (decoderListener != null) {
                    decoderListener.onError(curCodecType, HYC_DECODER_ERROR_UNKNOWN, HYCLog.getExceptionString(exception));
                }
            }
        });

        decoderHandler[index] = new Handler(decoderThread[index].getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // MSG_SETUP carries a configuration, MSG_NO_OUTPUT_CHECK a boxed slot index and
                // MSG_DUPLICATE_SURFACE nothing; every other code carries a DecoderMessage naming
                // the slot.
                switch (msg.what) {
                    case MSG_SETUP:
                        handleSetup((HYCConfiguration) msg.obj);
                        break;
                    case MSG_RESET:
                        handleReset((DecoderMessage)msg.obj);
                        break;
                    case MSG_UPDATE_CHANGE:
                        handleUpdateConfig((DecoderMessage)msg.obj);
                        break;
                    case MSG_DECODE:
                        handleDecodeVideo((DecoderMessage)msg.obj);
                        break;
                    case MSG_VIDEO_CLOSE:
                        handleVideoClose((DecoderMessage)msg.obj);
                        break;
                    case MSG_RELEASE:
                        handleRelease((DecoderMessage)msg.obj);
                        break;
                    case MSG_NO_OUTPUT_CHECK:
                        checkNoOutputInternal((Integer)msg.obj);
                        break;
                    case MSG_RENDER_MIN_PTS:
                        handleMainRenderMinPts((DecoderMessage)msg.obj);
                        break;
                    case MSG_DECODER_FLUSH:
                        handleDecoderFlush((DecoderMessage)msg.obj);
                        break;
                    case MSG_DRAIN:
                        handleDrain((DecoderMessage)msg.obj);
                        break;
                    case MSG_PREPARE_BACKSWITCH:
                        prepareSwitch((DecoderMessage)msg.obj);
                        break;
                    case MSG_DUPLICATE_SURFACE:
                        handleDuplicateSurface();
                        break;
                    case MSG_UPDATE_SURFACE:
                        handleSurfaceUpdate((DecoderMessage)msg.obj);
                        break;
                    case MSG_START_BACKSWITCH:
                        handleRenderStart((DecoderMessage)msg.obj);
                        break;
                    case MSG_START_BACKSWITCH1:
                        handleMultipleSwitchStart((DecoderMessage)msg.obj);
                        break;
                    case MSG_DROP_WORKDATA:
                        handleStopDecoding((DecoderMessage)msg.obj);
                        break;
                    case MSG_UPDATE_ATTRIBUTES:
                        handleUpdateAttributes((DecoderMessage)msg.obj);
                        break;
                    case MSG_DRAIN_CMP_PTS:
                        handleDrainMaxPts((DecoderMessage)msg.obj);
                        break;
                    default:
                        break;
                }
                // Returning true marks the message as handled, so the Handler does not fall back
                // to its own handleMessage.
                return true;
            }
        });
        decoderHandler[index].sendMessageDelayed(decoderHandler[index].obtainMessage(MSG_NO_OUTPUT_CHECK,index), logIntervalMs);
    }

    /**
     * Called from the output callback for each decoded frame. The delay is measured from when the
     * frame entered the codec. If the slot's previous output came later than that, it is measured
     * from the previous output instead, so a burst of frames released together is not counted as
     * long delays. Example: a frame entered at 1000 ms, the previous output was at 1030 and now is
     * 1035, which gives 5 ms rather than 35.
     */
    private void updateDelayStatsInternal(long pts,int decoderIndex)
    {
        mFrameInputCnt[decoderIndex]++;
        mFrameOutputCnt[decoderIndex]++;
        mFramePoolPeriodCnt[decoderIndex]++;
        mCurDecodeDelay[decoderIndex] = 0;
        // Removing the entry keeps the map limited to frames still inside the codec.
        long enterTime = mFrameEnterTimeMap[decoderIndex].remove(pts);

        if (mLastDecodeOutputTime[decoderIndex] == 0) // first frame
        {
            mCurDecodeDelay[decoderIndex] = System.currentTimeMillis() - enterTime;
        }
        else if (mLastDecodeOutputTime[decoderIndex] > enterTime) // just record the latest decode time, avoid count the burst frames
        {
            mCurDecodeDelay[decoderIndex] = System.currentTimeMillis() - mLastDecodeOutputTime[decoderIndex];
        }
        else
        {
            mCurDecodeDelay[decoderIndex] = System.currentTimeMillis() - enterTime;
        }

        if (mCurDecodeDelay[decoderIndex] > mMaxDecodeDelay[decoderIndex])
        {
            mMaxDecodeDelay[decoderIndex] = mCurDecodeDelay[decoderIndex];
        }
        // The sum feeds the lifetime average; the period sum feeds the interval average used by
        // the no-output check.
        mSumDecodeDelay[decoderIndex] += mCurDecodeDelay[decoderIndex];
        mPeriodDecodeDelay[decoderIndex] += mCurDecodeDelay[decoderIndex];
        // Results go into the main configuration's attributes whatever the slot, where getOpt can
        // read them. The average divides the lifetime sum by the output count: 600 ms over 20
        // frames gives 30.
        mMainConfiguration.mAttrs.setLong("attr_uint64_out_FrameDelay", mCurDecodeDelay[decoderIndex]);
        mMainConfiguration.mAttrs.setLong("attr_uint64_out_avgDelay", (mFrameInputCnt[decoderIndex] > 0 ? (mSumDecodeDelay[decoderIndex]/mFrameInputCnt[decoderIndex] ) : 0));
        mMainConfiguration.mAttrs.setLong("attr_uint64_out_maxDelay", mMaxDecodeDelay[decoderIndex]);
        mLastDecodeOutputTime[decoderIndex] = System.currentTimeMillis();
    }

    /**
     * Runs on the target slot's thread as the second half of a switch. Lifting stop-drain lets the
     * slot's output through. Its minimum render pts is set one below the switch pts, while
     * handleRenderStart gives the outgoing slot the switch pts itself. The current-slot fields
     * then point here, and the duplicate listener learns the new slot's size.
     */
    private void handleMultipleSwitchStart(DecoderMessage message)
    {
        int index = message.decoderIdx;

        if (decoders[index] == null)
        {
            return;

        }

        decoders[index].setStopDrainEnabled(false);
        HYCAttributes attr = new HYCAttributes();
        attr.setLong("attr_uint64_renderMinPts", message.pts - 1);
        decoders[index].setAttributes(attr);
        curCodecType = configurations[index].mCodecType;
        curDecoder = index;
        curDecoderFlag = configurations[index].mDecoderFlag;
        if (duplicateModeListener != null) {
            duplicateModeListener.onMultipleSwitchStart(curCodecType,
                    configurations[index].mWidth,
                    configurations[index].mHeight,index);
        }
    }

    /**
     * Runs on the outgoing slot's thread. Queued frames are dropped and the codec is flushed.
     * Stop-drain is then enabled, the state handleSetupDupDecoder creates standby slots in, and
     * the minimum render pts is set to the switch pts.
     */
    private void handleRenderStart(DecoderMessage message)
    {
        int index = message.decoderIdx;

        if (decoders[index] != null)
        {
            dataPools[index].clear();
            decoders[index].resetAsyncDrain();
            decoders[index].flush();
            decoders[index].setStopDrainEnabled(true);
            HYCAttributes attr = new HYCAttributes();
            attr.setLong("attr_uint64_renderMinPts", message.pts);
            decoders[index].setAttributes(attr);
        }
        checkFramePoolStatus(index);

    }

    /**
     * Resets the async drain before handing the codec its new configuration. The stored slot
     * configuration is updated even when the slot has no codec.
     */
    private void updateDecoderConfig(CodecDecoder decoder, HYCConfiguration configuration, HYCConfiguration newConfiguration) {
        if (decoder != null) {
            decoder.resetAsyncDrain();
            decoder.updateConfiguration(newConfiguration);
        }
        configuration.update(newConfiguration);
    }

    /**
     * Applies each recognised key on the caller's thread; unknown keys are ignored and the result
     * is always 0.
     */
    private int checkAttributes(HYCAttributes attr) {
        String key = null;
        for (Iterator<String> iter = attr.keys().iterator(); iter.hasNext(); ) {
            key = iter.next();
            switch (key) {
                case "attr_uint64_uniqueID": {
                    long uniqueID = attr.getLong(key);
                    // A different id stops the source, retargets it and starts it again. This
                    // object becomes its listener only here, so that happens after the first id
                    // other than -1 arrives.
                    if (mDataSource == null) {
                        mDataSource = new DataSource(uniqueID);
                    }
                    if (mDataSource.getStreamId() != uniqueID) {
                        mDataSource.stop();
                        mDataSource.setStreamId(uniqueID);
                        mDataSource.start();
                        mDataSource.setListener(this);
                    }
                    HYCLog.info(logTag,"decoder update streamId:"+uniqueID);
                }
                break;
                case "attr_obj_duplicateSurface":{
                    // The surface is stored even if slot 1 does not exist yet, in which case
                    // sendMessage2 drops the message; handleSetupDupDecoder later builds slot 1
                    // with the stored surface.
                    surfaces[1] = (Surface)attr.getObject(key);
                    sendMessage2(1,MSG_DUPLICATE_SURFACE);
                }
                break;
                case "attr_obj_multipleSurface":{
                    Object obj = attr.getObject(key);
                    // Items that are not a Surface are skipped and items after the fourth are
                    // ignored; with fewer than four surfaces nothing is changed.
                    List<Surface> surfaceList = new ArrayList<>();
                    if (obj instanceof List) {
                        for (Object item : (List)obj) {
                            if (item instanceof Surface) {
                                surfaceList.add((Surface)item);
                            }
                        }
                    }
                    if (surfaceList.size() >= 4) {
                        surfaces[0] = surfaceList.get(0);
                        surfaces[1] = surfaceList.get(1);
                        surfaces[2] = surfaceList.get(2);
                        surfaces[3] = surfaceList.get(3);
                        // Each existing slot reconfigures its codec with its surface on its own
                        // thread.
                        sendToAllDecoders(MSG_UPDATE_SURFACE);
                        HYCLog.info(logTag,"checkAttributes main:"+surfaces[0]+", dup:"+surfaces[1]+", sencondMain:"+surfaces[2]
                            +", sencondDup:"+surfaces[3]);
                    } else {
                        HYCLog.error(logTag, "surfaceList size is smaller than 4, now size: " + surfaceList.size());
                    }
                }
                break;
                case "attr_uint32_duplicateMode": {
                    // The mode is stored first, and slot building runs right here on the caller's
                    // thread rather than on a slot thread. A value of 0 stores the mode but tears
                    // nothing down.
                    int mode = attr.getInt(key);
                    duplicateModeType = mode;
                    if (mode != 0) {
                        if (mMainHandler != null) {
                            handleSetupDupDecoder(mode);
                        }
                    }
                }
                break;
                case "attr_uint32_enableDump" : {
                    boolean isDump = (attr.getInt(key) != 0);
                    VideoDecoderCenter.setEnableDump(isDump);
                } break;
                case "attr_uint32_enableFlush": {
                    boolean isFlush = (attr.getInt(key) != 0);
                    // Flushes through the data source for the presented codec type and decoder
                    // flag.
                    if (isFlush && (mDataSource != null)) {
                        mDataSource.flush(curCodecType, curDecoderFlag);
                    }
                } break;
                case "attr_uint32_logIntervalMs": {
                    // Zero and negative values are ignored. Because the field is static, the new
                    // interval affects every instance from each slot's next scheduled check.
                    if (attr.getInt(key) > 0) {
                        logIntervalMs = attr.getInt(key);
                    }
                } break;
                case "attr_uint32_dropFrameStrategy": {
                    int strategy = attr.getInt(key);
                    VideoDecoderCenter.setDropFrameStrategy(strategy);
                } break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Tracks whether a slot's pool is backing up and reports only changes. The status turns full
     * when the queue reaches 80% of the pool limit and clears below 10% of it, with a floor of 1.
     * For example, a limit of 50 turns full at 40 queued and clears under 5. The gap keeps the
     * status from flapping around a single threshold.
     */
    private void checkFramePoolStatus(int index)
    {
        if (index >= dataPools.length || index >= configurations.length) {
            return;
        }

        DecoderDataPool dataPool = dataPools[index];
        HYCConfiguration configuration = configurations[index];
        if (dataPool == null || configuration == null) {
            return;
        }

        boolean isFull = mFrameFullStatus[index];
        int queueSize = dataPool.getQueuedCount();
        int poolSize = dataPool.getPoolLimit();
        if (isFull && queueSize < Math.max(poolSize * 0.1, 1)) {
            mFrameFullStatus[index] = false;
        } else if (!isFull && queueSize >= 0.8 * poolSize) {
            mFrameFullStatus[index] = true;
        }

        if (isFull != mFrameFullStatus[index] && decoderListener != null) {
            long now = System.currentTimeMillis();
            // The decode rate is the outputs counted in the current window per second, or 500 if
            // no time has passed, then clamped to 10..500. For example, 45 frames in 1500 ms gives
            // 30.
            int decodedFps = 500;
            if ((now - mLastCheckFramePoolTime[index]) > 0) {
                decodedFps = (int) (mFramePoolPeriodCnt[index] * 1000 / (now - mLastCheckFramePoolTime[index]));
            }
            decodedFps = Math.min(decodedFps, 500);
            decodedFps = Math.max(decodedFps, 10);
            decoderListener.onDecoderBufferStatus(configuration.mCodecType,
                    configuration.mDecoderFlag,
                    decodedFps,
                    configuration.mFps,
                    mFrameFullStatus[index]);
            HYCLog.info(logTag, "checkDataPoolStatus idx:" + index +
                    ", interval:" + (now - mLastCheckFramePoolTime[index]) +
                    ", cnt:" + mFramePoolPeriodCnt[index] +
                    ", decodedFps:" + decodedFps +
                    " codecType:" + configuration.mCodecType +
                    ", dataPoolFull:" + mFrameFullStatus[index] +
                    ", queueSize:" + dataPool.getQueuedCount() +
                    ", max poolSize:" + poolSize);
        }

        // The window restarts once it is more than a second old; a start of 0 from construction or
        // reset makes the first call open a window.
        long now = System.currentTimeMillis();
        if (mLastCheckFramePoolTime[index] + 1000 < now) {
            mLastCheckFramePoolTime[index] = now;
            mFramePoolPeriodCnt[index] = 0;
        }
    }

    /**
     * presentDelay is the average delay over the last check interval; a slot without a
     * configuration or pool is skipped.
     */
    private void checkDecodeTooSlow(long presentDelay,int decoderIndex)
    {
        HYCLog.info(logTag, "checkDecodeTooSlow avgDelay:" + presentDelay + " codecType:" + curCodecType);
        if (configurations[decoderIndex] == null || dataPools[decoderIndex] == null) {
            return;
        }

        checkSlowDecoder(presentDelay,configurations[decoderIndex], dataPools[decoderIndex],decoderIndex);
    }

    private DecoderDataPool getDataPool(int codecType, int decoderFlag) {
        int index = 0;

        if (duplicateMode == true) {
            index = getDecoderIndexInternal(codecType, decoderFlag);
        }

        return dataPools[index];
    }

    @Override
    public int setDuplicateModeListener(HYCDefine.DuplicateModeListener listener) {
        HYCLog.info(logTag, "setDuplicateListener listener=" + listener);
        duplicateModeListener = listener;
    	return 0;
    }
    private HYCDefine.DuplicateModeListener duplicateModeListener;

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

    /**
     * Runs on the slot's thread and moves at most one frame from the pool into the codec per
     * message. A frame goes back to the pool here only when queueFrame returns true. A looping
     * message reposts itself while frames keep coming, so resets, flushes and switches queued on
     * the same thread run between frames. A null frame ends the loop as IDLE.
     */
    private void handleDecodeVideo(DecoderMessage message) {

        int decoderIndex = message.decoderIdx;
        if (dataPools[decoderIndex] == null || decoders[decoderIndex] == null) {
            return;
        }
        if (decoderHandlers[decoderIndex] == null) {
            return;
        }

        DecodeFrame frame = dataPools[decoderIndex].acquireFrameSync();
        if (frame != null && frame.data != null) {
            if (this.decoders[decoderIndex].queueFrame(frame)) {
                this.dataPools[decoderIndex].releaseFrame(frame);
            }
        }
        if (message.looping) {
            if (frame != null) {
                mDecoding[decoderIndex] = State.WORKING;
                decoderHandlers[decoderIndex].sendMessage(decoderHandlers[decoderIndex].obtainMessage(MSG_DECODE, message));
            } else {
                mDecoding[decoderIndex] = State.IDLE;
            }
        } else {
            HYCLog.info(logTag, "handleDecodeVideo stop loop, decoderIdx" + message.decoderIdx);
        }


        // In the two-slot layout every slot's pool is sampled; counters are reset whenever the
        // statistic reports.
        if (duplicateMonitor != null) {
            if (duplicateModeType == 2) {
                // In four-slot mode only one pool is sampled, so the statistic follows a single
                // stream, the one in the slot currently presented.
                if ((message.decoderIdx == curDecoder)) {
                    this.duplicateMonitor.sampleQueue(this.dataPools[decoderIndex].getDropCount(), this.dataPools[decoderIndex].getThrowAwayCount(), this.dataPools[decoderIndex].getQueuedCount());
                    if (this.duplicateMonitor.report(false)) {
                        this.dataPools[decoderIndex].resetCounters();
                    }
                }
            } else {
                this.duplicateMonitor.sampleQueue(this.dataPools[decoderIndex].getDropCount(), this.dataPools[decoderIndex].getThrowAwayCount(), this.dataPools[decoderIndex].getQueuedCount());
                if (this.duplicateMonitor.report(false)) {
                    this.dataPools[decoderIndex].resetCounters();
                }
            }
        }

        // Re-evaluated after each frame leaves the pool, so a drained pool is reported promptly.
        checkFramePoolStatus(decoderIndex);
    }

    @Override
    public void onRenderStartPts(long streamId, long pts,int codecType, int decoderFlag, int drainMode) {
        if (drainMode != 0) {
            sendMessageWithPts(getDecoderIndexInternal(codecType, decoderFlag),MSG_DRAIN_CMP_PTS,pts);
            return;
        }

        HYCLog.info(logTag, "onSetRenderStartPts codecType:" + codecType + " cur:" + this.curCodecType + " pts:" + pts  + " isBack:" + duplicateMode + ", isRenderStart:" + renderStarted + ", streamId:" + streamId  + ", decoderFlag:" + decoderFlag);
        if (duplicateMode == true) {
            // The local copy shadows the field. On the early returns below, targetDecoder is left
            // equal to the current slot.
            int curDecoder = this.curDecoder;
            int destDecoder = -1;
            targetDecoder = curDecoder;
            if (duplicateModeType == 2) {
                // The same codec with the other flag moves two slots, for example from 1 to 3. The
                // same codec and flag means the request is for what is already shown.
                if (codecType == curCodecType)
                {
                    if (curDecoderFlag != decoderFlag)
                    {
                        destDecoder = (curDecoder+2)%4;
                    }
                    else
                    {
                        HYCLog.error(logTag, "onSetRenderStartPts no need to switch decoder, decoderFlag:" + decoderFlag);
                        return;
                    }
                }
                else
                {
                   // The other codec with the other flag crosses diagonally, pairing 0 with 3 and
                   // 1 with 2.
                   if (curDecoderFlag != decoderFlag)
                   {
                       switch(curDecoder)
                       {
                           case 0:
                           {
                               destDecoder = 3;
                           }
                           break;
                           case 1:
                           {
                               destDecoder = 2;
                           }
                           break;
                           case 2:
                           {
                               destDecoder = 1;
                           }
                           break;
                           case 3:
                           {
                               destDecoder = 0;
                           }
                           break;
                            default:
                            {
                                HYCLog.error(logTag, "onSetRenderStartPts not support mCurDecoder:" + this.curDecoder);
                            }
                       }
                   }
                   else
                   {
                       // The other codec with the same flag swaps within the pair: from 2, (2+1)%2
                       // is 1 and adding 2 gives 3; from 0 the result is 1.
                       destDecoder = (curDecoder+1)%2;

                       if (curDecoder >= 2)
                       {
                           destDecoder = 2+destDecoder;
                       }

                   }
                }
            }else{
                // In the two-slot layout destDecoder stays -1, and the switch methods choose slots
                // by codec type.
                if (codecType == curCodecType) {
                    return;
                }
            }

            switchPts = pts;
            targetDecoder = destDecoder;

            // A first request drains the current slot and waits for its end of stream; a second
            // request before that completes prepares the target directly.
            if (renderStarted == true)
            {
                handleResetDecoder(codecType);
            }
            else
            {
                handleStartSwitch(codecType);
                renderStarted = true;
            }
        }
    }

    /**
     * Drops queued frames and flushes the codec on the slot's thread; the flag keeps the coming
     * no-output check from reporting the empty interval.
     */
    private void handleDecoderFlush(DecoderMessage message) {
        HYCLog.info(logTag, "handleDecoderFlush "+ message.decoderIdx);
        int index = message.decoderIdx;
        if (dataPools[index] != null) {
            dataPools[index].clear();
        }

        if (decoders[index] != null) {
            decoders[index].flush();
        }

        mIsDecoderFlush[index] = true;
        checkFramePoolStatus(index);
    }

    @Override
    public void onDecoderFlush(long id,int codecType, int deocoderFlag) {
        HYCLog.info(logTag,"onVideoFlush codecType:" + codecType + ", decoderFlag:" + deocoderFlag + ", streamId:" + id);
        sendMessage2(getDecoderIndexInternal(codecType, deocoderFlag), MSG_DECODER_FLUSH);
    }

    @Override
    public void onVideoConfig(long streamId,int codecType, byte[] configData, int widht, int height, int profile, int fps, int decoderId, int decoderFlag) {
        try {
            HYCLog.info(logTag, "onVideoConfig w:" + widht + " h:" + height + " codecType:" + codecType + " profile:" + profile + " fps:" + fps
                    + " inCodec:" + codecType + " defCodec:" + defaultCodecType + " curCodec:" + curCodecType + " dupMode:" + duplicateMode + ", streamId:" + streamId + ", decoderFlag:" + decoderFlag
                    + ", mCurDecoder:" + curDecoder + ", mCurDecoderFlag:" + curDecoderFlag);
            if (defaultCodecType == 0) {
                defaultCodecType = codecType;
                curCodecType = codecType;
            }

            int decoderIndex = getDecoderIndexInternal(codecType, decoderFlag);

            // sendVideoConfig recomputes the same slot index from the codec type and flag stored
            // here.
            HYCConfiguration configuration = new HYCConfiguration(codecType, profile, widht, height, fps, -1, decoderId, decoderFlag, configData, null);

            sendVideoConfig(configuration);

            mDecoderConfigTm[decoderIndex]= System.currentTimeMillis();
        } catch (Exception e) {
            HYCLog.error(logTag, "onVideoConfig exception, streamId:"+ streamId+", info:" + HYCLog.getExceptionString(e));
        }
    }

    @Override
    public void onVideoRenderMinPts(long streamId,long pts, int codecType, int deocodeFlag) {
        HYCLog.info(logTag, "onSetRenderMinPts " + pts + ", streamId:" + streamId + " codecType:" + codecType + " decoderFlag:" + deocodeFlag);
        int decoderIndex = getDecoderIndexInternal(codecType,deocodeFlag);
        if( (duplicateMode == true) && (duplicateModeType == 2))
        {
            sendRenderMinPts(decoderIndex,pts);
        }
        else
        {
            setRenderMinPtsAll(pts);
        }
    }

    /**
     * Skips slots without a codec; the boxed pts is unboxed for the message.
     */
    private void sendRenderMinPts(int decoderIndex, Long pts)
    {
        if (decoders[decoderIndex] != null)
        {
            sendMessageWithPts(decoderIndex,MSG_RENDER_MIN_PTS,pts);
        }
    }

    /**
     * Runs on each slot's thread once per logIntervalMs. A slot is stopped and reported with the
     * no-output error if it has a codec, received more than 10 frames, produced none and was not
     * flushed in the interval. The interval's average delay then drives the slow-decoder check;
     * for example, 4500 ms over 150 outputs gives 30.
     */
    private void checkNoOutputInternal(int decoderIdx) {
        if (decoders[decoderIdx] != null && mFrameOutputCnt[decoderIdx] == 0 && !mIsDecoderFlush[decoderIdx] && mDecoderCnt[decoderIdx] > 10) {
            HYCLog.info(logTag, "decoder no output for :" + logIntervalMs);
            mDecodeContinue[decoderIdx] = false;
            processDecodeError(HYC_DECODER_ERROR_NO_OUTPUT, "Decoder No Output", decoderIdx);
        }

        // check buffer status
        checkFramePoolStatus(decoderIdx);
        if (mFrameOutputCnt[decoderIdx] > 0) {
            checkDecodeTooSlow(mPeriodDecodeDelay[decoderIdx] / mFrameOutputCnt[decoderIdx],decoderIdx);
        }

        // print decode frame statistic
        int i = 0;
        // Only one slot prints the combined statistics each interval: the first whose loop is
        // running, or slot 0 when none is.
        for (i = 0;i< HYC_DECODER_TWO_STREAM_MAX_COUNT;i++)
        {
            if (mDecodeContinue[i] == true)
            {
                break;
            }
        }

        int outputIndex = 0;
        if(i>=HYC_DECODER_TWO_STREAM_MAX_COUNT)
        {
            outputIndex = 0;
        }
        else
        {
            outputIndex = i;
        }

        if (decoderIdx == outputIndex)
        {

            String infoMsg = "decode recv:" + mDecoderTotalCnt ;

            long sumDelay = 0;
            long totalCnt = 0;
            long totalMax = 0;

            // Totals span all slots over their whole lifetime, and each codec adds its own stats
            // string.
            for (i = 0;i< HYC_DECODER_TWO_STREAM_MAX_COUNT;i++)
            {
                totalCnt = totalCnt+mFrameInputCnt[i];
                sumDelay = sumDelay+mSumDecodeDelay[i];

                if (totalMax <= mMaxDecodeDelay[i])
                {
                    totalMax = mMaxDecodeDelay[i];
                }

                infoMsg += ", decoderIdx:" +i+" ["+ (decoders[i] != null ? decoders[i].getStatsAndReset() : "") + " continue:"+mDecodeContinue[i] + "]";

            }
            infoMsg += " delay [" + (sumDelay > 0 && totalCnt > 0 ? ("totalCnt:" + totalCnt + " avg:" + (sumDelay/totalCnt) + " max:" + totalMax) : (""))
                    + "]";

            if (decoderListener != null) {
                decoderListener.onStatisticResult(configurations[decoderIdx].mCodecType, infoMsg);
            }

            mDecoderTotalCnt = 0;
        }
        // Per-interval counters restart for this slot only.
        mDecoderCnt[decoderIdx] = 0;
        mFrameOutputCnt[decoderIdx] = 0;
        mPeriodDecodeDelay[decoderIdx] = 0;

        mIsDecoderFlush[decoderIdx] = false;


        // The check continues only while the slot's loop does; otherwise it is marked stopped so
        // handleUpdateConfig can start it again.
        if (mDecodeContinue[decoderIdx] && decoderHandlers[decoderIdx] != null) {
            decoderHandlers[decoderIdx].sendMessageDelayed(decoderHandlers[decoderIdx].obtainMessage(MSG_NO_OUTPUT_CHECK,decoderIdx), logIntervalMs);
        } else {
            mNoOutputCheckStopped[decoderIdx] = true;
        }
    }

    @Override
    public HYCAttributes getOpt() {
        return mMainConfiguration.mAttrs.clone();
    }

    /**
     * Reports a slow decoder only when the interval received about the expected frame count,
     * between 80% and 130% of fps times the interval; at 30 fps and 5000 ms that is 120 to 195
     * frames. The average delay must also exceed one frame time (30 x 40 ms = 1200 > 1000).
     * Finally, the pool's queued, thrown-away and dropped frames together must exceed
     * VideoDecoderCenter's threshold.
     */
    private void checkSlowDecoder(long presentDelay,HYCConfiguration config, DecoderDataPool dataPool,int decoderIndex)
    {
        if (mDecoderCnt[decoderIndex] < 0.8*config.mFps*logIntervalMs/1000
                ||  mDecoderCnt[decoderIndex] > 1.3*config.mFps*logIntervalMs/1000) {
            return;
        }
        if (config.mFps * presentDelay <= 1000
                || (dataPool.getQueuedCount() + dataPool.getThrowAwayCount() + dataPool.getDropCount() <= VideoDecoderCenter.getDataPoolThreshold())){
            return;
        }
        HYCLog.info(logTag, "checkDecodeTooSlow poolSize:" + dataPool.getWorkQueueSize() + " queueSize:" + dataPool.getQueuedCount() + " dropB:" + dataPool.getThrowAwayCount() + " realDrop:" + dataPool.getDropCount() + " threshold:" + VideoDecoderCenter.getDataPoolThreshold());
        //notify de real fps.
        if (decoderListener != null) {
            // Passing the product test means presentDelay is nonzero; 40 ms gives 25 fps.
            int fps = (int)(1000/presentDelay);
            decoderListener.onDecodeTooSlow(config.mCodecType, fps, config.mFps);
        }
    }

    /**
     * Drops the slot's queued frames and reports the error with that slot's codec type.
     */
    private void processDecodeError(int errorCode, String errorMsg,int decoderIndex)
    {
        HYCLog.info(logTag, "processDecodeError, clear decoderPool, decoderIdx:" +
                decoderIndex);
        if (dataPools[decoderIndex] != null) {
            dataPools[decoderIndex].clear();
        }

        if (decoderListener != null && configurations[decoderIndex] != null) {
            decoderListener.onError(configurations[decoderIndex].mCodecType, errorCode, errorMsg);
        }
    }

    /**
     * Runs on the slot's thread, and releasing works as a chain. After freeing its codec, pool and
     * thread, the slot posts MSG_RELEASE to the next higher slot whose thread is alive. The slot
     * that finds none does the shared cleanup. destroy starts the chain at the lowest live slot.
     */
    private void handleRelease(DecoderMessage message) {
        HYCLog.info(logTag,"handleRelease "+ message.decoderIdx);
        int index = message.decoderIdx;

        mFrameEnterTimeMap[index].clear();
        mFrameEnterTimeMap[index] = null;
        if (decoders[index] != null) {
            decoders[index].release();
        }

        if (dataPools[index] != null) {
            dataPools[index].clear();
        }

        // Pending messages for this slot are discarded, and its looper quits after this message
        // returns.
        if (decoderHandlers[index] != null && decoderThreads[index] !=null) {
            decoderHandlers[index].removeCallbacksAndMessages(null);
            decoderThreads[index].setUncaughtExceptionHandler(null);
            decoderThreads[index].quit();
            decoderHandlers[index] = null;
        }

        boolean isAllRelease = true;
        // The search starts above this slot, so its own still-running thread is not counted.
        for (int i =index+1; i< HYC_DECODER_TWO_STREAM_MAX_COUNT; i++)
        {
            if (decoderThreads[i] !=null && decoderThreads[i].isAlive() )
            {
                isAllRelease = false;
                sendMessage2(i,MSG_RELEASE);

                break;
            }
        }

        if (isAllRelease)
        {
            HYCLog.info(logTag,"after handleRelease decoderIdx:"+message.decoderIdx+", all decoder released");
            HYCodecCore.getInstance().removeStatistics(statDecodeId);
            if (statEvent.getNativeHandle() != 0) {
                statEvent.destroy();
            }
            if (duplicateMonitor != null) {
                duplicateMonitor.report(true);
                duplicateMonitor = null;
            }
            decoderListener = null;
            frameInfoListener = null;
            duplicateModeListener = null;
        }

    }

    @Override
    public void onVideoData(long dts, long cts, byte[] data, long pts, long originPts, int isIDR, int codecType, int frameIndex, int decoderFlag, byte[] seiData) {
        try {

            if (seiData != null && frameInfoListener != null) {
                frameInfoListener.onSeiDataReceived(codecType, pts, seiData);
            }

            if (duplicateModeType == 2)
            {
                if ((codecType == curCodecType)&&(decoderFlag==curDecoderFlag))
                {
                    if (this.duplicateMonitor != null) {
                        this.duplicateMonitor.recordInput();
                    }
                }

            }
            else
            {
                if (this.duplicateMonitor != null ) {
                    this.duplicateMonitor.recordInput();
                }
            }

            DecoderDataPool dataPool = getDataPool(codecType,decoderFlag);
            if (dataPool != null) {
                dataPool.inputFrame(data, data.length, pts, originPts, isIDR, codecType, dts, cts, seiData);
            } else {
                HYCLog.error(logTag, "onVideoFrame not support frame codecType:" + codecType + ", decoderFlag" + decoderFlag + ", mIsDuplicateMode:" + duplicateMode);
            }
            checkAndResumeDecode(codecType,decoderFlag);

            //receive count
            mDecoderTotalCnt++;

        } catch (Exception e) {
            HYCLog.error(logTag, "onVideoFrame exception:" + HYCLog.getExceptionString(e));
        }
    }

    /**
     * Stops the slot's loop and clears its interval counters, pool status and queued frames
     * without releasing the codec. Removing the pending check and marking it stopped lets the next
     * handleUpdateConfig schedule exactly one new check. Lifetime delay totals are kept.
     */
    private void handleReset(DecoderMessage message) {
        HYCLog.info(logTag,"handleReset decoder "+message.decoderIdx);
        int index = message.decoderIdx;

        mDecodeContinue[index] = false;
        mIsRenderStart[index] = false;
        mNoOutputCheckStopped[index] = true;
        mDecoderCnt[index] = 0;
        mFrameOutputCnt[index] = 0;
        mPeriodDecodeDelay[index] = 0;

        mFramePoolPeriodCnt[index] = 0;
        mLastCheckFramePoolTime[index] = 0;
        mFrameFullStatus[index] = false;

        // after stop, remove check msg
        if (decoderHandlers[index] != null) {
            decoderHandlers[index].removeMessages(MSG_NO_OUTPUT_CHECK);
        }

        if (dataPools[index] != null) {
            dataPools[index].clear();
        }
        if (decoders[index] != null) {
            decoders[index].resetAsyncDrain();
        }
    }

    @Override
    public int setOpt(HYCAttributes attr) {
        if(attr == null) {
            HYCLog.error(logTag, "setOpt attr==null");
            return -1001;
        }

        HYCLog.info(logTag, "setOpt attr="+attr);

        if (!attr.equals(mMainConfiguration.mAttrs))
        {
            checkAttributes(attr);

            for (int i = 0; i < HYC_DECODER_TWO_STREAM_MAX_COUNT; i++)
            {
                if (decoderHandlers[i] != null)
                {
                    DecoderMessage message = new DecoderMessage(i, 0L, false, attr, null);
                    decoderHandlers[i].sendMessage(decoderHandlers[i].obtainMessage(MSG_UPDATE_ATTRIBUTES, message));
                }
            }
        }
        else
        {
            HYCLog.info(logTag,"checkAttributes nothing changed");
        }

        return 0;
    }

    /**
     * Run on the target slot before it takes over. The codec is flushed and stop-drain is lifted
     * so it can render. The current-slot fields are then set. Slots 2 and 3 carry decoder flag
     * 2.
     */
    private void prepareSwitch(DecoderMessage message)
    {
        int index = message.decoderIdx;
        if(decoders[index] !=null)
        {
            decoders[index].resetAsyncDrain();
            decoders[index].flush();
            decoders[index].setStopDrainEnabled(false);
        }

        curDecoder = index;
        curDecoderFlag = 1;
        if ((curDecoder == 2)|| (curDecoder == 3)){
            curDecoderFlag = 2;
        }
    }

    @Override
    public int decodeFrame(HYCFrame frame, HYCDefine.OnPictureListener pl) {
        try {
            DecoderDataPool dataPool = getDataPool(frame.mCodecType,frame.mDecoderFlag);

            if(dataPool !=null)
            {
                dataPool.inputFrame(frame.mData, frame.mSize, frame.mPtsInMs, frame.mOriginPtsInMs, frame.mFrameType, frame.mCodecType, -1, -1, frame.mSeiData);
            }
            else
            {
                HYCLog.error(logTag, "decode not support frame decoderFlag" + frame.mCodecType );
            }

            checkAndResumeDecode(frame.mCodecType, frame.mDecoderFlag);

        } catch (Exception e) {
            HYCLog.error(logTag, "decode exception:" + HYCLog.getExceptionString(e));
        }
        return 0;
    }


    /**
     * Handles a second switch request that arrives while a drain is pending. In mode 2 the target
     * is prepared only if the incoming codec type is the one configured for that slot. In the
     * two-slot layout the slot whose codec matches the incoming one is prepared. renderStarted is
     * cleared either way, so the next request drains again.
     */
    private void handleResetDecoder(int codecType)
    {
        // codecType: incoming codec type
        // curCodecType : main decoder codec type
        HYCLog.info(logTag,"handleResetDecoder codecType:"+codecType+", isRenderStart:" + renderStarted );

        if (duplicateMode)
        {
            if ((duplicateModeType == 2) && (targetDecoder>= 0 && targetDecoder <= 3))
            {
                switch(targetDecoder)
                {
                    case 0:
                    {
                        if (codecType == mMainConfiguration.mCodecType)
                        {
                            HYCLog.info(logTag, "handleResetDecoder codecType:" + codecType + ", isRenderStart:" + renderStarted+ ", codecType:" + codecType + ", mTargetDecoder:" + targetDecoder + ", mCurDecoder:" + curDecoder);
                            sendMessage2(targetDecoder,MSG_PREPARE_BACKSWITCH);
                        }
                    }
                    break;
                    case 1:
                    {
                        if (codecType == dupConfiguration.mCodecType)
                        {
                            HYCLog.info(logTag, "handleResetDecoder codecType:" + codecType + ", isRenderStart:" + renderStarted + ", codecType:" + codecType + ", mTargetDecoder:" + targetDecoder + ", mCurDecoder:" + curDecoder);
                            sendMessage2(targetDecoder,MSG_PREPARE_BACKSWITCH);
                        }
                    }
                    break;
                    case 2:
                    {
                        if (codecType == secondMainConfiguration.mCodecType)
                        {
                            HYCLog.info(logTag, "handleResetDecoder codecType:" + codecType + ", isRenderStart:" + renderStarted + ", codecType:" + codecType + ", mTargetDecoder:" + targetDecoder + ", mCurDecoder:" + curDecoder);
                            sendMessage2(targetDecoder,MSG_PREPARE_BACKSWITCH);
                        }
                    }
                    break;
                    case 3:
                    {
                        if (codecType == secondDupConfiguration.mCodecType)
                        {
                            HYCLog.info(logTag, "handleResetDecoder codecType:" + codecType + ", isRenderStart:" + renderStarted + ", codecType:" + codecType + ", mTargetDecoder:" + targetDecoder + ", mCurDecoder:" + curDecoder);
                            sendMessage2(targetDecoder, MSG_PREPARE_BACKSWITCH);
                        }
                    }
                    break;
                    default:
                    {
                        HYCLog.error(logTag,"handleResetDecoder not support mTargetDecoder:"+ targetDecoder+", mCurDecoder:"+curDecoder+", codecType:"+codecType );
                    }
                }

                HYCLog.info(logTag,"handleResetDecoder end");
            }
            else if (targetDecoder == -1)
            {
                if (codecType == dupConfiguration.mCodecType)
                {
                    sendMessage2(1,MSG_PREPARE_BACKSWITCH);
                }
                else  if (codecType == mMainConfiguration.mCodecType)
                {
                    sendMessage2(0,MSG_PREPARE_BACKSWITCH);
                }
            }

            renderStarted = false;
        }
    }

    /**
     * Every slot passes the attributes to its codec; only slot 0 also merges them into the main
     * configuration, which getOpt returns and setOpt compares against.
     */
    private void handleUpdateAttributes(DecoderMessage message)
    {
        int index = message.decoderIdx;

        if (index ==0)
        {
            if (decoders[index] != null)
            {
                decoders[index].setAttributes(message.attributes);
            }
            mMainConfiguration.mAttrs.update(message.attributes);
        }
        else
        {
            if (decoders[index] != null)
            {
                decoders[index].setAttributes(message.attributes);
            }
        }
    }

    /**
     * Drops queued frames before setting the minimum render pts on the slot's codec.
     */
    private void handleMainRenderMinPts(DecoderMessage message) {
        HYCLog.info(logTag,"handleMainDecoderSetRenderMinPts pts:"+message.pts+" decoder:" +message.decoderIdx);
        int index = message.decoderIdx;

        if (dataPools[index] != null) {
            dataPools[index].clear();
        }
        if (decoders[index] != null) {
            HYCAttributes attr = new HYCAttributes();
            attr.setLong("attr_uint64_renderMinPts", message.pts);
            decoders[index].setAttributes(attr);
        }
        checkFramePoolStatus(index);
    }

    /**
     * Used outside mode 2; slots without a codec are skipped.
     */
    private void setRenderMinPtsAll(Long pts){
        sendRenderMinPts(0,pts);
        sendRenderMinPts(1,pts);
    }

    /**
     * Configures slot 0 on its thread. A parameter set allows the decode loop but posts nothing;
     * the next frame restarts it through checkAndResumeDecode because the slot is still IDLE.
     */
    private void handleSetup(HYCConfiguration configuration) {
        HYCLog.info(logTag,"handleSetup decoder");
        mainDecoder.configure(configuration);

        if (configuration.mParameterSet != null) {
            mDecodeContinue[0] = true;
            mDecoderConfigTm[0] = System.currentTimeMillis();
        }

        mMainConfiguration.update(configuration);
    }

    /**
     * Runs on the setOpt caller's thread. It reports failure until a first configuration has fixed
     * defaultCodecType. If the slots the mode needs already exist, it reports success without
     * building anything. Slot 1 takes the other codec type, and slots 2 and 3 repeat both codec
     * types. New slots get their stored surfaces and start with stop-drain enabled; their codecs
     * are configured only by later configuration or surface messages.
     */
    private void handleSetupDupDecoder(int mode) {
        if (defaultCodecType == 0) {
            HYCLog.info(logTag, "handleSetupDupDecoder failed, not valid mime!");
            if(duplicateModeListener != null) {
                duplicateModeListener.onDuplicateModeResult(false);
            }
            return;
        }

        boolean isSetted = true;

        if (mode == 2)
        {
            if (((dupDecoder == null )&& (dupDataPool == null)) ||
                    ((secondMainDecoder == null)&&(secondMainDataPool == null))||
                    ((secondDupDecoder == null)&&(secondDupDataPool == null)))
            {
                isSetted = false;
            }
        }
        else
        {
            if ((dupDecoder == null ) && (dupDataPool == null)) {
                isSetted = false;
            }
        }

        if (isSetted)
        {
            if(duplicateModeListener != null) {
                duplicateModeListener.onDuplicateModeResult(true);
            }
            return;
        }

        // 200: H264, 201: H265
        int duplicateCodecType;
        if (defaultCodecType == 200) {
            duplicateCodecType = 201;
        } else {
            duplicateCodecType = 200;
        }
        if ((dupDecoder == null) && (dupDataPool == null)) {
            setupDecoderWorker(decoderThreads,decoderHandlers,1);
            configurations[1] = new HYCConfiguration();
            dupConfiguration = configurations[1];
            dupConfiguration.mCodecType = duplicateCodecType;
            dupConfiguration.mSurface = surfaces[1];
            dupConfiguration.mDecoderFlag = 2;
            dataPools[1] = new DecoderDataPool();
            dupDataPool = dataPools[1];
            decoders[1] = new CodecDecoder(mCallback);
            dupDecoder = decoders[1];

            mFrameEnterTimeMap[1] = new LruMap2(120);

            dupDecoder.setStopDrainEnabled(true);
        }

        if (mode == 2)
        {
            setupDecoderWorker(decoderThreads,decoderHandlers,2);
            setupDecoderWorker(decoderThreads,decoderHandlers,3);
            configurations[2] = new HYCConfiguration();
            secondMainConfiguration = configurations[2];
            secondMainConfiguration.mCodecType = defaultCodecType;
            secondMainConfiguration.mSurface = surfaces[2];
            secondMainConfiguration.mDecoderFlag = 1;
            dataPools[2] = new DecoderDataPool();
            secondMainDataPool = dataPools[2];
            decoders[2] = new CodecDecoder(mCallback);
            secondMainDecoder = decoders[2];

            mFrameEnterTimeMap[2] = new LruMap2(120);

            secondMainDecoder.setStopDrainEnabled(true);

            configurations[3] = new HYCConfiguration();
            secondDupConfiguration = configurations[3];
            secondDupConfiguration.mCodecType = duplicateCodecType;
            secondDupConfiguration.mSurface = surfaces[3];
            secondDupConfiguration.mDecoderFlag = 2;
            dataPools[3] = new DecoderDataPool();
            secondDupDataPool = dataPools[3];
            decoders[3] = new CodecDecoder(mCallback);
            secondDupDecoder = decoders[3];

            mFrameEnterTimeMap[3] = new LruMap2(120);

            secondDupDecoder.setStopDrainEnabled(true);
        }

        // Set only after the slots exist, so routing on this thread never picks a slot whose pool
        // is still null.
        duplicateMode = true;
        if(duplicateModeListener != null) {
            duplicateModeListener.onDuplicateModeResult(true);
        }
        HYCLog.info(logTag,"handleSetupDupDecoder defCodec:"+defaultCodecType+", curCodec:"+curCodecType+", dupDecoder:"+dupDecoder+", dupDataPool:"+dupDataPool);
        if (mode == 2) {
            HYCLog.info(logTag, "handleSetupDupDecoder mSecondMainDecoder:" + secondMainDecoder + ", mSecondMainDataPool:" + secondMainDataPool + ", mSecondDupDecoder:" + secondDupDecoder + ", mSecondDupDataPool:" + secondDupDataPool);
        }
    }

    /**
     * Reconfigures slot 1's codec, on slot 1's thread, with the surface stored by checkAttributes.
     */
    private void handleDuplicateSurface() {
        HYCLog.info(logTag,"handleDuplicateSurface surface:"+surfaces[1]);
        if (dupDecoder != null) {
            dupConfiguration.mSurface = surfaces[1];

            CodecDecoder decoder = dupDecoder;
            HYCConfiguration config = dupConfiguration;


            decoder.configure(config);
        }
    }

    @Override
    public int configure(HYCConfiguration configuration, HYCDefine.DecoderListener listener) {
        HYCLog.info(logTag, "config decoder configure=" + configuration + " DecoderListener=" + listener  +
                ", current looper:" + Looper.myLooper() + ", work looper:" + (mMainHandler == null ? "null" : mMainHandler.getLooper()));
        decoderListener = listener;

        if (duplicateMonitor == null) {
            duplicateMonitor = new DecoderStatistic(listener);
        }

        if (mMainHandler != null)
        {
            if (mMainHandler.getLooper() == Looper.myLooper()) {
                handleSetup(configuration);
            } else {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(MSG_SETUP, configuration));
            }
            return 0;
        }
        else
        {
            return -1002;
        }
    }

    /**
     * Slot 0 reconfigures only when its surface actually changed, while the other slots
     * reconfigure whenever a surface is stored. Slots reach here only when they have a handler,
     * and the code expects their configuration and codec to exist.
     */
    private void handleSurfaceUpdate(DecoderMessage message) {
        int index = message.decoderIdx;
        if (index == 0)
        {
            //update main decoder
            if ((surfaces[index]!= null) && (configurations[index].mSurface != surfaces[index])) {
                configurations[index].mSurface = surfaces[index];
                decoders[index].configure(configurations[index]);
            }
        }
        else
        {
            //update dup decoder
            if (surfaces[index] != null){
                configurations[index].mSurface = surfaces[index];
                decoders[index].configure(configurations[index]);
            }
        }

    }

    /**
     * Enables pre-drain with a maximum pts on the slot named by a drainMode request from
     * onRenderStartPts.
     */
    private void handleDrainMaxPts(DecoderMessage message){

        int index = message.decoderIdx;
        if (decoders[index] != null) {
            decoders[index].setPreDrainEnabled(true);
            HYCAttributes attr = new HYCAttributes();
            attr.setLong("attr_uint64_preDrainMaxPts", message.pts);
            decoders[index].setAttributes(attr);
        }
    }

    /**
     * Signals end of stream to the slot being drained; the switch continues in
     * mCallback.onEndOfStream, which calls handleSwitchDecoder.
     */
    private void handleDrain(DecoderMessage message) {
        int decoderIndex = message.decoderIdx;
        if (decoders[decoderIndex] !=null) {
            decoders[decoderIndex].notifyEndOfStream();
        }
    }

    @Override
    public int reset() {
        HYCLog.info(logTag,"reset mConfiguration="+ mMainConfiguration);
        sendToAllDecoders(MSG_RESET);
        return 0;
    }

    /**
     * Begins a switch by draining the slot being replaced. In mode 2 that is the presented slot.
     * In the two-slot layout it is the slot whose codec differs from the incoming one, so an
     * incoming main codec drains slot 1.
     */
    private void handleStartSwitch(int codecType)
    {
        HYCLog.info(logTag,"handleStartSwitchEx codecType:"+codecType+", pts:"+switchPts+", isDuplicateMode:"+duplicateMode+", mCurDecoder:"+curDecoder+", mTargetDecoder:" +targetDecoder);
        if (duplicateMode) {
            if ((duplicateModeType == 2) && (targetDecoder >= 0 && targetDecoder <= 3))
            {
                sendMessage2(curDecoder,MSG_DRAIN);
            }
            else if (targetDecoder == -1)
            {
                if (codecType==mMainConfiguration.mCodecType)
                {
                    sendMessage2(1,MSG_DRAIN);
                }
                else if (codecType==dupConfiguration.mCodecType)
                {
                    sendMessage2(0,MSG_DRAIN);
                }

            }
        }

    }

    /**
     * Finishes a switch after the drained slot reached end of stream; codecType is the drained
     * codec. The drained slot gets MSG_START_BACKSWITCH (handleRenderStart) and the target gets
     * MSG_START_BACKSWITCH1 (handleMultipleSwitchStart), both with switchPts. The two run on
     * different threads, so their order is not fixed.
     */
    private void handleSwitchDecoder(int codecType) {

        HYCLog.info(logTag,"handleSwitchDecoder codecType:"+codecType+", pts:"+switchPts
                +", isDuplicateMode:"+duplicateMode+", mCurDecoder:"+curDecoder+", mTargetDecoder:" +targetDecoder);
        if (duplicateMode) {

            if ((duplicateModeType == 2) && (targetDecoder >= 0 && targetDecoder <= 3))
            {
                sendMessageWithPts(curDecoder,MSG_START_BACKSWITCH,switchPts);
                sendMessageWithPts(targetDecoder,MSG_START_BACKSWITCH1,switchPts);
            }
            else if ((targetDecoder == -1))
            {
                if (codecType==dupConfiguration.mCodecType)
                {
                    sendMessageWithPts(1,MSG_START_BACKSWITCH,switchPts);
                    sendMessageWithPts(0,MSG_START_BACKSWITCH1,switchPts);
                }
                else  if (codecType==mMainConfiguration.mCodecType)
                {
                    sendMessageWithPts(0,MSG_START_BACKSWITCH,switchPts);
                    sendMessageWithPts(1,MSG_START_BACKSWITCH1,switchPts);
                }
            }

            renderStarted = false;
        }
    }

    /**
     * Set by handleUpdateConfig and consumed by checkAndResumeDecode, which posts one extra
     * MSG_DECODE after a configuration change.
     */
    private boolean[] configChanged = new boolean[HYC_DECODER_TWO_STREAM_MAX_COUNT];
    /**
     * Runs on the slot's thread. It applies the configuration and tells the listener about size
     * changes that concern the presented stream. It then starts whatever is not running: the
     * decode loop, the no-output check if stopped, and a fresh pool-rate window if the slot has
     * never produced output.
     */
    private void handleUpdateConfig(DecoderMessage message) {
        HYCLog.info(logTag, "handleUpdateConfig:" + message.configuration+ " mIsDuplicateMode:"+duplicateMode + " main:"+mMainConfiguration.mCodecType + " decoderIdx:"+message.decoderIdx);
        int decoderIndex = message.decoderIdx;
        updateDecoderConfig(decoders[decoderIndex], configurations[decoderIndex], message.configuration);
        if (duplicateMode == true)
        {
            if (duplicateModeType == 2)
            {
                // In mode 2 only the decoder flag group matters: flag 1 while slot 0 or 1 is
                // shown, flag 2 while slot 2 or 3 is shown.
                if((curCodecType == message.configuration.mCodecType)
                        &&((((message.configuration.mDecoderFlag == 1) && (curDecoder == 0) ))
                        ||((message.configuration.mDecoderFlag ==1) && (curDecoder == 1) )
                        ||((message.configuration.mDecoderFlag ==2) && (curDecoder == 2))
                        ||((message.configuration.mDecoderFlag ==2) && (curDecoder == 3)))
                        ) {
                    if (decoderListener != null) {
                        decoderListener.onConfigUpdated(curCodecType, message.configuration.mWidth, message.configuration.mHeight);
                    }
                }

            }
            else {
                // In the two-slot layout a matching codec type is enough.
                if (curCodecType == message.configuration.mCodecType) {
                    if (decoderListener != null) {
                        decoderListener.onConfigUpdated(curCodecType, message.configuration.mWidth, message.configuration.mHeight);
                    }
                }
            }
        }
        else
        {
            curCodecType = message.configuration.mCodecType; // must notify upper layer
            if (decoderListener != null) {
                decoderListener.onConfigUpdated(curCodecType, message.configuration.mWidth, message.configuration.mHeight);
            }
        }

        configChanged[decoderIndex] = true;

        // just post a decode msg only if decode is not start
        if (!mDecodeContinue[decoderIndex]) {
            mDecodeContinue[decoderIndex] = true;
            HYCLog.info(logTag, "start decoding:" + configurations[decoderIndex]);
            DecoderMessage loopMessage = new DecoderMessage(decoderIndex,0L, true, null, null);
            if (decoderHandlers[decoderIndex] != null)
            {
                decoderHandlers[decoderIndex].sendMessage(decoderHandlers[decoderIndex].obtainMessage(MSG_DECODE, loopMessage));
            }
        }

        if (mNoOutputCheckStopped[decoderIndex] == true && decoderHandlers[decoderIndex] != null)
        {
            decoderHandlers[decoderIndex].sendMessageDelayed(decoderHandlers[decoderIndex].obtainMessage(MSG_NO_OUTPUT_CHECK,decoderIndex), logIntervalMs);
            mNoOutputCheckStopped[decoderIndex] = false;
        }

        if (mLastDecodeOutputTime[decoderIndex] == 0) {
            mFramePoolPeriodCnt[decoderIndex] = 0;
            mLastCheckFramePoolTime[decoderIndex] = System.currentTimeMillis();
        }
    }

    /**
     * Posts the configuration to the slot chosen from its codec type and flag; it is dropped if
     * that slot has no handler.
     */
    private void sendVideoConfig(HYCConfiguration configuration) {

        int decoderIndex = getDecoderIndexInternal(configuration.mCodecType, configuration.mDecoderFlag);

        if (decoderHandlers[decoderIndex] != null) {
            decoderHandlers[decoderIndex].sendMessage(decoderHandlers[decoderIndex].obtainMessage(MSG_UPDATE_CHANGE, new DecoderMessage(decoderIndex,0L, false, null, configuration)));
        }
    }

    /**
     * Stops the loop, releases the codec and clears the pool and its status, but unlike
     * handleRelease keeps the slot's thread and handler.
     */
    private void handleVideoClose(DecoderMessage message) {
        HYCLog.info(logTag, "handleVideoClose "+message.decoderIdx);
        int index = message.decoderIdx;
        mDecodeContinue[index] = false;

        if (decoders[index] != null) {
            decoders[index].release();
        }

        if (dataPools[index] != null) {
            dataPools[index].clear();
        }

        mFrameFullStatus[index] = false;
        mFramePoolPeriodCnt[index] = 0;
        mLastCheckFramePoolTime[index] = 0;
    }

    @Override
    public int destroy() {
        HYCLog.info(logTag, "destroy hardware decoder:" + this);
        boolean isAllDestroy = true;

        for (int i = 0; i< HYC_DECODER_TWO_STREAM_MAX_COUNT; i++){
            if (decoderThreads[i] !=null && decoderThreads[i].isAlive() ) {
                isAllDestroy = false;
                sendMessage2(i,MSG_RELEASE);

                break;
            }
        }

        if (isAllDestroy) {

            HYCLog.info(logTag,"all decoder released");
            HYCodecCore.getInstance().removeStatistics(statDecodeId);
            if (statEvent.getNativeHandle() != 0) {
                statEvent.destroy();
            }
            if (duplicateMonitor != null) {
                duplicateMonitor.report(true);
                duplicateMonitor = null;
            }
            decoderListener = null;
            frameInfoListener = null;
            duplicateModeListener = null;
        }

        if (mDataSource != null) {
            mDataSource.stop();
        }
        return 0;
    }

    @Override
    public String version() {
        int supportCodecType = mMainConfiguration.mCodecType;
        if (supportCodecType == 200) {
            return "HYCodec Android H264 Decoder v3.0";
        } else if (supportCodecType == 201) {
            return "HYCodec Android H265 Decoder v3.0";
        } else {
            return "HYCodec unKnow";
        }

    }

    /**
     * Listener shared by every slot's codec; each callback recovers its slot from codec type and
     * decoder flag.
     */
    private CodecDecoder.DecoderListener mCallback = new CodecDecoder.DecoderListener() {
        @Override
        public void onFrameOutput(long pts, int codeccType, int deoderFlag) {
            // The first output after construction or reset logs the delay since configuration.
            int  decoderIndex = getDecoderIndexInternal(codeccType,deoderFlag);
            if (!mIsRenderStart[decoderIndex])
            {
                HYCLog.info(logTag, "decode delay:" + (System.currentTimeMillis() - mDecoderConfigTm[decoderIndex]) + ":" +
                        decoders[decoderIndex].getStatsAndReset());
                mIsRenderStart[decoderIndex] = true;
            }
            // The frame listener is given curCodecType, not the codec of the slot that produced
            // the frame.
            if (frameInfoListener != null) {
                frameInfoListener.onFrameOutputted(curCodecType, pts);
            }

            updateDelayStatsInternal(pts,decoderIndex);
            //duplicate fps check


            if (duplicateModeType == 2) {
                if (codeccType == curCodecType && deoderFlag == curDecoderFlag)
                {
                    if (duplicateMonitor != null ) {
                        duplicateMonitor.recordOutput(mCurDecodeDelay[decoderIndex]);
                    }
                }
            }
            else
            {
                if (duplicateMonitor != null ) {
                    duplicateMonitor.recordOutput(mCurDecodeDelay[decoderIndex]);
                }
            }

            // pts and the current time are cast to int, keeping only their low 32 bits.
            synchronized (statEvent) {
                statEvent.setEventType(4);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.status, 0);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.pts, (int)pts);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.timestamp, (int)System.currentTimeMillis());
                statEvent.setLong(HYCStatEvent.AttributeKeys.streamId,mDataSource.getStreamId());
                HYCodecCore.getInstance().addStatEvent(statEvent);
            }
        }

        @Override
        public void onFrameInput(long pts, long originPts, int type, boolean enableHdr, int codecType, int deoderFlag) {
            if (frameInfoListener != null ) {
                frameInfoListener.onFrameInputted(curCodecType, pts, originPts);
            }
            long now = System.currentTimeMillis();
            int decoderIndex = getDecoderIndexInternal(codecType,deoderFlag);
            mFrameEnterTimeMap[decoderIndex].put(pts, now);

            synchronized (statEvent) {
                statEvent.setEventType(3);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.frameType, type);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.size, 0);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.nalType, 0);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.pts, (int)pts);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.timestamp, (int)System.currentTimeMillis());
                statEvent.setLong(HYCStatEvent.AttributeKeys.streamId,mDataSource.getStreamId());
                statEvent.setInt32(HYCStatEvent.AttributeKeys.openHdr, enableHdr?1:0);
                HYCodecCore.getInstance().addStatEvent(statEvent);
            }
        }

        @Override
        public void onEndOfStream(int deocderFlag) {
            HYCLog.info(logTag,"onDecodeEndOfStream "+deocderFlag);
            // Despite its name, the argument is the drained codec's codec type (CodecDecoder
            // passes configuration.mCodecType), which is what handleSwitchDecoder expects.
            handleSwitchDecoder(deocderFlag);
        }

        @Override
        public void onError(String errorMsg, int codeccType,int deoderFlag) {
            HYCLog.error(logTag,"onDecodeException "+errorMsg+" codecType "+codeccType +" decoderFlag " +deoderFlag);
            int decoderIndex = getDecoderIndexInternal(codeccType,deoderFlag);
            sendMessage2(decoderIndex, MSG_DROP_WORKDATA);
            if (decoderListener != null) {
                decoderListener.onError(codeccType, HYC_DECODER_ERROR_UNKNOWN, errorMsg);
            }
        }

        @Override
        public void onParamsUpdated(int value) {
            synchronized (statEvent) {
                statEvent.setEventType(1);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.status, 0);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.fps, 0);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.videoType, mMainConfiguration.mCodecType);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.hardware, 1);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.refs, 0);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.width, mMainConfiguration.mWidth);
                statEvent.setInt32(HYCStatEvent.AttributeKeys.height, mMainConfiguration.mHeight);
                statEvent.setLong(HYCStatEvent.AttributeKeys.streamId,mDataSource.getStreamId());
                statEvent.setInt32(HYCStatEvent.AttributeKeys.streamFormat, value);
                HYCodecCore.getInstance().addStatEvent(statEvent);
            }
        }

        @Override
        public void onOutputFormatChanged(int codecType, MediaFormat mediaFormat) {
            if (decoderListener != null) {
                decoderListener.onOutputFormatChanged(codecType, mediaFormat);
            }
        }
    };

    /**
     * Takes the part of toString from '@' onward, which for Object's default toString is the
     * hexadecimal hash code; otherwise it uses '@' followed by hashCode.
     */
    public String buildTagSuffix() {
        String s = "" + this;
        int i = s.indexOf("@");
        if (i >= 0) return s.substring(i);
        else return "@" + hashCode();
    }
}
