/*
 * Encodes OpenGL textures into a video stream on a dedicated handler thread, changing resolution,
 * frame rate and bitrate to follow measured output and requested targets. A GL thread calls
 * encodeFrame, which captures its current EGL context, posts a VideoFrame and blocks on a
 * semaphore until the encode thread has taken the texture; setBitrate, forceKeyFrame and release
 * only post messages. On the encode thread, handleEncodeFrame builds or rebuilds the EGL core and
 * encoder when the shared context changes or the weak-network check picks a new size or frame
 * rate, then fixes the transform, may drop the frame, draws and drains. Output callbacks feed byte
 * counters used for periodic bitrate checks, statistics reports and logs, and tuning values come
 * from the HYMedia singleton.
 */
package com.dallevex.sdk.live.video.encode;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.hyrender.opengles.EglCore;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.TextureMovieEncoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextureEncoder {

    /**
     * Mutable holder for one encode step (size, frame rate, bitrate in kbps); compareConfiguration
     * may overwrite fps in place on the instance it is given.
     */
    public static class WeakConfig{
        public int width;
        public int height;
        public int bitrateKbps;
        public int fps;
        /**
         * The arguments run width, height, fps, bitrate, unlike the field order; the table below
         * follows the argument order.
         */
        public WeakConfig(int width, int height, int fps, int bitrateKbps) {
            this.width = width;
            this.height = height;
            this.bitrateKbps = bitrateKbps;
            this.fps = fps;
        }

        @Override
        public String toString() {
            return "WeakConfig{" +
                    "width=" + width +
                    ", height=" + height +
                    ", fps=" + fps +
                    ", bitrateKbps=" + bitrateKbps +
                    '}';
        }

        public WeakConfig(WeakConfig config) {
            this.width = config.width;
            this.height = config.height;
            this.bitrateKbps = config.bitrateKbps;
            this.fps = config.fps;
        }
    }
    /**
     * Table of steps that runs from 720x1280 down through 480x864 to 360x640 and back up to
     * 720x1280, with frame rate and bitrate falling then rising within each size.
     */
    public ArrayList<WeakConfig> weakConfigs = new ArrayList<>(Arrays.asList (
            //       width height fps bitrate
            new WeakConfig(720,1280,18,1100),
            new WeakConfig(720,1280,15,1000),
            new WeakConfig(720,1280,10,800),
            new WeakConfig(720,1280,8,700),
            new WeakConfig(720,1280,5,700),
            new WeakConfig(720,1280,2,700),

            new WeakConfig(480,864,20,600),
            new WeakConfig(480,864,15,500),
            new WeakConfig(480,864,10,400),
            new WeakConfig(480,864,8,300),
            new WeakConfig(480,864,5,300),
            new WeakConfig(480,864,2,300),

            new WeakConfig(360,640,10,200),
            new WeakConfig(360,640,8,200),
            new WeakConfig(360,640,10,200),

            new WeakConfig(480,864,2,300),
            new WeakConfig(480,864,5,300),
            new WeakConfig(480,864,8,300),
            new WeakConfig(480,864,10,400),
            new WeakConfig(480,864,15,500),
            new WeakConfig(480,864,20,600),

            new WeakConfig(720,1280,8,700),
            new WeakConfig(720,1280,10,800),
            new WeakConfig(720,1280,15,1000),
            new WeakConfig(720,1280,18,1100),
            new WeakConfig(720,1280,20,1200)));


    /**
     * Message codes dispatched by handle() on the encode thread; MSG_INIT has no action there.
     */
    public final static int MSG_INIT = 1;
    public final static int MSG_QUIT = 2;
    public final static int MSG_ENCODE_FRAME = 3;
    public final static int MSG_DYNAMIC_BITRATE = 4;
    public final static int MSG_FORCE_KEY_FRAME = 5;

    public HandlerThread mEncodeThread;
    public Handler mEncodeHandler;
    /**
     * Starts with zero permits: the encode thread releases one per handled frame (and one on
     * quit), and encodeFrame acquires it, so each caller waits until its own frame is consumed.
     */
    public Semaphore mEncodeSem;

    public long mCurrentTimestamp = 0;
    /**
     * Written by the calling thread in encodeFrame and read on the encode thread; a frame whose
     * tick equals mPreviousTickCount is treated as a repeat and not encoded.
     */
    public long mCurrentTickCount = 0;
    public long mPreviousTickCount = 0;
    // 统计日志输出间隔
    public static final long mInterval = 5*1000;   //ms
    // 上一次更新分辨率时间
    public long mLastWeakConfigUpdateTime;
    // printStat（）中统计
    public long mDropCount;
    public long mInputCount;
    public long mLastInputTime;
    public long mWeakPeriodOutputSize;     // weak config period total output bytes
    public long mLogPeriodOutputSize;      // log print period total output bytes
    /**
     * Restart timings in ms: encoder stop-and-start time, and the time from a restart to its first
     * output, both passed to the statistics and zeroed when those report a config change.
     */
    public long mRestartEncoderDelay;
    public long mFirstFrameOutDelay;
    /**
     * Wall-clock time of the last restart; the output callback measures mFirstFrameOutDelay from
     * it and sets it back to 0, so 0 means no measurement is pending.
     */
    public long mRestartBeginTIme;

    // 统计分辨率上层升档
    public int mUpperCount;
    // 统计一个周期内更新的次数
    public int mUpdateCount;
    // 检查周期开始时间
    public long mCheckUpdateStartTime;
    // 上层升档检查周期是否结束
    public boolean mCheckAdjustFinished;
    /**
     * Total encoded bytes since construction; never reset here, handed to EncoderStatistic on
     * every frame.
     */
    public long mReportOutputSize;
    public EncoderStatistic mStatistic;


    /**
     * False only while the encoder is being rebuilt or restarted; encodeFrame refuses frames then
     * instead of queueing them.
     */
    public AtomicBoolean mIsReady;
    /**
     * Starts true and becomes false once the encode thread runs; release sets it back to true so
     * every public call afterwards returns false.
     */
    public AtomicBoolean mIsQuit;

    public EglCore mEglCore;
    public EGLContext mSharedContext;
    public FrameSkipper mFrameSkipper;
    public TextureMovieEncoder mEncoder;
    /**
     * Per-frame copy of the caller's matrix with crop and rotation applied; null until the first
     * frame with a matrix, and cleared when the preview size or EGL core changes.
     */
    public float[] mEncodeTransform;
    // 编码旋转角度
    public int mEncodeRotation;
    // 动态码率导致的期望码率
    public int mDstBitrateKbps;
    public EncoderListener mListener;
    // 当前使用的编码参数
    public TextureMovieEncoder.VideoConfig mCurConfig;
    // 输入的初始编码参数
    public TextureMovieEncoder.VideoConfig mOriginVideoConfig;
    /**
     * Bitrate feedback: evaluate is fed target and measured rates in bps each weak-net interval,
     * and handleDynamicBitrate reads a corrected bitrate back from it.
     */
    public BitrateFeedback mBrFb;
    /**
     * Suffixed with the instance hash in the constructor so logs from several encoders can be told
     * apart.
     */
    public String TAG =  "HYMediaRecorder/TexEncoder";


    /**
     * Everything the encode thread needs from one encodeFrame call, including the caller's EGL
     * context, which initEGLIfNeed compares against the context the encoder was built on.
     */
    public class VideoFrame {
        public EGLContext sharedContext;
        public int textureId;
        public int width;
        public int height;
        public int rotation;
        public long timestamp;
        public float[] matrix;
        public byte[] extraData;

        public VideoFrame(EGLContext sharedContext,int textureId, int width, int height, int rotation, long timestamp, float[] matrix,byte[] extraData) {
            this.sharedContext = sharedContext;
            this.textureId = textureId;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.timestamp = timestamp;
            this.matrix = matrix;
            this.extraData = extraData;
        }
    }



    /**
     * Copies the config twice: mCurConfig changes as the encoder adapts, while mOriginVideoConfig
     * keeps the caller's values as the reference for strategy lookups and logs.
     */
    public TextureEncoder(TextureMovieEncoder.VideoConfig config, EncoderListener listener) {
        YCLog.info(TAG, "constructor config:" + config + " listener:" + listener + " timestamp:" + System.currentTimeMillis());
        TAG += "@" + hashCode();
        this.mEncodeRotation = 0;
        this.mEncodeSem = new Semaphore(0);
        this.mIsReady = new AtomicBoolean(true);
        this.mIsQuit = new AtomicBoolean(true);
        this.mEncoder = new TextureMovieEncoder();
        this.mListener = listener;
        mCurrentTimestamp = 0;
        mCurrentTickCount = 0;
        mPreviousTickCount = 0;
        mLastWeakConfigUpdateTime = 0;
        mDropCount = 0;
        mInputCount = 0;
        mLastInputTime = 0;
        mRestartEncoderDelay = 0;
        mFirstFrameOutDelay = 0;
        mRestartBeginTIme = 0;
        mUpperCount = 0;
        mUpdateCount = 0;
        mCheckUpdateStartTime = 0;
        mCheckAdjustFinished = false;

        mCurConfig = new TextureMovieEncoder.VideoConfig(config);
        mDstBitrateKbps = mCurConfig.mBitRateKbps;

        mOriginVideoConfig = new TextureMovieEncoder.VideoConfig(config);
        mBrFb = new BitrateFeedback();
        // BitrateFeedback works in bps, so the kbps value is multiplied by 1000.
        mBrFb.setInitBitrate(mOriginVideoConfig.mBitRateKbps * 1000);

        mFrameSkipper = new FrameSkipper(mCurConfig.mFrameRate);

        mEncodeThread = new HandlerThread("[HY]TextureEncoder");
        mEncodeThread.start();
        // Cleared only after the thread is started, so posting methods are accepted only once a
        // looper exists.
        mIsQuit.set(false);

        // 编码线程的回调，所有编码操作都通过消息队列到编码线程进行
        mEncodeHandler = new Handler(mEncodeThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
    }

    // 编码结束
    private void stopStatistic(){
        YCLog.info(TAG, "stopStatistic");
        if (mStatistic != null) {
            mStatistic.reportStatistics(true,0);
            mStatistic.release();
            mStatistic = null;
        }
    }

    /**
     * Runs on the encode thread in posting order, so a bitrate change or key-frame request takes
     * effect between frames, never during one.
     */
    private void handle(Message msg) {
        switch (msg.what) {
            case MSG_INIT:
                break;
            case MSG_QUIT:
                // 编码线程销毁
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    // Looper.quit discards messages still queued, so a frame posted right after
                    // MSG_QUIT is never handled; the release below lets its blocked caller return.
                    looper.quit();
                }

                // 信号量退出
                mEncodeSem.release();

                // 数据上报
                stopStatistic();
                // 编码器销毁
                DeInitEGL();
                break;
            case MSG_ENCODE_FRAME:
                // 编码
                handleEncodeFrame((VideoFrame) msg.obj);
                break;
            case MSG_DYNAMIC_BITRATE:
                handleDynamicBitrate(msg.arg1);
                break;

            case MSG_FORCE_KEY_FRAME:
                mEncoder.syncRequestKeyFrame();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the encoder before releasing the EGL core it was started on; initEGL relies on
     * mEglCore being null afterwards to build a new one.
     */
    private void DeInitEGL() {
        YCLog.info(TAG, "DeInitEGL");
        stopRecording();
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    private void stopRecording() {
        mEncoder.handleStopRecording();
    }

    /**
     * Each path below releases the semaphore exactly once, either inside initEGLIfNeed or here, so
     * the caller blocked in encodeFrame resumes.
     */
    private void handleEncodeFrame(VideoFrame frame) {

        boolean weakConfigChanged = false;
        // The preview size recorded here is the source side of the crop ratio in updateTransform.
        if ((frame.width != mCurConfig.mPreviewWidth) || (frame.height != mCurConfig.mPreviewHeight)) {
            YCLog.info(TAG, "handleEncodeFrame new("+ frame.width + ":" + frame.height + ") old(" + mCurConfig.mPreviewWidth + ":" + mCurConfig.mPreviewHeight + ")");
            mEncodeTransform = null;
            mCurConfig.mPreviewWidth = frame.width;
            mCurConfig.mPreviewHeight = frame.height;
        }

        /**
         * 编码前同步
         */
        boolean waitCompleted = initEGLIfNeed(frame);


        // 编码前：上报上一次的统计数据，初始化本次统计
        if (mStatistic == null) {
            // First frame only creates the statistic; later frames add the current config and
            // delays, and a reported config change zeroes the two delay measurements so they are
            // counted once.
            mStatistic = new EncoderStatistic(mCurConfig.mStreamId);
        } else {
            weakConfigChanged = mStatistic.addStatistic(mDstBitrateKbps, mCurConfig.mFrameRate, mCurConfig.mBitRateKbps
                    , mCurConfig.mEncodeWidth, mCurConfig.mEncodeHeight, (int)mFirstFrameOutDelay,
                    (int)mRestartEncoderDelay, mReportOutputSize);
            mStatistic.reportStatistics(false, mReportOutputSize);

            // init firstFrameOutDelay and restartEncoderDelay duration
            if (weakConfigChanged) {
                mRestartEncoderDelay = 0;
                mFirstFrameOutDelay = 0;
            }
        }


        // 进行编码

        if (waitCompleted) {
            // After a rebuild or restart (or a failed one) initEGLIfNeed has already released the
            // caller, so this frame is dropped rather than drawn.
            YCLog.info(TAG, "handleEncodeFrame wait for reInit");
            return;
        }

        mCurrentTimestamp = frame.timestamp;
        mEncodeRotation = frame.rotation;
        updateTransform(frame.matrix);
        // Two frames with the same tick count mean no new tick was taken since the last encoded
        // frame; the frame is skipped and the caller released.
        if (mPreviousTickCount == mCurrentTickCount) {
            signalEncodeCompleted();
            return;
        }

        mInputCount += 1;
        mPreviousTickCount = mCurrentTickCount;
        // Frame skipping applies only with the weak-net strategy on; the timestamp is divided by
        // 1,000,000 before the skipper sees it, and a skipped frame counts as a drop.
        if (useWeakConfig() && mFrameSkipper.isSkip(frame.timestamp/1000000)) {
            signalEncodeCompleted();
            mDropCount += 1;
        } else {
            long tickCount = mCurrentTickCount;
            boolean newFrame = mEncoder.handleFrameAvailable(frame.textureId, mEncodeTransform, mCurrentTimestamp, tickCount, frame.extraData);
            // Released after the texture has been drawn but before draining, so the caller can
            // render its next frame while output is collected.
            signalEncodeCompleted();
            mEncoder.handleDrainEncoder(newFrame, mCurrentTimestamp, tickCount, frame.extraData);
        }

        // 编码后：输出统计信息
        printStat(false);

    }

    private boolean useWeakConfig(){
        return HYMedia.getInstance().getEnableWeakNetStrategy();
    }

    private boolean disableFpsRestart(){
        return HYMedia.getInstance().getDisableFpsRestart();
    }

    private long getWeakConfigIntervalMs(){
        return HYMedia.getInstance().getWeakNetTimeInterval();
    }

    private long getWeakNetMaxFpsDiff(){
        return HYMedia.getInstance().getWeakNetMaxFpsDiff();
    }

    /**
     * Minimum bitrate in kbps for the current encode size, used as a floor in
     * handleDynamicBitrate.
     */
    private long getLowBitrateKbps() {
        return HYMedia.getInstance().getWeakNetBandWidthLimit(mCurConfig.mEncodeWidth,mCurConfig.mEncodeHeight);
    }

    private long getUpperTimesLimit() {
        return HYMedia.getInstance().getWeakNetUpperTimesLimit();
    }
    private long getUpperCheckDuration() {return HYMedia.getInstance().getUpperCheckDuration();}
    private long getUpperCheckTimesLimit() {return HYMedia.getInstance().getUpperCheckTimesLimit();}
    private long getAdjustUpperTimesLimit() {return HYMedia.getInstance().getAdjustUpperTimesLimit();}


    /**
     * Looks up a step from the current and requested bitrates, bounded by the original frame rate
     * and size rather than the adapted ones.
     */
    private WeakConfig getWeakConfig(int srcbr, int dstbr){
        WeakConfig weakconfig = HYMedia.getInstance().getWeakNetStrategy(srcbr, dstbr, mOriginVideoConfig.mFrameRate,
                                                                mOriginVideoConfig.mEncodeWidth, mOriginVideoConfig.mEncodeHeight);
        return weakconfig;
    }

    private WeakConfig getSuitableConfig(int bitrate) {
        WeakConfig config = HYMedia.getInstance().getSuitableConfig(bitrate, mOriginVideoConfig.mFrameRate, mOriginVideoConfig.mEncodeWidth, mOriginVideoConfig.mEncodeHeight);
        return  config;
    }
    /**
     * Gates a proposed step: nothing changes before the encoder has produced output, downgrades
     * apply at once, and upgrades need several consecutive proposals.
     */
    private boolean enableConfigurationAdjust (WeakConfig config) {
        if (!mEncoder.hasOutput()) {
            return false;
        }

        // A downgrade is any step not wider, except same width with a higher frame rate; accepting
        // it resets the upgrade counter.
        if (config.width <= mCurConfig.mEncodeWidth && !(config.width == mCurConfig.mEncodeWidth && config.fps > mCurConfig.mFrameRate)) {
            mUpperCount = 0;
            return true;
        }

        //封装对上层处理的判断条件
        mUpperCount++;
        // Example: with a limit of 3, the first two upgrade proposals return false and the third
        // returns true and resets the count; one proposal arrives per weak-net interval.
        long minUpperCount = checkUpperLimitAdjust(config);
        if (mUpperCount >= minUpperCount) {
            mUpperCount = 0;
            return true;
        }

        YCLog.info(TAG,"enableConfigurationAdjust upperCount:" + mUpperCount + ", minUpperCount:" + minUpperCount);
        return  false;
    }

    /**
     * Returns how many consecutive upgrade proposals are needed, raising the requirement once
     * changes have been too frequent within a check window.
     */
    private long checkUpperLimitAdjust(WeakConfig config){
        //上层检查结束，延长时间尝试上升
        if (mCheckAdjustFinished) {
            // This flag is cleared only in the constructor, so once set the stricter limit applies
            // for the rest of this encoder's life.
            return getAdjustUpperTimesLimit();
        }
        //更新次数计数
        if (config.fps != mCurConfig.mFrameRate || config.width != mCurConfig.mEncodeWidth) {
            // Counts proposals that would change fps or width, whether or not they are later
            // applied.
            mUpdateCount++;
        }

        //检查列表结束，清空（直接进入下一轮count时判断结果）
        long currentTime = System.currentTimeMillis();
        // mCheckUpdateStartTime is set by initEGLIfNeed on the first steady frame; when a window
        // ends with too many changes the flag latches, otherwise a new window starts from zero.
        if ((currentTime - mCheckUpdateStartTime) >= getUpperCheckDuration()) {
            if (mUpdateCount >= getUpperCheckTimesLimit()) {//更新太频繁，分辨率上升延长
                mCheckAdjustFinished = true;//上层检查二级开关
                return getAdjustUpperTimesLimit();
            } else {
                mCheckUpdateStartTime = currentTime;
                mUpdateCount = 0;
            }
        }

        return getUpperTimesLimit();

    }


    /**
     * Applies a gated step to mCurConfig and returns whether the encoder must restart; size
     * changes always do, fps changes only when fps restart is allowed.
     */
    private boolean compareConfiguration(WeakConfig config) {
        if (!mEncoder.hasOutput()) {
            return false;
        }

        boolean weakConfigChanged = false;
        boolean isFpsChanged = false;
        int maxFpsDiff = (int)getWeakNetMaxFpsDiff();

        int fpsDiff = Math.abs(config.fps - mCurConfig.mFrameRate);
        // Limits one jump in frame rate: current 15, proposed 5, max diff 3 gives 12, and current
        // 15, proposed 25 gives 18.
        if (fpsDiff > maxFpsDiff) {
            if (config.fps > mCurConfig.mFrameRate) {
                config.fps =  mCurConfig.mFrameRate + maxFpsDiff;
            }
            else{
                config.fps =  mCurConfig.mFrameRate - maxFpsDiff;
            }
            YCLog.info(TAG,"adjust weak config fps to " +  config.fps + ", fpsDiff:" + fpsDiff + ", maxFpsDiff:" + maxFpsDiff);
        }


        if (config.fps != mCurConfig.mFrameRate) {
            isFpsChanged = true;
            mFrameSkipper = new FrameSkipper(config.fps);
            // With restart disabled the new frame rate is still applied to mCurConfig and enforced
            // by the new FrameSkipper, without restarting the encoder.
            if (disableFpsRestart()) {
                isFpsChanged = false;
            }
        }


        {
            mCurConfig.mFrameRate = config.fps;
        }

        if (config.width != mCurConfig.mEncodeWidth || config.height != mCurConfig.mEncodeHeight) {
            weakConfigChanged = true;
            mCurConfig.mEncodeWidth = config.width;
            mCurConfig.mEncodeHeight = config.height;
        }

        if (weakConfigChanged || isFpsChanged) {
            return true;
        }
        return false;
    }

    /**
     * Runs once per frame but acts only every getWeakConfigIntervalMs; it measures output over the
     * interval, picks a step and applies it through the two gates.
     */
    private boolean isNeedRestart() {

        boolean restart = false;
        if (!useWeakConfig()) {
            return false;
        }

        long timestamp = System.currentTimeMillis();
        // The first call only starts the interval, so no decision is made until a full interval of
        // output has been counted.
        if (mLastWeakConfigUpdateTime == 0) {
            mLastWeakConfigUpdateTime = timestamp;
        }

        long intervalMs = (timestamp - mLastWeakConfigUpdateTime);
        if (intervalMs >= getWeakConfigIntervalMs() ) {

            // Bytes times 8 divided by ms gives kbps despite the name: 250,000 bytes in 2,000 ms
            // is 1,000 kbps; evaluate then receives bps by multiplying by 1000.
            long byterate = (mWeakPeriodOutputSize * 8) / intervalMs;
            mBrFb.evaluate(mCurConfig.mBitRateKbps * 1000, mDstBitrateKbps * 1000, byterate * 1000);

            mWeakPeriodOutputSize = 0;
            mLastWeakConfigUpdateTime = timestamp;

            WeakConfig weakConfig;

            // Without dynamic bitrate the step follows the lower of measured and target rate, e.g.
            // measured 600 and target 1,000 looks up 600.
            int dstBr = (int)Math.min(byterate, mDstBitrateKbps);
            if (useDynamicBitrate()) {
                weakConfig = getSuitableConfig(mDstBitrateKbps);
            } else {
                weakConfig  = getSuitableConfig(dstBr);
            }


            TextureMovieEncoder.VideoConfig curCfg = new TextureMovieEncoder.VideoConfig(mCurConfig);

            // The && order matters: compareConfiguration mutates mCurConfig, so it runs only after
            // enableConfigurationAdjust has accepted the step.
            if (weakConfig != null && enableConfigurationAdjust(weakConfig) && compareConfiguration(weakConfig)) {
                // config changed -> clear output stat data
                printStat(true);
                // Logs and resets the period counters so the new config's stats start fresh, then
                // caps the restarted encoder's bitrate at the target.
                restart = true;

                // init video encoder bitrate
                mCurConfig.mBitRateKbps = Math.min(mCurConfig.mBitRateKbps, mDstBitrateKbps);
            }

            YCLog.info(TAG, "isNeedRestart=" + restart + " disFpsRestart=" + disableFpsRestart() + " useDyn=" + useDynamicBitrate()
                    + " curCfg:" + curCfg + " weakConfig:" + weakConfig);
        } else {
            restart = false;
        }

        return restart;
    }

    private boolean useDynamicBitrate() {
        return HYMedia.getInstance().getUseDynamicBitrate();
    }

    /**
     * Handles a requested bitrate in kbps from setBitrate; it changes the running encoder's
     * bitrate without restarting it.
     */
    private void handleDynamicBitrate(int bitrate) {
        if (bitrate <= 0) {
            YCLog.warn(TAG, "incorrect bitRate:" + bitrate);
        } else {
            WeakConfig weakConfig = getWeakConfig(mCurConfig.mBitRateKbps, bitrate);
            long lowBitRate = getLowBitrateKbps();

            mDstBitrateKbps = bitrate;
            // The strategy step's bitrate is taken as the base, then possibly raised by feedback
            // and finally floored.
            mCurConfig.mBitRateKbps = weakConfig.bitrateKbps;

            // 码率反馈修正编码码率
            if (mBrFb.isEnable()) {
                // Feedback works in bps, so the target is scaled up by 1000 and the result back
                // down; it can only raise the bitrate.
                long dst = mBrFb.getFbBitrate(mDstBitrateKbps * 1000) / 1000;
                if (mCurConfig.mBitRateKbps < dst) {
                    mCurConfig.mBitRateKbps = (int)dst;
                }
            }

            // The size-based floor is applied last, so it wins over both the strategy and feedback
            // values.
            if (mCurConfig.mBitRateKbps < lowBitRate) {
                mCurConfig.mBitRateKbps = (int)lowBitRate;
            }
            YCLog.info(TAG, "handleDynamicBitrate dynKbps=" + bitrate + " curKbps=" + mCurConfig.mBitRateKbps +
                    " weakKbps=" + weakConfig.bitrateKbps + " lowKbps=" + lowBitRate +
                    " fbEnable=" + mBrFb.isEnable() + " fbFac=" + mBrFb.getFactor());


            // 调整编码器码率
            mEncoder.adjustBitRate(mCurConfig.mBitRateKbps);

        }
    }

    // 编码前进行同步，如果有newcontext绘制并且重启编码器
    public boolean initEGLIfNeed(VideoFrame frame) {
        // Returns true when this frame must not be encoded because the encoder was rebuilt,
        // restarted or failed; in each of those cases it has already released the caller.
        boolean signaled = false;
        try{
            // 判断外部context是否变化，有则重新初始化
            boolean hasNewContext = false;
            // Any other EGL context on the calling thread means the encoder's shared context is
            // stale, so the EGL core and encoder are rebuilt.
            if (mSharedContext != null && !mSharedContext.equals(frame.sharedContext)) {
                hasNewContext = true;
            }

            if (mSharedContext == null || hasNewContext) {
                YCLog.info(TAG, "initEGLIfNeed sharedContext changed (new:" + frame.sharedContext + " old:" + mSharedContext + ")");
                // 设置编码帧线程不可用，绘制线程等待
                mIsReady.set(false);
                // 停止录制和销毁编码器
                DeInitEGL();
                // 获得新的context构造新的编码器
                initEGL(frame.sharedContext);
                // 有可能之前已经开始等待，需要触发结束等待（虽然每次都会触发，会为保护上次编码结束继续执行多加两次初始化）
                signalEncodeCompleted();
                signaled = true;
                // 开始一派的编码
                startRecording();
                // 设置编码帧线程可用
                mIsReady.set(true);
                YCLog.info(TAG, "initEGLIfNeed success");
                return true;
            } else {
                // 停止编码器重新开始
                if (isNeedRestart()) {
                    // Restart for a new size or frame rate keeps the existing EGL core; only the
                    // encoder is stopped and started with the updated mCurConfig.
                    long startTimestamp = System.currentTimeMillis();
                    YCLog.info(TAG, "initEGLIfNeed weakConfigChanged");
                    mIsReady.set(false);
                    signalEncodeCompleted();
                    signaled = true;
                    stopRecording();
                    startRecording();
                    mIsReady.set(true);
                    // The stop-and-start time is stored for statistics, and mRestartBeginTIme lets
                    // the output callback time the first frame after the restart.
                    mRestartEncoderDelay = System.currentTimeMillis() - startTimestamp;
                    YCLog.info(TAG, "initEGLIfNeed success delay=" + mRestartEncoderDelay);
                    mRestartBeginTIme = startTimestamp;
                    return true;
                }

                // Starts the first upgrade-check window once the encoder is running steadily.
                if (mCheckUpdateStartTime == 0) {
                    mCheckUpdateStartTime = System.currentTimeMillis();
                }
            }
        }catch (Exception e) {
            YCLog.error(TAG, "initEGLIfNeed exception:" + e.getMessage());

            if (mListener != null) {
                mListener.onEncodeError(YCLog.getExceptionString(e), mCurConfig.mStreamId, 1);
            }

            // Drop this frame and rebuild the encoder on the next one.
            mSharedContext = null;
            mIsReady.set(true);
            if (!signaled) {
                signalEncodeCompleted();
            }
            return true;
        }

        return false;
    }

    /**
     * Does nothing while an EGL core exists, which is why callers run DeInitEGL first.
     */
    private void initEGL(EGLContext context) {
        if (mEglCore != null) {
            return;
        }

        mSharedContext = context;
        mEglCore = new EglCore(context, 1);
        mEncodeTransform = null;
    }


    /**
     * Starts the encoder on the current EGL core with a wrapping listener that forwards every
     * callback and also feeds this class's timing and byte counters.
     */
    private void startRecording() {
        YCLog.info(TAG, "startRecording cfg:" + mCurConfig);

        /**
         * 注入监听器
         */
        EncoderListener encoderListener = new EncoderListener() {
            @Override
            public void onEncodeError(String error, long streamId, int errorType) {
                if (mListener != null) {
                    mListener.onEncodeError(error, streamId, errorType);
                }
            }

            @Override
            public void onEncodedDataAvailable(ByteBuffer byteBuffer, int offset, int size, long pts, long dts, long tick, boolean isSyncFrame, long streamId, byte[] extraData) {
                if (mListener != null) {
                    mListener.onEncodedDataAvailable(byteBuffer, offset, size, pts, dts, tick, isSyncFrame, streamId, extraData);
                }

                // Only the first output after a restart is timed; zeroing the start time stops
                // later frames from overwriting the delay.
                if (mRestartBeginTIme != 0) {
                    mFirstFrameOutDelay = System.currentTimeMillis() - mRestartBeginTIme;
                    YCLog.info(TAG, "onEncodedDataAvailable firstOutDelay=" + mFirstFrameOutDelay);
                    mRestartBeginTIme = 0;
                }

                // One size feeds three counters with different reset points: weak-net interval,
                // never, and log period.
                mWeakPeriodOutputSize += size;
                mReportOutputSize += size;
                mLogPeriodOutputSize += size;

            }

            @Override
            public void onEncodedHeaderAvailable(ByteBuffer byteBuffer, int offset, int size, long streamId) {
                if (mListener != null) {
                    mListener.onEncodedHeaderAvailable(byteBuffer, offset, size, streamId);
                }
            }

            @Override
            public void onPreviewTextureAvailable(SurfaceTexture texture) {
                if (mListener != null) {
                    mListener.onPreviewTextureAvailable(texture);
                }
            }

        };

        /**
         * 进行编码器初始化
         */
        // 旋转为90/270时宽高互换
        if ((mEncodeRotation == 90) || (mEncodeRotation == 270)) {
            // Width and height are swapped on a copy, so mCurConfig keeps the unrotated size that
            // the crop ratio and the weak-net steps compare against.
            TextureMovieEncoder.VideoConfig videoConfig = new TextureMovieEncoder.VideoConfig(mCurConfig);
            videoConfig.mEncodeHeight = mCurConfig.mEncodeWidth;
            videoConfig.mEncodeWidth = mCurConfig.mEncodeHeight;
            mEncoder.handleStartRecording(mEglCore, videoConfig, encoderListener);
        } else {
            mEncoder.handleStartRecording(mEglCore, mCurConfig, encoderListener);
        }
    }

    /**
     * Builds the encode matrix from the caller's matrix; a null input keeps the previous
     * transform.
     */
    private void updateTransform(float[] matrix) {
        if (matrix ==null) {
            YCLog.info(TAG, "updateTransform input is null");
            return;
        }

        if (mEncodeTransform == null) {
            mEncodeTransform = new float[16];
        }

        // Copies matrix.length floats, so the input is expected to hold at most 16.
        System.arraycopy(matrix, 0, mEncodeTransform, 0, matrix.length);

        //如果编码器的宽高与采集分辨率既不是同向相反比例也不是等比比例，按比例等比缩小外扩（裁剪）
        float srcRatio = mCurConfig.mPreviewWidth * 1.0f / mCurConfig.mPreviewHeight;
        // Crops to keep the aspect ratio: preview 720x1280 (0.5625) to encode 480x864 (0.5556)
        // scales x by about 0.988 and shifts x by about 0.006 to centre the crop.
        float dstRatio = mCurConfig.mEncodeWidth * 1.0f / mCurConfig.mEncodeHeight;
        if (dstRatio > srcRatio) {
            float matrixRatio = (srcRatio / dstRatio);
            Matrix.scaleM(mEncodeTransform, 0, 1.0f, matrixRatio, 1.0f);
            Matrix.translateM(mEncodeTransform, 0, 0, (1 - matrixRatio) /2, 0);
        } else {
            float matrixRatio = (dstRatio/srcRatio);
            Matrix.scaleM(mEncodeTransform, 0, matrixRatio, 1.0f, 1.0f);
            Matrix.translateM(mEncodeTransform, 0, (1 - matrixRatio) /2, 0, 0);
        }


        //非常规旋转的旋转需要补矩阵，否则画面默认编码时经过矩阵变换后上下颠倒（镜像）
        if ((mEncodeRotation == 90) || (mEncodeRotation == 270)) {
            // Rotation turns the unit square around the origin; the translate moves it back into
            // 0..1, e.g. at 90 degrees point (0,0) maps to (1,0) and (1,1) to (0,1).
            Matrix.rotateM(mEncodeTransform, 0, mEncodeRotation, 0,0 , 1);
            if (mEncodeRotation == 90) {
                Matrix.translateM(mEncodeTransform, 0, 0, -1, 0);
            } else {
                Matrix.translateM(mEncodeTransform, 0, -1, 0, 0);
            }
        } else if (mEncodeRotation == 180){
            // A half turn plus a (-1,-1) shift maps (0,0) to (1,1), flipping both axes inside the
            // unit square.
            Matrix.rotateM(mEncodeTransform, 0, mEncodeRotation, 0,0 , 1);
            Matrix.translateM(mEncodeTransform, 0, -1, -1, 0);
        }

    }

    private void signalEncodeCompleted() {
        mEncodeSem.release();
    }



    /**
     * Called on a thread with a current EGL context; it returns false without queueing when
     * released, on a pending EGL error, or while the encoder is being rebuilt.
     */
    @TargetApi(17)
    public boolean encodeFrame(int textureId, int frameWidth, int frameHeight, int rotation, long timeStamp, float[] matrix, byte[] extraData) {

        if (mIsQuit.get()) {
            YCLog.error(TAG, "encode error isQuit:" + mIsQuit);
            return false;
        }

        // The context is read on the caller's thread because the encode thread creates its EGL
        // core sharing it.
        EGLContext sharedContext = EGL14.eglGetCurrentContext();
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            YCLog.error(TAG, "encode outside eglError:%x", error);
            return false;
        }

        if (!mIsReady.get()) {
            return false;
        }

        // Taken before posting so the encode thread can compare it with the previous frame's tick
        // and waitEncodeCompleted can time the wait.
        mCurrentTickCount = ChannelSession.getTickCountLong();
        VideoFrame frame = new VideoFrame(sharedContext, textureId, frameWidth, frameHeight, rotation, timeStamp, matrix, extraData);
        mEncodeHandler.sendMessage(mEncodeHandler.obtainMessage(MSG_ENCODE_FRAME, frame));

        // Returns true once the frame was handled, even if it was skipped or dropped there.
        waitEncodeCompleted();
        return true;

    }

    /**
     * Blocks until the encode thread releases the permit for the posted frame.
     */
    private void waitEncodeCompleted(){
        try {
            mEncodeSem.acquire();
            long duration = ChannelSession.getTickCountLong() - mCurrentTickCount;
            // Waits longer than 60 tick units are logged to show a slow encode thread.
            if (duration > 60) {
                YCLog.info(TAG, "encodeFrame wait:" + duration);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();

            YCLog.error(TAG, YCLog.getExceptionString(e));
            // After an interrupt the permit is still taken, so permits stay paired with posted
            // frames; the interrupt flag is then restored.
            mEncodeSem.acquireUninterruptibly();
            Thread.currentThread().interrupt();
        }
    }



    // encode output statistic info
    // 编码统计数据
    private void printStat(boolean isNeedPrint){
        // Logs every mInterval ms, on the first call, or when forced after a config change, then
        // resets the period counters.
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - mLastInputTime;
        // 5s
        if ((mLastInputTime == 0) || (duration > mInterval) || (isNeedPrint)) {
            // Same bytes-times-8-over-ms formula as isNeedRestart, giving kbps for the log period.
            long bitrate = (mLogPeriodOutputSize * 8) / duration;
            YCLog.info(TAG, "encode stat in:" + mInputCount + " drop:" + mDropCount
                    + " br(real=" + bitrate + " dyn=" + mDstBitrateKbps + " init=" + mOriginVideoConfig.mBitRateKbps + ")"
                    + mEncoder.statLog(duration)
                    + " cfg(w:" + mCurConfig.mEncodeWidth + " h:" + mCurConfig.mEncodeHeight + " fr:" + mCurConfig.mFrameRate
                    + ") streamId:" + mCurConfig.mStreamId);

            mInputCount = 0;
            mDropCount = 0;
            mLogPeriodOutputSize = 0;
            mLastInputTime = currentTime;
        }
    }

    /**
     * Queued behind pending frames, so the key frame is requested on the encode thread between
     * frames.
     */
    public boolean forceKeyFrame() {
        YCLog.info(TAG, "forceKeyFrame isQuit:" + mIsQuit);

        if (mIsQuit.get()) {
            return false;
        }

        mEncodeHandler.sendMessage(mEncodeHandler.obtainMessage(MSG_FORCE_KEY_FRAME));

        return true;
    }

    /**
     * Returns false if already released; teardown happens later on the encode thread when MSG_QUIT
     * is handled.
     */
    public boolean release() {
        YCLog.info(TAG, "release isQuit:" + mIsQuit);

        if (mIsQuit.get()) {
            return false;
        }

        // Set before posting so concurrent encodeFrame, setBitrate and forceKeyFrame calls stop
        // queueing work.
        mIsQuit.set(true);
        mEncodeHandler.sendMessage(mEncodeHandler.obtainMessage(MSG_QUIT));
        return true;
    }


    public boolean setBitrate(int bitrate) {
        YCLog.info(TAG, "setBitrate:" + bitrate + " isQuit:" + mIsQuit);

        if (mIsQuit.get()) {
            return false;
        }

        // The bitrate travels in arg1 and is checked for being positive only on the encode thread.
        mEncodeHandler.sendMessage(mEncodeHandler.obtainMessage(MSG_DYNAMIC_BITRATE, bitrate, 0, null));
        return true;
    }

}
