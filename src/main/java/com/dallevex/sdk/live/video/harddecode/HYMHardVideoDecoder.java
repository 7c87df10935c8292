/*
 * Runs a hardware video decoder for live playback through a wrapper object. It feeds compressed
 * frames in, pulls decoded output back out, and reports events to a VideoDecoderListener: first
 * frame, output pts and delay, format change, end of stream and errors. decode sends one frame and
 * then drains output, either inline or, in low-delay mode, on a "Decoder-Drain" HandlerThread that
 * startAsyncDrain starts once and that loops until mStopFlag is set. The codec header goes in
 * before the first frame after each reconfiguration, tracked by mIsInputConfig, which the header,
 * MIME, surface and re-create methods clear. mMapQueueTime is shared between the feeding thread
 * and the drain thread, so each output frame can report when its input was queued.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Surface;

import com.dallevex.hydecoder.ILog;
import com.dallevex.hydecoder.api.HYCLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ryxq.oy4;

@TargetApi(16)
public class HYMHardVideoDecoder {

    public static final String TAG = "HYMediaPlayer/HWVideoDecoder";

    public static final int QUEUE_INPUTBUFFER_FAIL = -100;
    /**
     * Decode treats any wrapper result at or below this value as failure, but only a result
     * exactly equal to it is reported to the listener.
     */
    public static final int DECODER_ERROR = -999;
    public static final int MAX_REBUILD_CODEC_TIME = 2;
    public static final int MAX_TRY_AGAIN_TIME = 48;

    /**
     * getCodecIDbyMime maps MIME strings to these IDs, and the constructor passes one of them to
     * the wrapper depending on whether HEVC is preferred.
     */
    public static final int VIDEO_CODEC_H264 = 200;
    public static final int VIDEO_CODEC_H265 = 201;

    public static final int PROFILE_HEVC_MAIN = 1;
    public static final int PROFILE_HEVC_MAIN_10 = 2;

    // codec type returned by HYMConstant.getCodecTypeByMIME for HEVC
    private static final int CODEC_TYPE_HEVC = 1668703592;

    /**
     * Set to null by the catch blocks in decode and decode_old, after which decode always returns
     * false. reCreateCodec, and setVideoHeader and setVideoMIME when a surface is set, call it
     * without a null check, so they require it to be present.
     */
    public oy4 mHyDecoderwrapper;
    /**
     * Holds the format most recently read after an output-format-changed result (-2, or -102 in
     * decode_old).
     */
    public MediaFormat mOutputFormat;
    public HYMVideoHeader mVideoHeader;
    public boolean mPrintDelayLog = false;
    /**
     * A non-null mWorkHandler marks the drain thread as already started; stopAsyncDrain clears
     * both fields so a later decode can start a new thread.
     */
    public Handler mWorkHandler;
    public HandlerThread mWorkThread;
    /**
     * Chooses between inline draining in decode and the background drain thread; the constructor
     * and enableLowDelayMode keep it equal to mLowDelayMode.
     */
    public boolean mUseDrainThread = false;
    /**
     * Volatile because the drain thread polls it in its loop, while caller threads (start, stop,
     * decode) and processOutIndex on the drain thread write it.
     */
    public volatile boolean mStopFlag = false;
    /**
     * When set, drainDecoder returns at once and decode passes a zero input timeout to the
     * wrapper.
     */
    public boolean mStopDrain = false;
    /**
     * False means the header in mVideoHeader.mData must be sent before the next frame is fed.
     */
    public boolean mIsInputConfig = false;
    public boolean mIsFirstOutput = false;
    /**
     * Set when signalEndOfStream succeeds; processOutIndex consumes it on the next non-frame,
     * non-format, non-error index and then sets mStopFlag.
     */
    public boolean mIsEndOfStream;
    /**
     * Selects HARD_HEVC_DECODE_ERROR instead of HARD_DECODE_ERROR in every error report; it is
     * recomputed from the MIME in setVideoHeader and setVideoMIME.
     */
    public boolean mIsHevcHardDecode = false;

    /**
     * mInputCount, mOutputCount, mDequeueFailCount and mThrowBFrameCount are per-interval counters
     * that printLog resets after each report.
     */
    public long mOutputCount;
    public long mInputCount;
    public long mDequeueFailCount;
    public boolean mEnableDropBFrame;
    /**
     * Counts consecutive poll results that gave no frame; a decoded frame, reconfiguration, start
     * of a new header or MIME resets it.
     */
    public int mTryAgainTime = 0;
    public int mRebuildCodecTime = 0;
    public long mThrowBFrameCount;
    /**
     * mTotDelay and mTotOutputCount accumulate across printLog calls and are reset only by start
     * and stop; mMaxDelay only by start.
     */
    public long mTotDelay;
    public long mTotOutputCount;
    public long mMaxDelay;
    /**
     * Consecutive rejected inputs, reset to 0 as soon as one input is accepted, unlike
     * mDequeueFailCount which keeps counting for the interval.
     */
    public long mDeQueueInputBufferFailCount;
    public Surface mOutputSurface;
    public String mDescription;
    /**
     * Maps frame pts in milliseconds to the SDK tick when the frame was queued. Entries whose pts
     * never comes out stay until release clears the map.
     */
    public Map<Long, Long> mMapQueueTime = null;
    /**
     * A no-op default, so the callbacks can fire before setVideoDecoderListener is called; release
     * sets it to null.
     */
    public VideoDecoderListener mVideoDecoderListener = new VideoDecoderListener() {
        @Override
        public void onFirstFrameDecoded() {

        }

        @Override
        public void onDecodedPtsChanged(long ptsMS, long durationMS, long queueTime, long ptsRenderTimeStamp) {

        }

        @Override
        public void onDecodeError(String mime, HYConstant.LivePlayerError error) {

        }

        @Override
        public void onOutputFormatChanged(String mime, MediaFormat outputFormat) {

        }

        @Override
        public void onDecodeEndOfStream(String mime) {

        }

        @Override
        public void onDecodeTryAgainTooMuch() {

        }

        @Override
        public void onCodecException(Exception e) {

        }
    };
    /**
     * In isNeedResetDecoder, decides whether a header change that passes equalsMine but fails
     * equals forces the codec to be rebuilt.
     */
    public boolean mResetDecoderIfSizeChanged = false;
    public boolean mLowDelayMode = false;

    /**
     * Routes the decoder library's HYCLog output into YCLog, reads the description, size-reset and
     * low-delay flags from the config, and builds the wrapper for H.265 or H.264 depending on HEVC
     * priority.
     */
    public HYMHardVideoDecoder(HYMediaConfig mediaConfig, HYMVideoHeader header) {
        HYCLog.setDebug(false);
        HYCLog.registerLogger(
                new ILog() {
                    @Override
                    public void debug(String tag, String msg) {
                        YCLog.debug(tag, msg);
                    }

                    @Override
                    public void error(String tag, String msg) {
                        YCLog.error(tag, msg);
                    }

                    @Override
                    public void error(String tag, String msg, Throwable throwable) {
                        // A throwable is logged as two separate error entries: the message, then
                        // the stack trace string.
                        YCLog.error(tag, msg);
                        YCLog.error(tag, YCLog.getExceptionString(throwable));
                    }

                    @Override
                    public void info(String tag, String msg) {
                        YCLog.info(tag, msg);
                    }

                    @Override
                    public void verbose(String tag, String msg) {
                        YCLog.verbose(tag, msg);
                    }

                    @Override
                    public void warn(String tag, String msg) {
                        YCLog.warn(tag, msg);
                    }
                }
        );
        String loginfo = mediaConfig.getString("description");
        // The leading space lets the description be appended directly to every log line.
        mDescription = " " + loginfo;
        mResetDecoderIfSizeChanged = mediaConfig.getBoolean("resetHardDecoderIfSizeChanged");
        mVideoHeader = header;
        if (HYMedia.getInstance().isEnableHevcPrior()){
            mHyDecoderwrapper = new oy4(2, VIDEO_CODEC_H265);
        } else{
            mHyDecoderwrapper = new oy4(2, VIDEO_CODEC_H264);
        }
        mLowDelayMode = mediaConfig.getBoolean("decode_lowdelay_mode");
        // The drain thread is used exactly when low-delay mode is on; inline draining is used
        // otherwise.
        mUseDrainThread = mLowDelayMode;
        if (mHyDecoderwrapper != null) {
            mHyDecoderwrapper.i("LowDelayMode", mLowDelayMode);
        }

        // Dropping non-reference frames is enabled when the drop strategy is at least
        // STRATEGY_DROP_QUEUE_FAILED. decode and decode_old then report a rejected non-reference
        // frame as handled.
        mEnableDropBFrame =
                HYMedia.getInstance().getDropFrameStrategy() >= HYMConstant.STRATEGY_DROP_QUEUE_FAILED;

        // Synchronized because decode inserts from the caller thread while processOutIndex may
        // remove on the drain thread.
        mMapQueueTime = Collections.synchronizedMap(new HashMap<Long, Long>());
        initCountParam();

        YCLog.info(
                TAG,
                "constructor hevc first: "
                        + HYMedia.getInstance().isEnableHevcPrior()
                        + " , config:"
                        + mediaConfig
                        + ", enableDropBFrame:"
                        + mEnableDropBFrame
                        + mDescription);
    }

    /**
     * Resets only the per-interval and consecutive-failure counters; the delay totals are left for
     * start and stop.
     */
    private void initCountParam() {
        mInputCount = 0;
        mOutputCount = 0;
        mDequeueFailCount = 0;
        mThrowBFrameCount = 0;
        mDeQueueInputBufferFailCount = 0;
    }

    /*********************************************************************************************

     BEGIN 硬解 interface

     ********************************************************************************************/

    /**
     * 解码一帧
     *
     * @param mediaEsData
     * @return 数据是否已送入解码器，或按丢帧策略被丢弃
     */
    public boolean decode(OMXDecoderData mediaEsData) {
        // Returns true when the wrapper accepts the frame, or when it rejects the frame but the
        // frame may be dropped as a non-reference frame. So true means the caller need not resend
        // it.
        boolean isHaveOutput = false;

        try {
            // Once a caught exception has cleared the wrapper, every call ends here with false.
            if (mHyDecoderwrapper == null) {
                YCLog.info(TAG, "mMediaCodec is null" + mDescription);
                return false;
            }
            if (mVideoHeader.mData == null) {
                return false;
            }

            // Sends the stored header before the first frame following construction or any
            // reconfiguration that cleared the flag.
            if (!mIsInputConfig) {
                setExtraHeader(mVideoHeader.mData);
                mIsInputConfig = true;
            }
            // Ten milliseconds expressed in microseconds, used both for feeding input and for the
            // inline drain.
            final long TIME_OUT_US = 10000;
            // The pts is converted from milliseconds to microseconds, for example 40 ms becomes
            // 40000. A zero timeout is used while draining is stopped.
            int dequeueret = mHyDecoderwrapper.g(mediaEsData.mDataToDecode, mediaEsData.mLen, mediaEsData.mPts * 1000,
                    mStopDrain ? 0 : TIME_OUT_US);
            // Any result at or below -999 aborts with false. Only exactly -999 sets mStopFlag,
            // which also ends the drain thread's loop, and notifies the listener.
            if (dequeueret <= DECODER_ERROR) {
                if (dequeueret == DECODER_ERROR && mVideoDecoderListener != null)
                {
                    YCLog.info(TAG, "MediaCodec caught exception");
                    HYConstant.LivePlayerError err = HYConstant.LivePlayerError.HARD_DECODE_ERROR;
                    if (mIsHevcHardDecode) {
                        err = HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR;
                    }
                    mStopFlag = true;
                    mVideoDecoderListener.onDecodeError(mVideoHeader.mMime, err);
                }
                return false;
            } else if (dequeueret == 0) {
                isHaveOutput = true;
                mDeQueueInputBufferFailCount = 0;
                mInputCount++;
                if (mMapQueueTime != null) {
                    mMapQueueTime.put(mediaEsData.mPts, HYMedia.getInstance().getSdkTickCount());
                }
            } else {
                mDequeueFailCount++;
                mDeQueueInputBufferFailCount++;
                if (mEnableDropBFrame
                        && HYMConstant.isNoReferenceFrame(mediaEsData.mDataToDecode, mediaEsData.mCodec)) {
                    mThrowBFrameCount++;
                    isHaveOutput = true;
                } else {
                    isHaveOutput = false;
                }
            }
            // Output is pulled inline after each frame; otherwise the drain thread is started,
            // which is a no-op once it exists.
            if (!mUseDrainThread) {
                drainDecoder(TIME_OUT_US);
            } else {
                startAsyncDrain();
            }
        } catch (Exception e) {
            YCLog.error(TAG, "decode exception:" + e + mDescription);
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            mHyDecoderwrapper.a();
            mHyDecoderwrapper = null;
            mIsHevcHardDecode = false;
            onVideoDecoderErr();
            isHaveOutput = false;
        }

        return isHaveOutput;
    }

    public boolean decode_old(OMXDecoderData mediaEsData) {
        // Feeds and drains through the same wrapper call. In low-delay mode it keeps looping,
        // passing null data with a 3 ms timeout after the first pass, until a try-again or error
        // result ends the call.
        boolean isHaveOutput = false;

        try {
            if (mHyDecoderwrapper == null) {
                YCLog.info(TAG, "mMediaCodec is null" + mDescription);
                return false;
            }

            if (!mIsInputConfig) {
                setExtraHeader(mVideoHeader.mData);
                mIsInputConfig = true;
                // 解码器需要初始化config
            }
            long timeOutQueue = 10000;
            int iTryCount = 0;
            while (true) {
                // The timeout is handed to the wrapper on every pass: 10000 on the first pass,
                // then 3000 on later passes.
                mHyDecoderwrapper.i("DequeTimeOut", timeOutQueue);
                int dequeueret;
                if (iTryCount == 0) {
                    dequeueret = mHyDecoderwrapper.b(mediaEsData.mDataToDecode, mediaEsData.mLen, mediaEsData.mPts*1000);
                } else {
                    // 低延迟模式下不送数据，只取解码输出
                    dequeueret = mHyDecoderwrapper.b(null, 0, 0);
                }
                if (dequeueret <= DECODER_ERROR) {
                    if (dequeueret == DECODER_ERROR && mVideoDecoderListener != null)
                    {
                        YCLog.info(TAG, "MediaCodec caught exception");
                        HYConstant.LivePlayerError err = HYConstant.LivePlayerError.HARD_DECODE_ERROR;
                        if (mIsHevcHardDecode) {
                            err = HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR;
                        }
                        mVideoDecoderListener.onDecodeError(mVideoHeader.mMime, err);
                    }
                    return isHaveOutput;
                }
                // Results from -100 down to -998 count as a rejected input, with the same drop
                // rule as decode.
                if (dequeueret <= QUEUE_INPUTBUFFER_FAIL) {
                    mDequeueFailCount++;
                    mDeQueueInputBufferFailCount++;
                    if (mEnableDropBFrame
                            && HYMConstant.isNoReferenceFrame(mediaEsData.mDataToDecode, mediaEsData.mCodec)) {
                        mThrowBFrameCount++;
                        isHaveOutput = true;
                    } else {
                        isHaveOutput = false;
                    }
                } else if (iTryCount == 0) {
                    isHaveOutput = true;
                    mDeQueueInputBufferFailCount = 0;
                    mInputCount++;
                }

                // -1 and -101 both end the call as try-again. -101 has also just been counted as a
                // rejected input by the branch above.
                if (dequeueret == -1 || dequeueret == -101) {
                    mTryAgainTime++;
                    return isHaveOutput;
                }
                // A format change is reported here, and the code then falls through to read pts
                // and delay and count an output, as it does for a frame.
                if (dequeueret == -2 || dequeueret == -102) {
                    mOutputFormat = (MediaFormat) mHyDecoderwrapper.e("outputFormat");
                    YCLog.info(
                            TAG,
                            "output format changed, (w:"
                                    + mOutputFormat.getInteger("width")
                                    + " h:"
                                    + mOutputFormat.getInteger("height")
                                    + " format:"
                                    + mOutputFormat.getInteger("color-format")
                                    + ")" + mDescription);
                    mVideoDecoderListener.onOutputFormatChanged(mVideoHeader.mMime, mOutputFormat);
                }
                // Every result that reaches this point, including a format change, is treated as a
                // decoded frame.
                mTryAgainTime = 0;
                long renderPts = 0;
                long decodeDelay = 0;
                // The wrapper's values go through a String conversion before parsing, so any boxed
                // numeric type works here.
                renderPts = Long.valueOf(String.valueOf(mHyDecoderwrapper.e("renderPts")));
                decodeDelay = Long.valueOf(String.valueOf(mHyDecoderwrapper.e("DecodeDelay")));

                mTotDelay += decodeDelay;
                if (decodeDelay > mMaxDelay) {
                    mMaxDelay = decodeDelay;
                }
                mTotOutputCount++;
                mVideoDecoderListener.onDecodedPtsChanged(renderPts / 1000, decodeDelay, 0, 0);
                if (mPrintDelayLog) {
                    YCLog.info(
                            TAG,
                            "decodeDelay pts=" + renderPts / 1000 + " delay=" + decodeDelay + mDescription);
                }
                if (!mIsFirstOutput) {
                    mVideoDecoderListener.onFirstFrameDecoded();
                    mIsFirstOutput = true;
                }
                mOutputCount++;

                // Outside low-delay mode, a single pass is made per call.
                if (!mLowDelayMode) {
                    break;
                }
                timeOutQueue = 3000;
                iTryCount = 1;
            }
        } catch (Exception e) {
            YCLog.error(TAG, "decode exception:" + e + mDescription);
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            mHyDecoderwrapper.a();
            mHyDecoderwrapper = null;
            mIsHevcHardDecode = false;
            onVideoDecoderErr();
            isHaveOutput = false;
        }

        return isHaveOutput;
    }

    /**
     * Polls the wrapper for an output index and hands each one to processOutIndex. It polls again
     * right away while the index is -2, so a format change is followed at once by a fetch for the
     * frame. Exceptions are reported, but the wrapper is kept.
     */
    private void drainDecoder(long timeOutUs) {
        if (mStopDrain) {
            return;
        }
        int index;
        try {
            do {
                index = mHyDecoderwrapper.c(timeOutUs);
                processOutIndex(index);
                // While end of stream is pending, each poll is followed by a 15 ms sleep, which
                // slows the drain thread's tight loop.
                if (mIsEndOfStream) {
                    try {
                        Thread.sleep(15);
                    } catch (Exception e) {
                        YCLog.error(TAG, "drainDecoder exception:" + e);
                    }
                }

            } while (index == -2);
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            onVideoDecoderErr();
        }
    }

    /**
     * Unlike the paths that handle a DECODER_ERROR result, this one reports the error without
     * setting mStopFlag.
     */
    private void onVideoDecoderErr() {
        HYConstant.LivePlayerError err = HYConstant.LivePlayerError.HARD_DECODE_ERROR;
        if (mIsHevcHardDecode) {
            err = HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR;
        }
        if (mVideoDecoderListener != null) {
            mVideoDecoderListener.onDecodeError(mVideoHeader.mMime, err);
        }
    }

    /**
     * Reads an index from the wrapper's output poll. A value of 0 or more is a frame, -2 is a
     * format change, -999 is an error, and any other value is try-again, which also completes a
     * pending end of stream.
     */
    private void processOutIndex(int index) {
        long renderPts = 0;
        long decodeDelay = 0;
        if (index >= 0) {
            mTryAgainTime = 0;
            // renderPts arrives in microseconds and is divided by 1000; for example 40000 becomes
            // 40, the same key decode stored in mMapQueueTime.
            renderPts = Long.valueOf(String.valueOf(mHyDecoderwrapper.e("renderPts")));
            decodeDelay = Long.valueOf(String.valueOf(mHyDecoderwrapper.e("DecodeDelay")));

            mTotDelay += decodeDelay;
            if (decodeDelay > mMaxDelay) {
                mMaxDelay = decodeDelay;
            }
            mTotOutputCount++;
            // Removing the entry keeps the map from growing. A missing entry, for example a frame
            // fed through decode_old, is reported with a queue time of 0.
            Long queueTime = mMapQueueTime.remove(renderPts / 1000);
            if (queueTime == null) {
                mVideoDecoderListener.onDecodedPtsChanged(
                        renderPts / 1000, decodeDelay, 0, HYMedia.getInstance().getSdkTickCount());
            } else {
                mVideoDecoderListener.onDecodedPtsChanged(
                        renderPts / 1000, decodeDelay, queueTime, HYMedia.getInstance().getSdkTickCount());
            }
            if (mPrintDelayLog) {
                YCLog.info(TAG, "decodeDelay pts=" + renderPts / 1000 + " delay=" + decodeDelay + mDescription);
            }
            if (!mIsFirstOutput) {
                mVideoDecoderListener.onFirstFrameDecoded();
                mIsFirstOutput = true;
            }
            mOutputCount++;
        } else if (index == -2) {
            mOutputFormat = (MediaFormat) mHyDecoderwrapper.e("outputFormat");
            YCLog.info(
                    TAG,
                    "output format changed, (w:"
                            + mOutputFormat.getInteger("width")
                            + " h:"
                            + mOutputFormat.getInteger("height")
                            + " format:"
                            + mOutputFormat.getInteger("color-format")
                            + ")" + mDescription);
            mVideoDecoderListener.onOutputFormatChanged(mVideoHeader.mMime, mOutputFormat);
        } else if (index == DECODER_ERROR) {
            if (mVideoDecoderListener != null) {
                YCLog.info(TAG, "drain caught exception");
                HYConstant.LivePlayerError err = HYConstant.LivePlayerError.HARD_DECODE_ERROR;
                if (mIsHevcHardDecode) {
                    err = HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR;
                }
                mStopFlag = true;
                mVideoDecoderListener.onDecodeError(mVideoHeader.mMime, err);
            }
        } else {
            // End of stream is reported on the first empty poll after it was signalled. Setting
            // mStopFlag then lets the drain thread's loop finish.
            if (mIsEndOfStream) {
                if (mVideoDecoderListener != null) {
                    mVideoDecoderListener.onDecodeEndOfStream(mVideoHeader.mMime);
                }
                mStopFlag = true;
                mIsEndOfStream = false;
            }
            mTryAgainTime++;
        }
    }

    @SuppressLint("NewApi")
    private void setExtraHeader(byte[] sps) {
        YCLog.info(TAG, "setExtraHeader head len = " + sps.length + ", data:" + Arrays.toString(sps) + mDescription);
        if (mHyDecoderwrapper == null) {
            YCLog.info(TAG, "setExtraHeader no mDecoder" + mDescription);
            return;
        }
        int iRet = mHyDecoderwrapper.i("extradata", sps);
        if (iRet < 0)  {
            onVideoDecoderErr();
        }

    }

    private void setupWorker() {
        YCLog.info(TAG, "setupWorker");
        // The thread runs at urgent-audio priority so output is pulled promptly; the Handler is
        // bound to its looper only after start.
        mWorkThread = new HandlerThread("Decoder-Drain", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mWorkThread.start();
        mWorkThread.setUncaughtExceptionHandler(
                new Thread.UncaughtExceptionHandler() {
                    // An uncaught throwable is only logged, and the thread then terminates, as any
                    // Java thread does on an uncaught exception.
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        YCLog.info(TAG, "decoder thread uncaughtException :" + throwable.getMessage());
                        YCLog.error(TAG, YCLog.getExceptionString(throwable));
                    }
                });
        mWorkHandler = new Handler(mWorkThread.getLooper());
    }

    private void startAsyncDrain() {
        // A non-null handler means the drain thread already exists, so repeated calls from decode
        // do nothing.
        if (mWorkHandler != null) {
            return;
        }
        YCLog.info(TAG, "startAsyncDrain");
        setupWorker();

        // The posted runnable occupies the looper until mStopFlag becomes true, so the looper can
        // only quit after that loop exits.
        mWorkHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        final long TIME_OUT_US = 10000;
                        while (!mStopFlag) {
                            drainDecoder(TIME_OUT_US);
                        }
                    }
                });
    }

    /**
     * The wait below ends only after the drain runnable returns. That requires mStopFlag to be set
     * first, as stop and syncStopAsyncDrain do.
     */
    private void stopAsyncDrain() {
        if (mWorkThread != null && mWorkThread.isAlive()) {
            // quitSafely exists from API 18; older systems fall back to quit.
            if (Build.VERSION.SDK_INT >= 18) {
                mWorkThread.quitSafely();
            } else {
                mWorkThread.quit();
            }
            YCLog.info(TAG, "stopAsyncDrain wait");
            // Blocks the calling thread in 10 ms sleeps until the drain thread has fully exited,
            // so no drain runs after this returns.
            while (mWorkThread.isAlive()) {
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    YCLog.error(TAG, "stopAsyncDrain exception:" + e);
                }
            }
            mWorkHandler = null;
            mWorkThread = null;

            YCLog.info(TAG, "stopAsyncDrain");
        }
    }

    private int getCodecIDbyMime(String mime) {
        // Returns -1 for any MIME other than avc or hevc; setOffscreenSurface skips
        // reconfiguration in that case.
        int iRet = -1; // 无效，异常
        if (mime.equals("video/avc")) {
            iRet = VIDEO_CODEC_H264;
        } else if (mime.equals("video/hevc")) {
            iRet = VIDEO_CODEC_H265;
        }
        return iRet;
    }

    /*********************************************************************************************

     END 硬解 interface

     ********************************************************************************************/

    /*********************************************************************************************

     BEGIN public method

     ********************************************************************************************/

    public void enableLowDelayMode(boolean enable) {
        YCLog.info(TAG, "enableLowDelayMode enable= " + enable + mDescription);

        // Only changes which path the next decode call takes; a drain thread already started keeps
        // running until stop or syncStopAsyncDrain.
        mLowDelayMode = enable;
        mUseDrainThread = enable;
        if (mHyDecoderwrapper != null) {
            mHyDecoderwrapper.i("LowDelayMode", enable);
        }
    }

    public void enableResetDecoderIfSizeChanged(boolean isReset) {
        YCLog.info(TAG, "enableResetDecoderIfSizeChanged enable= " + isReset + mDescription);

        mResetDecoderIfSizeChanged = isReset;
    }

    public void enableStopDrain(boolean enable) {
        // With no wrapper the flag is left unchanged.
        if (mHyDecoderwrapper == null) {
            YCLog.info(TAG, "Decoder is null" + mDescription);
            return;
        }

        YCLog.info(TAG, "enableStopDrain mimeType:" + mVideoHeader.mMime + mDescription);

        mStopDrain = enable;
    }

    public void flush() {
        if (mHyDecoderwrapper == null) {
            YCLog.info(TAG, "Decoder is null" + mDescription);
            return;
        }
        YCLog.info(TAG, "flush mimeType:" + mVideoHeader.mMime + mDescription);
        mHyDecoderwrapper.d();
    }

    public long getOutputCount() {
        return mOutputCount;
    }

    public boolean isNeedResetDecoder(HYMVideoHeader newVideoHeader) {
        // Starts from needing a reset and clears it only when the headers match.
        boolean isNeedReset = true;
        boolean isProfileChanged = false;

        // Under HEVC, a change of profile, for example from PROFILE_HEVC_MAIN_10 (2) to
        // PROFILE_HEVC_MAIN (1), forces a reset. An old profile of 0 skips this check.
        if (mIsHevcHardDecode
                && mVideoHeader.mProfile != 0
                && mVideoHeader.mProfile != newVideoHeader.mProfile) {
            isProfileChanged = true;
            YCLog.info(TAG, "Video profile changed between main10 and main, need reset decoder");
        }
        // When equalsMine matches, equals is checked too. If equals does not match, the choice is
        // left to mResetDecoderIfSizeChanged; otherwise no reset is needed.
        if (mVideoHeader != null && newVideoHeader.equalsMine(mVideoHeader) && !isProfileChanged) {
            if (mVideoHeader != null && !newVideoHeader.equals(mVideoHeader)) {
                isNeedReset = mResetDecoderIfSizeChanged;
                YCLog.info(
                        TAG,
                        "Video size changed old"
                                + mVideoHeader
                                + " new:"
                                + newVideoHeader
                                + " reset:"
                                + mResetDecoderIfSizeChanged);
            } else {
                isNeedReset = false;
            }
        }
        return isNeedReset;
    }

    public String printLog() {
        // The average is integer division, for example a total of 300 over 10 outputs gives 30; it
        // stays 0 until both totals are positive.
        long avgDelay = 0;
        if (mTotOutputCount > 0 && mTotDelay > 0) {
            avgDelay = mTotDelay / mTotOutputCount;
        }
        long avgDecDelay = 0;
        if (mHyDecoderwrapper != null) {
            // The wrapper's value is cast to Long and unboxed, so it must come back as a Long.
            avgDecDelay = (long) mHyDecoderwrapper.e("AvgDecodeDelay");
        }

        long maxDecDelay = 0;
        if (mHyDecoderwrapper != null) {
            maxDecDelay = (long) mHyDecoderwrapper.e("MaxDecodeDelay");
        }

        StringBuilder print = new StringBuilder();
        print
                .append(" in:")
                .append(mInputCount)
                .append(" fail:")
                .append(mDequeueFailCount)
                .append(" th:")
                .append(mThrowBFrameCount)
                .append(" out:")
                .append(mOutputCount)
                .append(" delay-avg: (")
                .append(avgDelay)
                .append("-")
                .append(avgDecDelay)
                .append(" ) delay-max: (")
                .append(mMaxDelay)
                .append("-")
                .append(maxDecDelay)
                .append(")");

        // Only the per-interval counters are reset; the delay totals and maximum keep accumulating
        // until start or stop.
        mInputCount = 0;
        mOutputCount = 0;
        mDequeueFailCount = 0;
        mThrowBFrameCount = 0;

        return print.toString();
    }

    /**
     * Reconfigures the wrapper from the current header and surface. Clearing mIsInputConfig makes
     * decode resend the header, and a negative result from the rebuild is reported as an error.
     */
    public void reCreateCodec() {

        YCLog.info(TAG, "reCreateCodec" + mDescription);

        mTryAgainTime = 0;
        mIsInputConfig = false;
        mIsHevcHardDecode = false;

        if (mOutputSurface != null) {
            mHyDecoderwrapper.i("surface", mOutputSurface);
        }
        if (mHyDecoderwrapper.h(getCodecIDbyMime(mVideoHeader.mMime), mVideoHeader.mWidth, mVideoHeader.mHeight, null) < 0) {
            onVideoDecoderErr();
        }
    }

    /**
     * The wrapper, map and listener are all dropped, so afterwards decode returns false and no
     * callbacks fire.
     */
    public void release() {
        if (mHyDecoderwrapper != null) {
            mHyDecoderwrapper.a();
        }
        if (mMapQueueTime != null) {
            mMapQueueTime.clear();
            mMapQueueTime = null;
        }
        mHyDecoderwrapper = null;
        mVideoDecoderListener = null;
        mRebuildCodecTime = 0;
        mTryAgainTime = 0;
        mIsInputConfig = false;
        mIsHevcHardDecode = false;
    }

    public void setDecoderColorFormat(int format) {
        YCLog.info(TAG, "setDecoderColorFormat format:" + format);
        if (mHyDecoderwrapper != null) {
            // The key is passed exactly as spelled, since the wrapper matches keys by string.
            mHyDecoderwrapper.i("ColorFormate", format);
        }
    }

    /**
     * Stores the surface and, when the MIME maps to a known codec ID and a wrapper exists,
     * reconfigures the codec to output into it and marks the header for resending.
     */
    public void setOffscreenSurface(Surface surface) {
        YCLog.info(
                TAG,
                "setOffscreenSurface surface = " + surface + " mime:" + mVideoHeader.mMime + mDescription);
        mOutputSurface = surface;

        mTryAgainTime = 0;
        int iCodecID = getCodecIDbyMime(mVideoHeader.mMime);
        if ((iCodecID > 0) && (mHyDecoderwrapper != null)) {
            mIsInputConfig = false;
            mHyDecoderwrapper.i("surface", mOutputSurface);
            if (mHyDecoderwrapper.h(iCodecID, mVideoHeader.mWidth, mVideoHeader.mHeight, null) < 0)
            {
                onVideoDecoderErr();
            }
        }
    }

    public void setStreamID(long streamID) {
        if (mHyDecoderwrapper != null) {
            // Logged under the "HYCODEC" tag rather than TAG.
            YCLog.info("HYCODEC", "video decoder set streamid:" + streamID + mDescription);
            mHyDecoderwrapper.i("StreamID", streamID);
        }
    }

    public synchronized void setVideoDecoderListener(VideoDecoderListener listener) {
        YCLog.info(TAG, "setVideoDecoderListener:" + listener + mDescription);
        mVideoDecoderListener = listener;
    }

    /**
     * Recomputes the HEVC flag and compares the new header against the old one before replacing
     * it.
     */
    public void setVideoHeader(HYMVideoHeader videoHeader) {
        YCLog.info(TAG, "setVideoHeader videoHeader = " + videoHeader + mDescription);

        mTryAgainTime = 0;

        if (HYMConstant.getCodecTypeByMIME(videoHeader.mMime) == CODEC_TYPE_HEVC) {
            mIsHevcHardDecode = true;
        } else {
            mIsHevcHardDecode = false;
        }

        // Reconfigures only when a surface is set and either the wrapper's f() returns false or
        // isNeedResetDecoder asks for a reset. Otherwise only the header is queued for resending.
        if (mOutputSurface != null
                && (!mHyDecoderwrapper.f()
                || isNeedResetDecoder(videoHeader))) {
            YCLog.info(
                    TAG,
                    "re create media codec"
                            + " videoHeader:"
                            + videoHeader
                            + " old:"
                            + mVideoHeader  + mDescription);
            mIsInputConfig = false;
            mHyDecoderwrapper.i("surface", mOutputSurface);
            if (mHyDecoderwrapper.h(getCodecIDbyMime(videoHeader.mMime), videoHeader.mWidth, videoHeader.mHeight, null) < 0)
            {
                onVideoDecoderErr();
            }
        } else {
            YCLog.info(TAG, "setVideoHeader update config to decoder" + mDescription);
            // A header without data leaves mIsInputConfig as it is, so the previous header stays
            // in effect.
            if (videoHeader.mData != null)
                mIsInputConfig = false;
        }
        // Replaced last, because isNeedResetDecoder above must compare against the previous
        // header.
        mVideoHeader = videoHeader;
    }

    /**
     * Changes the MIME inside the current header object in place, then reconfigures when a surface
     * is set and the MIME differs or the wrapper's f() returns false.
     */
    public void setVideoMIME(final String mime) {

        String oldMime = mVideoHeader.mMime;
        mVideoHeader.mMime = mime;
        YCLog.info(TAG, "setVideoMIME: " + mime + mDescription);
        mTryAgainTime = 0;

        if (HYMConstant.getCodecTypeByMIME(mime) == CODEC_TYPE_HEVC) {
            mIsHevcHardDecode = true;
        } else {
            mIsHevcHardDecode = false;
        }

        if (mOutputSurface != null
                && (!mHyDecoderwrapper.f() || !oldMime.equals(mVideoHeader.mMime))) {
            YCLog.info(
                    TAG,
                    "create media codec"
                            + " videoMIME:"
                            + mime
                            + " old:"
                            + oldMime + mDescription);
            mIsInputConfig = false;
            mHyDecoderwrapper.i("surface", mOutputSurface);
            if (mHyDecoderwrapper.h(getCodecIDbyMime(mVideoHeader.mMime), mVideoHeader.mWidth, mVideoHeader.mHeight, null) < 0)
            {
                onVideoDecoderErr();
            }
        }

    }

    public void setVideoRenderMinPts(long renderMinPtsMS) {
        if (mHyDecoderwrapper != null) {
            mHyDecoderwrapper.i("RenderMinPts", renderMinPtsMS);
        }
    }

    /**
     * Returns true only when the wrapper accepts the signal with 0. In that case end of stream is
     * left pending for processOutIndex; outside low-delay mode the drain thread is started so
     * output is still pulled with no further decode calls.
     */
    public boolean signalEndOfStream() {
        boolean isSignal = false;

        if (mHyDecoderwrapper == null) {
            YCLog.info(TAG, "Decoder is null" + mDescription);
            return isSignal;
        }

        YCLog.info(TAG, "signalEndOfStream mimeType:" + mVideoHeader.mMime + mDescription);
        int dequeueret =
                mHyDecoderwrapper.i("SignalEndOfStream", 20000L);
        if (dequeueret == 0) {
            mIsEndOfStream = true;
            isSignal = true;
            if (!mLowDelayMode) {
                startAsyncDrain();
            }
        } else {
            // When the signal is refused, end of stream is reported to the listener at once.
            if (mVideoDecoderListener != null) {
                mVideoDecoderListener.onDecodeEndOfStream(mVideoHeader.mMime);
            }
        }

        return isSignal;
    }

    /**
     * Must run before drain threads can loop: it clears mStopFlag and the first-frame flag, and
     * resets the render minimum pts and the delay statistics.
     */
    public void start() {
        YCLog.info(TAG, "start" + mDescription);
        if (mHyDecoderwrapper != null) {
            mHyDecoderwrapper.i("RenderMinPts", 0L);
        }
        mIsFirstOutput = false;
        mStopFlag = false;
        mTotDelay = 0;
        mTotOutputCount = 0;
        mMaxDelay = 0;
    }

    public void stop() {
        // The flag has to be set before stopAsyncDrain so the drain loop exits and the thread can
        // quit.
        mStopFlag = true;
        stopAsyncDrain();
        // Logs the average delay, for example 450 over 15 outputs gives 30, before the totals are
        // cleared.
        if (mTotDelay > 0 && mTotOutputCount > 0) {
            YCLog.info(
                    TAG, "stop avgDelay=" + mTotDelay / mTotOutputCount + mDescription);
        }
        mIsFirstOutput = false;
        mTotDelay = 0;
        mTotOutputCount = 0;
    }

    // 先停止异步线程解码，使解码器停止输出
    public void syncStopAsyncDrain() {
        // Clearing the flag again afterwards lets the next decode start a fresh drain thread whose
        // loop actually runs.
        mStopFlag = true;
        stopAsyncDrain();
        mStopFlag = false;
        YCLog.info(TAG, "syncStopAsyncDrain");
    }

    /*********************************************************************************************

     END public method

     ********************************************************************************************/

    public interface VideoDecoderListener {

        /**
         * First video frame decoded.
         */
        void onFirstFrameDecoded();

        /**
         * 解码产生的pts变化
         *
         * @param ptsMS    当前解码数据的pts
         * @param duration udec解码一帧的时间，单位ms
         */
        void onDecodedPtsChanged(long ptsMS, long duration, long queueTime, long ptsRenderTimeStamp);

        /**
         * Decode occur error
         *
         * @param mime
         * @param error
         */
        void onDecodeError(String mime, HYConstant.LivePlayerError error);

        /**
         * Called with the wrapper's new output format, on a -2 index from drainDecoder or a -2 or
         * -102 result in decode_old.
         */
        void onOutputFormatChanged(final String mime, MediaFormat outputFormat);

        /**
         * Fired by processOutIndex once a pending end of stream drains, or straight from
         * signalEndOfStream when the wrapper refuses the signal.
         */
        void onDecodeEndOfStream(String mime);

        void onDecodeTryAgainTooMuch();

        void onCodecException(Exception exception);
    }
}
