/*
 * Wraps an Android MediaCodec video encoder for the H.264 and H.265 codec types behind the
 * IEncoder interface. configure() merges the caller's settings into mConfiguration, releases any
 * old codec, then creates, configures and starts a new one from a MediaFormat built out of the
 * stored attributes. On API 23+ encoded output arrives through a MediaCodec callback on
 * mEncHandler's thread; below that, a self-reposting runnable on the same handler offers input and
 * drains output. Either path ends in processOutputBuffer, which pairs each frame with a DTS queued
 * by encode(), times it against the arrival time encode() recorded, and hands an HYCFrame to the
 * frame listener. The DTS queue and arrival-time map are shared between the caller's thread and
 * the handler thread under a lock on HardwareEncoder.class.
 */
package com.dallevex.hyencoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

@TargetApi(18)
public class HardwareEncoder implements IEncoder {

    /**
     * init appends "@" plus the hash code, so each instance logs under its own tag.
     */
    public String TAG = "Hardware";

    /**
     * Latency in ms of the most recent output frame, set in stat(); it keeps its previous value
     * when no arrival time matches the frame's PTS.
     */
    public long mDelay;
    public long mMaxDelay;
    /**
     * mTotalDelay and mAvgDelay cover every output since construction; printStat() never resets
     * them, unlike the per-interval counters.
     */
    public long mTotalDelay;
    public long mAvgDelay;
    public long mLastOutputTime;
    /**
     * Maps a picture's PTS in ms to System.nanoTime() at encode(); stat() removes the entry when
     * the matching output frame arrives, so its size is the number of frames still waiting for
     * output.
     */
    public Map<Long, Long> mInputTimes = new HashMap<>();
    /**
     * DTS values in encode() order; every non-config output frame polls one, so DTS is assigned
     * first-in first-out and not matched by PTS.
     */
    public Queue<Long> mDtsQueue = new LinkedList<>();

    /**
     * mInputCount, mOutputCount, mOutputSize and mOutputTryAgain cover one stat interval and are
     * zeroed by printStat(); mTotalOutputCount is never reset and is the divisor for the average
     * delay.
     */
    public long mInputCount;
    public long mOutputCount;
    public long mTotalOutputCount;
    public long mOutputSize;
    public long mOutputTryAgain;
    public long mLastStatTime;
    /**
     * Milliseconds between periodic stat logs after the first one, which runs 1000 ms after
     * construction.
     */
    public long mStatInterval = 5 * 1000;

    public MediaFormat mInputFormat;
    public MediaCodec mMediaCodec;
    public MediaCodec.BufferInfo mBufferInfo;
    public HYCConfiguration mConfiguration;
    public int mEncoderType;
    public int mCodecType;
    /**
     * Bytes of the latest codec-config output buffer; each delivered frame receives its own copy.
     */
    public byte[] mParameterSet;
    public HYCDefine.OnFrameListener mFrameListener;
    public HYCDefine.OnInputSurfaceListener mSurfaceListener;
    public Surface mInputSurface;


    /**
     * Set by destroy(); the drain and stat runnables stop reposting themselves and the async
     * output callback returns early once it is true.
     */
    public boolean mQuit = false;
    public String mCodecName;

    public Handler mEncHandler;
    public HYCDefine.OnErrorListener mOnErrorListener;
    public FileDump mFileDump;
    /**
     * Timeout in microseconds (10 ms) for dequeueInputBuffer and for the first dequeueOutputBuffer
     * of each drain pass.
     */
    public long mTimeoutInUs;
    public ByteBuffer[] mInputBuffers;
    /**
     * True once a MediaCodec callback is registered; drainEncoder and postDrainDecoder then do
     * nothing because output comes through the callback.
     */
    public boolean mAsyncMode;
    /**
     * True only when the constructor created its own HandlerThread; destroy() quits that looper
     * only in that case, never a caller-supplied one.
     */
    private boolean mOwnsHandler;

    /**
     * Creates a dedicated handler thread so codec work, draining and stat logging run off the
     * caller's thread.
     */
    public HardwareEncoder(int codecType, int encoderType) {
        HandlerThread handlerThread = new HandlerThread("HYCEncAdr");
        handlerThread.start();
        mEncHandler = new Handler(handlerThread.getLooper());
        mOwnsHandler = true;

        // init assigns the handler to mEncHandler again, so both constructors end with the same
        // field state apart from mOwnsHandler.
        init(codecType, encoderType, mEncHandler);
        // Stat logging starts at construction, before any codec exists, and keeps running until
        // mQuit is set.
        postPrintStat();
    }

    /**
     * Uses the caller's handler; mOwnsHandler stays false, so destroy() leaves that handler's
     * looper running.
     */
    public HardwareEncoder(int codecType, int encoderType, Handler handler) {
        init(codecType, encoderType, handler);
        postPrintStat();
    }

    /**
     * Resets the counters and replaces the configuration with the defaults for this codec type,
     * then probes the device's resolution limits into the attributes.
     */
    private void init(int codecType, int encoderType, Handler handler) {
        this.TAG += id();
        mCodecType = codecType;
        mEncoderType = encoderType;
        mOutputTryAgain = 0;
        mOutputCount = 0;
        mOutputSize = 0;
        mTimeoutInUs = 10 * 1000;
        mQuit = false;
        mConfiguration = HYCConfiguration.defaultConfiguration();
        mConfiguration.mAttrs = InnerDefine.AttrUtil.defaultAttributes(mCodecType);
        mEncHandler = handler;
        // Runs before configure(), so getOpt() can already report the codec's width and height
        // limits.
        tryQueryResolution();
    }

    /**
     * Creates a temporary encoder for the MIME type only to read its supported width and height
     * ranges into the four min/max attributes; the finally block releases it on every path,
     * including the early return and exceptions, and failures are only logged. Nothing is recorded
     * below API 21.
     */
    private void tryQueryResolution() {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = MediaCodec.createEncoderByType(getMime(mCodecType));
            MediaCodecInfo info = mediaCodec.getCodecInfo();
            if (!info.isEncoder()) {
                return;
            }

            String[] types = info.getSupportedTypes();
            for (int i = 0; i < types.length; i++) {
                if (!types[i].equalsIgnoreCase(getMime(mCodecType))) {
                    continue;
                }
                MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(types[i]);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MediaCodecInfo.VideoCapabilities video_cap = capabilities.getVideoCapabilities();
                    if (video_cap == null) {
                        continue;
                    }

                    Range<Integer> widths = video_cap.getSupportedWidths();
                    Range<Integer> heights = video_cap.getSupportedHeights();
                    if (widths == null || heights == null) {
                        continue;
                    }

                    HYCLog.info(TAG, "tryQueryResolution " + "width(max="
                            + widths.getUpper() + " min="
                            + widths.getLower() + ") height(max="
                            + heights.getUpper() + " min="
                            + heights.getLower());

                    mConfiguration.mAttrs.setInt("attr_uint32_maxWidth", widths.getUpper());
                    mConfiguration.mAttrs.setInt("attr_uint32_minWidth", widths.getLower());
                    mConfiguration.mAttrs.setInt("attr_uint32_maxHeight", heights.getUpper());
                    mConfiguration.mAttrs.setInt("attr_uint32_minHeight", heights.getLower());
                }
            }
        } catch (Exception e) {
            HYCLog.error(TAG, "tryQueryResolution failed:" + Log.getStackTraceString(e));
        } finally {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
        }
    }

    /**
     * Reads the supported widths from the running codec rather than a temporary one, so it returns
     * null before configure(), below API 21, or when no type matches; the first matching type with
     * video capabilities wins.
     */
    private Range<Integer> getWidthRange() {
        if (mMediaCodec == null) {
            return null;
        }
        MediaCodecInfo info = mMediaCodec.getCodecInfo();
        if (!info.isEncoder()) {
            return null;
        }

        String[] types = info.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            if (!types[i].equalsIgnoreCase(getMime(mCodecType))) {
                continue;
            }
            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(types[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.VideoCapabilities video_cap = capabilities.getVideoCapabilities();
                if (video_cap == null) {
                    continue;
                }
                Range<Integer> widths = video_cap.getSupportedWidths();
                HYCLog.info(TAG, "getWidthRange " + "max="
                        + widths.getUpper() + " min="
                        + widths.getLower());
                return widths;
            }
        }
        return null;
    }

    /**
     * Same lookup as getWidthRange but for heights, with the same null cases.
     */
    private Range<Integer> getHeightRange() {
        if (mMediaCodec == null) {
            return null;
        }
        MediaCodecInfo info = mMediaCodec.getCodecInfo();
        if (!info.isEncoder()) {
            return null;
        }

        String[] types = info.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            if (!types[i].equalsIgnoreCase(getMime(mCodecType))) {
                continue;
            }
            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(types[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.VideoCapabilities video_cap = capabilities.getVideoCapabilities();
                if (video_cap == null) {
                    continue;
                }
                Range<Integer> heights = video_cap.getSupportedHeights();
                HYCLog.info(TAG, "getHeightRange " + "max="
                        + heights.getUpper() + " min="
                        + heights.getLower());
                return heights;
            }
        }
        return null;
    }

    /**
     * Raises a requested width to the codec's minimum but never lowers it; with a minimum of 96, a
     * request of 64 gives 96 and 640 stays 640.
     */
    private int getLowerWidth(int inW) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return inW;
        }

        // Called from createInputFormat after the codec is created, so the range comes from the
        // codec that will be configured.
        Range<Integer> widthRange = getWidthRange();
        if (widthRange == null) {
            return inW;
        }

        if (inW < widthRange.getLower()) {
            HYCLog.info(TAG, "getLowerWidth inW=" + inW + " lowerW=" + widthRange.getLower());
            return widthRange.getLower();
        }

        return inW;
    }

    /**
     * Height counterpart of getLowerWidth: values below the codec minimum are raised to it, all
     * others pass through.
     */
    private int getLowerHeight(int inH) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return inH;
        }

        Range<Integer> heightRange = getHeightRange();
        if (heightRange == null) {
            return inH;
        }

        if (inH < heightRange.getLower()) {
            HYCLog.info(TAG, "getLowerHeight inH=" + inH + " lowerH=" + heightRange.getLower());
            return heightRange.getLower();
        }

        return inH;
    }

    /**
     * Picks an attribute set by scenario (1 uses the defaults, 2 the low-delay set, anything else
     * none), merges it into cfg through updateIfAbsent, then copies cfg into mConfiguration.
     */
    private void update(HYCConfiguration cfg) {
        switch (cfg.mScenario) {
            case 1:
                HYCAttributes defaultAttr = InnerDefine.AttrUtil.defaultAttributes(mCodecType);
                cfg.mAttrs.updateIfAbsent(defaultAttr);
                break;
            case 2:
                HYCAttributes lowDelayAttr = InnerDefine.AttrUtil.lowDelayAttributes(mCodecType);
                cfg.mAttrs.updateIfAbsent(lowDelayAttr);
                break;
            default:
                break;
        }
        mConfiguration.update(cfg);
    }

    @Override
    public int configure(HYCConfiguration cfg, HYCDefine.OnInputSurfaceListener surfListener) {
        // Rejected before any state changes, so a failed call keeps the previous configuration,
        // surface listener and running codec.
        if (cfg.mColorFormat == 3
                || cfg.mColorFormat == 7) {
            HYCLog.error(TAG, "configure error color format not support "
                    + "cfg=" + cfg
                    + " surfListener=" + surfListener);
            return -1038;
        }

        // The configuration is updated first because configureMediaCodec and createInputFormat
        // read only mConfiguration.
        update(cfg);

        HYCLog.info(TAG, "configure=" + cfg
                + " surfListener=" + surfListener);

        mSurfaceListener = surfListener;
        // The old codec must be released first: configureMediaCodec returns 0 without
        // reconfiguring whenever mMediaCodec is non-null.
        releaseMediaCodec();

        return configureMediaCodec();
    }

    @Override
    public int encode(HYCPicture picture, long dtsInMS, HYCDefine.OnFrameListener listener) {
        int ret = 0;
        if (picture == null) {
            HYCLog.error(TAG, "encode picture=null listener" + listener);
            return -1039;
        }

        mFrameListener = listener;
        if (picture.mFmt == 3
                || picture.mFmt == 7) {
            return -1038;
        }

        // Counts toward the current stat interval's "in" figure.
        mInputCount++;
        // The lock is on the class object, so it is shared by every instance and by the output
        // path on the handler thread.
        synchronized (HardwareEncoder.class) {
            mDtsQueue.offer(dtsInMS);

            // Keyed by the picture's PTS in ms; stat() looks it up with presentationTimeUs / 1000,
            // so the codec's output PTS must match this value in ms. A repeated PTS overwrites the
            // earlier arrival time.
            mInputTimes.put(picture.mPtsInMs, System.nanoTime());
        }

        return ret;
    }

    @Override
    public int setOpt(HYCAttributes attr) {
        if (attr == null) {
            HYCLog.error(TAG, "setOpt attr==null");
            return -1039;
        }

        HYCLog.info(TAG, "setOpt attr=" + attr);

        // checkAttributes runs before the merge so that it compares new values, such as the
        // bitrate, against the ones still stored.
        if (!attr.equals(mConfiguration.mAttrs)) {
            checkAttributes(attr);
            mConfiguration.mAttrs.update(attr);
            HYCLog.info(TAG, "checkAttributes changed=" + mConfiguration);
        } else {
            HYCLog.info(TAG, "checkAttributes nothing changed");
        }

        return 0;
    }

    @Override
    public HYCAttributes getOpt() {
        return mConfiguration.mAttrs.clone();
    }

    @Override
    public int setOnErrorListener(HYCDefine.OnErrorListener listener) {
        HYCLog.info(TAG, "setOnErrorListener listener=" + listener);
        mOnErrorListener = listener;
        return 0;
    }

    /**
     * Logs and zeroes the interval stats, drops pending DTS and arrival times, and releases the
     * codec while keeping the configuration and listeners, so a later configure() can restart
     * encoding.
     */
    @Override
    public int reset() {
        HYCLog.info(TAG, "reset mConfiguration=" + mConfiguration);
        printStat();
        synchronized (HardwareEncoder.class) {
            mDtsQueue.clear();
            mInputTimes.clear();
        }
        releaseMediaCodec();
        return 0;
    }

    @Override
    public int destroy() {
        HYCLog.info(TAG, "destroy");
        mInputFormat = null;
        // Setting mQuit first stops the drain and stat runnables from reposting themselves on
        // their next run.
        mQuit = true;
        mSurfaceListener = null;
        synchronized (HardwareEncoder.class) {
            mDtsQueue.clear();
            mInputTimes.clear();
        }

        if (mEncHandler != null) {
            // Posting keeps the final drain and release on the same thread as the other codec work
            // and places them after any runnable already queued.
            mEncHandler.post(new Runnable() {
                @Override
                public void run() {
                    // With endOfStream true this signals end of input and loops until the
                    // end-of-stream buffer appears; in async mode it returns at once and only the
                    // release runs.
                    drainEncoder(true);
                    releaseMediaCodec();
                    if (mFileDump != null) {
                        mFileDump.close();
                        mFileDump = null;
                    }
                }
            });

            if (mOwnsHandler) {
                // quitSafely still delivers messages that are already due, including the teardown
                // just posted, while delayed messages due later, such as the next stat runnable,
                // are dropped.
                mEncHandler.getLooper().quitSafely();
                HYCLog.info(TAG, "destroy loop quit safely");
            }
        }
        return 0;
    }

    @Override
    public String id() {
        // Built from hashCode, so two instances are not guaranteed distinct ids.
        return "@" + this.hashCode();
    }

    @Override
    public String version() {
        // Codec type 200 is reported as H.264 and 201 as H.265; any other value gives the unknown
        // string.
        if (mCodecType == 200) {
            return "HYCodec Android H264 Encoder v3.0";
        } else if (mCodecType == 201) {
            return "HYCodec Android H265 Encoder v3.0";
        }
        return "HYCodec unKnow";
    }

    /**
     * Steps run in a fixed order: create the codec, record its name, build the format, register
     * the callback, configure, create the input surface for surface formats, start, and begin the
     * sync drain loop. MediaCodec requires setCallback before configure and createInputSurface
     * between configure and start.
     */
    private int configureMediaCodec() {
        try {
            // An existing codec counts as success, which is why configure() and reset() release it
            // beforehand.
            if (mMediaCodec != null) {
                HYCLog.info(TAG, "configureMediaCodec mediaCodec != null");
                return 0;
            }
            mMediaCodec = MediaCodec.createEncoderByType(getMime(mCodecType));
            mCodecName = mMediaCodec.getName();
            // Exposes the chosen codec's name to callers through getOpt().
            mConfiguration.mAttrs.setString("attr_string_codecName", mCodecName);

            createInputFormat();
            // Must come before configure(): MediaCodec only accepts a callback in that state, and
            // mAsyncMode set here decides whether postDrainDecoder starts a loop.
            setAsyncModeCallback();
            HYCLog.info(TAG, "configureMediaCodec format:" + mInputFormat.toString()
                    + " codec:" + mCodecName);

            mMediaCodec.configure(mInputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            if (getColorFormat() == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                mInputSurface = mMediaCodec.createInputSurface();
                HYCLog.info(TAG, "configureMediaCodec onInputSurfaceCreated:" + mInputSurface);
                // The surface goes to the listener before start(), so the caller receives it as
                // soon as the codec is configured.
                if (mSurfaceListener != null) {
                    mSurfaceListener.onInputSurfaceCreated(mInputSurface);
                }
            }
            mBufferInfo = new MediaCodec.BufferInfo();
            mMediaCodec.start();
            // The stat window restarts when the codec starts, so the first interval's kbps covers
            // only encoding time.
            mLastStatTime = System.currentTimeMillis();

            postDrainDecoder();
            HYCLog.info(TAG, "configureMediaCodec success ");
            return 0;
        } catch (Exception e) {
            // Any failure releases a partly set-up codec, nulls the field so a later configure()
            // can retry, notifies the error listener and returns -1002.
            HYCLog.error(TAG, "configureMediaCodec failed:" + Log.getStackTraceString(e));
            try {
                if (mMediaCodec != null) {
                    mMediaCodec.release();
                }
            } catch (Exception e2) {
                HYCLog.error(TAG, "releaseMediaCodec failed:" + Log.getStackTraceString(e2));
            }
            mMediaCodec = null;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(e.getMessage());
            }
            return -1002;
        }
    }

    /**
     * True when any supported type of the codec reports CBR support; always false below API 21 and
     * for non-encoders.
     */
    private boolean isSupportedCBRMode(MediaCodecInfo codecInfo) {
        if (!codecInfo.isEncoder()) {
            return false;
        }

        String[] types = codecInfo.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(types[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.EncoderCapabilities encoder = capabilities.getEncoderCapabilities();
                if (encoder == null) {
                    continue;
                }
                boolean ret = encoder.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
                if (ret) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the codec's color formats for this MIME type, or null when no codec exists or the
     * list is empty.
     */
    private int[] getSupportedColorFormat() {
        if (mMediaCodec == null) {
            HYCLog.error(TAG, "mMediaCodec is null");
            return null;
        }

        MediaCodecInfo.CodecCapabilities capabilities = mMediaCodec.getCodecInfo().getCapabilitiesForType(getMime(mCodecType));
        int[] colorFormats = capabilities.colorFormats;
        if (colorFormats.length > 0) {
            return colorFormats;
        }

        return null;
    }

    /**
     * Builds the MediaFormat from mConfiguration; width and height are first raised to the codec
     * minimums. The bitrate is kilobits times 1000 times mBitrateRatio, cast to int, so 800 with a
     * ratio of 1.2 gives 960000 bps.
     */
    private void createInputFormat() {
        // MediaFormat reads KEY_I_FRAME_INTERVAL in seconds.
        int keyFrameInterval = this.mConfiguration.mAttrs.getInt("attr_uint32_keyFrameInterval");
        mInputFormat = MediaFormat.createVideoFormat(getMime(mCodecType),
                getLowerWidth(mConfiguration.mWidth),
                getLowerHeight(mConfiguration.mHeight));

        mInputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, getColorFormat());
        mInputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (mConfiguration.mBitrateInKBps * 1000 * mConfiguration.mBitrateRatio));
        mInputFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, getBitrateMode());
        mInputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mConfiguration.mFps);
        mInputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyFrameInterval);
        // Profile and level come after the basic keys because setProfileAndLevel writes into
        // mInputFormat and needs the live codec's capabilities.
        setProfileAndLevel();
        setExtraParams();
    }

    /**
     * For scenario 1 with H.264 it picks the device's highest profile whose constant is at most
     * AVCProfileHigh444 and the highest level listed for it; otherwise it maps the configured
     * attributes. With entries (Baseline, 3.1), (High, 4.1) and (High, 5.1), it ends at High 5.1,
     * and the cap below lowers that to 4.2.
     */
    private void setProfileAndLevel() {
        if (mMediaCodec == null) {
            return;
        }

        int profile = 0;
        int level = 0;

        if (mConfiguration.mScenario == 1 && mCodecType == 200) {
            try {
                MediaCodecInfo.CodecProfileLevel[] profileLevels = mMediaCodec.getCodecInfo().getCapabilitiesForType(getMime(mCodecType)).profileLevels;
                for (int i = 0, reLength = profileLevels.length; i < reLength; i++) {
                    MediaCodecInfo.CodecProfileLevel profileLevel = profileLevels[i];
                    // Profiles with a larger constant than AVCProfileHigh444 are never picked.
                    if (profileLevel.profile > MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444) {
                        continue;
                    }

                    if (profile < profileLevel.profile) {
                        profile = profileLevel.profile;
                        level = profileLevel.level;
                    } else if (profile == profileLevel.profile && level < profileLevel.level) {
                        profile = profileLevel.profile;
                        level = profileLevel.level;
                    }
                }
            } catch (Throwable e) {
                HYCLog.error(TAG, "getCodecInfo error:" + Log.getStackTraceString(e));
            }
        } else {
            profile = getProfile();
            level = getLevel();
        }
        // Zero means nothing was chosen (unknown codec type or no candidate), and the codec's own
        // default profile and level apply.
        if (profile <= 0) {
            return;
        }
        // H.264 levels above 4.2 are capped at 4.2 on both paths.
        if (mCodecType == 200 && level > MediaCodecInfo.CodecProfileLevel.AVCLevel42) {
            level = MediaCodecInfo.CodecProfileLevel.AVCLevel42;
        }
        mInputFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
        mInputFormat.setInteger(MediaFormat.KEY_LEVEL, level);
    }

    private int getProfile() {
        if (mCodecType == 200) {
            return getAVCProfile();
        } else if (mCodecType == 201) {
            return getHevcProfile();
        }
        return 0;
    }

    private int getLevel() {
        if (mCodecType == 200) {
            return getAVCLevel();
        } else if (mCodecType == 201) {
            return getHEVCLevel();
        }
        return 0;
    }

    /**
     * Returns the profile/level pairs the running codec lists for this MIME type, or null before a
     * codec exists.
     */
    private MediaCodecInfo.CodecProfileLevel[] getCodecProfileLevel() {
        if (mMediaCodec == null) {
            return null;
        }
        MediaCodecInfo.CodecProfileLevel[] profileLevels = mMediaCodec.getCodecInfo().getCapabilitiesForType(getMime(mCodecType)).profileLevels;
        return profileLevels;
    }

    /**
     * rcMode 1 selects constant quality, 2 variable bitrate, and every other value constant
     * bitrate.
     */
    private int getBitrateMode() {
        switch (mConfiguration.mAttrs.getInt("attr_uint32_rcMode")) {
            case 1:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ;
            case 2:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
            default:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
        }
    }

    /**
     * Attribute values 0, 1, 3, 4 and 5 map to the listed profiles; 2 and any unlisted value fall
     * to High.
     */
    private int getAVCProfile() {
        switch (mConfiguration.mAttrs.getInt("attr_uint32_profile")) {
            case 0:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
            case 1:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
            case 3:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10;
            case 4:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422;
            case 5:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444;
            default:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        }
    }

    /**
     * HEVC profile values start at 11; anything outside 11 to 14 gives Main.
     */
    private int getHevcProfile() {
        switch (mConfiguration.mAttrs.getInt("attr_uint32_profile")) {
            case 11:
                return MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10;
            case 12:
                return MediaCodecInfo.CodecProfileLevel.HEVCProfileMainStill;
            case 13:
                return MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10;
            case 14:
                return MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus;
            default:
                return MediaCodecInfo.CodecProfileLevel.HEVCProfileMain;
        }
    }

    /**
     * The attribute holds the level as two digits, so 41 means 4.1; any unlisted value, 31
     * included, gives level 3.1.
     */
    private int getAVCLevel() {
        switch (mConfiguration.mAttrs.getInt("attr_uint32_level")) {
            case 10:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel1;
            case 11:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel11;
            case 12:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel12;
            case 13:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel13;
            case 20:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel2;
            case 21:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel21;
            case 22:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel22;
            case 30:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel3;
            case 32:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel32;
            case 40:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel4;
            case 41:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel41;
            case 42:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel42;
            case 50:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel5;
            case 51:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel51;
            case 52:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel52;
            default:
                return MediaCodecInfo.CodecProfileLevel.AVCLevel31;
        }
    }

    /**
     * Three digits encode tier and level: the hundreds digit is 1 for main tier and 2 for high
     * tier, the rest is the level, so 151 is main tier 5.1 and 251 high tier 5.1. Unlisted values
     * give main tier 4.1.
     */
    private int getHEVCLevel() {
        switch (mConfiguration.mAttrs.getInt("attr_uint32_level")) {
            case 110:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1;
            case 210:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel1;
            case 120:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel2;
            case 220:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel2;
            case 121:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel21;
            case 221:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel21;
            case 130:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel3;
            case 230:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel3;
            case 131:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel31;
            case 231:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel31;
            case 140:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4;
            case 240:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel4;
            case 241:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel41;
            case 150:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel5;
            case 250:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel5;
            case 151:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51;
            case 251:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel51;
            case 152:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel52;
            case 252:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel52;
            case 160:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel6;
            case 260:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel6;
            case 161:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel61;
            case 261:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel61;
            case 162:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel62;
            case 262:
                return MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel62;
            default:
                return MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel41;
        }
    }

    /**
     * Values 22 and 23 select surface input, which also makes configureMediaCodec create an input
     * surface and offerEncoder skip buffer input; 7 selects semi-planar and all others planar
     * YUV420.
     */
    private int getColorFormat() {
        switch (mConfiguration.mColorFormat) {
            case 7:
                return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
            case 22:
            case 23:
                return MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
            default:
                return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        }
    }

    /**
     * Each tunable is written only when its attribute is zero or more, so a negative value leaves
     * the codec's own default. The whole block shares one try, so a failure skips the remaining
     * settings while those already written stay in the format.
     */
    private void setExtraParams() {
        try {
            // 设置B帧
            int numOfBframe = mConfiguration.mAttrs.getInt("attr_uint32_numOfBFrame");
            if (numOfBframe >= 0) {
                mInputFormat.setInteger(MediaFormat.KEY_MAX_B_FRAMES, numOfBframe);
            }

            // 设置编码延时级别
            int latency = mConfiguration.mAttrs.getInt("attr_uint32_latency");
            if (latency >= 0) {
                mInputFormat.setInteger(MediaFormat.KEY_LATENCY, latency);
            }

            // 设置恒定质量下的参数
            if (getBitrateMode() == MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ) {
                int quality = mConfiguration.mAttrs.getInt("attr_uint32_cq_quality");
                if (quality >= 0) {
                    mInputFormat.setInteger(MediaFormat.KEY_QUALITY, quality);
                }
            }

            {// 设置 qp范围参数
                int qp_base = mConfiguration.mAttrs.getInt("attr_uint32_qp_base");
                if (qp_base >= 0) {
                    // Writing one value as both max and min pins the QP; a qp_base of 30 allows
                    // exactly QP 30.
                    mInputFormat.setInteger(MediaFormat.KEY_VIDEO_QP_MAX, qp_base);
                    mInputFormat.setInteger(MediaFormat.KEY_VIDEO_QP_MIN, qp_base);
                }
            }

            {// 设置 iframe qp范围参数
                int qp_iframe = mConfiguration.mAttrs.getInt("attr_uint32_qp_iFrame");
                if (qp_iframe >= 0) {
                    mInputFormat.setInteger(MediaFormat.KEY_VIDEO_QP_I_MAX, qp_iframe);
                    mInputFormat.setInteger(MediaFormat.KEY_VIDEO_QP_I_MIN, qp_iframe);
                }
            }

            {// 设置 pframe qp范围参数
                int qp_pframe = mConfiguration.mAttrs.getInt("attr_uint32_qp_pFrame");
                if (qp_pframe >= 0) {
                    mInputFormat.setInteger(MediaFormat.KEY_VIDEO_QP_P_MAX, qp_pframe);
                    mInputFormat.setInteger(MediaFormat.KEY_VIDEO_QP_P_MIN, qp_pframe);
                }
            }

            {// 设置 bframe qp范围参数
                int qp_bframe = mConfiguration.mAttrs.getInt("attr_uint32_qp_bFrame");
                if (qp_bframe >= 0) {
                    mInputFormat.setInteger(MediaFormat.KEY_VIDEO_QP_B_MAX, qp_bframe);
                    mInputFormat.setInteger(MediaFormat.KEY_VIDEO_QP_B_MIN, qp_bframe);
                }
            }
        } catch (Throwable e) {
            HYCLog.error(TAG, "setExtraParams error:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Starts the sync-mode loop: each pass offers input and drains output with short timeouts,
     * then reposts itself so other handler messages interleave, until mQuit is set. Nothing is
     * posted in async mode or without a handler.
     */
    private void postDrainDecoder() {
        if (mAsyncMode) {
            HYCLog.info(TAG, "postDrainDecoder cancel for asyncMode=true");
            return;
        }

        if (mEncHandler == null) {
            HYCLog.error(TAG, "postDrainDecoder mEncHandler=null");
            return;
        }

        mEncHandler.post(new Runnable() {
            @Override
            public void run() {
                offerEncoder();
                drainEncoder(false);

                if (!mQuit) {
                    mEncHandler.post(this);
                }
            }
        });
    }

    /**
     * First stat log after 1000 ms, then every mStatInterval. Bytes times 8 divided by
     * milliseconds equals kilobits per second: 625000 bytes in 5000 ms gives 1000 kbps.
     */
    private void postPrintStat() {
        if (mEncHandler == null) {
            HYCLog.error(TAG, "postPrintStat mEncHandler=null");
            return;
        }
        mEncHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long curTime = System.currentTimeMillis();
                long interval = curTime - mLastStatTime;
                long kbps = interval > 0 ? mOutputSize * 8 / interval : 0;
                printStat(kbps, interval, curTime);

                if (!mQuit) {
                    mEncHandler.postDelayed(this, mStatInterval);
                }
            }
        }, 1000);
    }

    /**
     * Computes the same kbps figure as the periodic task for an immediate log, as used by reset().
     */
    private void printStat() {
        long curTime = System.currentTimeMillis();
        long interval = curTime - mLastStatTime;
        long kbps = interval > 0 ? mOutputSize * 8 / interval : 0;
        printStat(kbps, interval, curTime);
    }

    /**
     * Logs the interval figures and then zeroes the per-interval counters and restarts the window,
     * so each log covers only the time since the previous one.
     */
    private void printStat(long kbps, long interval, long curTime) {
        HYCLog.info(TAG, "stat interval=" + interval
                + " in=" + mInputCount
                + " out=" + mOutputCount
                + " delay=" + mAvgDelay + ":" + mMaxDelay
                + " outSize=" + mOutputSize
                + " kbps=" + kbps
                + "(init:" + mConfiguration.mBitrateInKBps * mConfiguration.mBitrateRatio + ")"
                + " try=" + mOutputTryAgain
                + " s=" + mInputTimes.size());
        mOutputCount = 0;
        mOutputTryAgain = 0;
        mOutputSize = 0;
        mInputCount = 0;
        mLastStatTime = curTime;
    }

    /**
     * With the attribute at 1, a dump file opens only on a key frame, and every key frame writes
     * the parameter set before its data, so the dump begins with config bytes and a key frame. Any
     * other value closes an open dump.
     */
    private void dumpFile(byte[] data, byte[] extraData, boolean isKey) {
        int DUMP = mConfiguration.mAttrs.getInt("attr_uint32_enableDump");
        if (DUMP == 1) {
            if (mFileDump == null && isKey) {
                HYCLog.info(TAG, "dumpFile start by INT_DUMP=1 isKey=" + isKey);
                mFileDump = new FileDump();
                mFileDump.init();
            }
            if (mFileDump != null) {
                if (isKey) {
                    mFileDump.fillFrame(extraData);
                }
                mFileDump.fillFrame(data);
            }
        } else {
            if (mFileDump != null) {
                HYCLog.info(TAG, "dumpFile stop by INT_DUMP=0");
                mFileDump.close();
                mFileDump = null;
            }
        }
    }

    /**
     * Turns one output buffer into either a stored parameter set or a delivered frame; exceptions
     * are logged and swallowed so the caller can still release the buffer.
     */
    private void processOutputBuffer(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo) {
        try {
            if (outputBuffer == null || bufferInfo == null) {
                HYCLog.error(TAG, "processOutputBuffer failed outputBuffer=" + outputBuffer + " info=" + bufferInfo);
                return;
            }

            // Zero-size buffers deliver nothing and use no DTS.
            if (bufferInfo.size != 0) {

                // Position and limit restrict the reads below to the valid payload inside a
                // possibly larger buffer.
                outputBuffer.position(bufferInfo.offset);
                outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                // Config buffers are stored, not delivered, and do not consume a DTS or count in
                // the stats.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {// SPS PPS VPS
                    HYCLog.info(TAG, "processOutputBuffer videoParameterSet size=" + bufferInfo.size);
                    mParameterSet = new byte[bufferInfo.size];
                    outputBuffer.get(mParameterSet, 0, bufferInfo.size);
                } else {
                    long dtsMS = 0;
                    // One DTS is taken per delivered frame under the shared lock; with an empty
                    // queue the frame gets DTS 0. stat() runs inside the same lock because it
                    // removes entries from mInputTimes.
                    synchronized (HardwareEncoder.class) {
                        if (!mDtsQueue.isEmpty()) {
                            Long dts = mDtsQueue.poll();
                            if (dts != null) {
                                dtsMS = dts.longValue();
                            } else {
                                HYCLog.error(TAG, "processOutputBuffer dtsQueue poll null size=" + mDtsQueue.size());
                            }
                        }
                        stat(bufferInfo);
                    }

                    if (mFrameListener != null) {

                        boolean isKey = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                        HYCFrame packet = new HYCFrame();
                        // Key frames get type 0 and all other frames type 1.
                        packet.mType = isKey ? 0 : 1;
                        packet.mCodec = mCodecType;
                        packet.mDtsInMs = dtsMS;
                        // The codec's PTS in microseconds is truncated back to ms, mirroring
                        // encode()'s ms key.
                        packet.mPtsInMs = bufferInfo.presentationTimeUs / 1000;
                        packet.mParameterSet = new byte[mParameterSet.length];
                        System.arraycopy(mParameterSet, 0, packet.mParameterSet, 0, mParameterSet.length);
                        packet.mData = new byte[bufferInfo.size];
                        packet.mSize = bufferInfo.size;
                        outputBuffer.get(packet.mData, 0, bufferInfo.size);
                        packet.mStatAttr = new HYCAttributes();
                        // Carries the latency just computed in stat(), in ms.
                        packet.mStatAttr.setInt("attr_uint32_framedelay", (int) mDelay);
                        mFrameListener.onFrame(packet);

                        // The dump only happens when a frame listener is set, and after the
                        // listener has received the packet.
                        dumpFile(packet.mData, packet.mParameterSet, isKey);
                    }
                }
            }
        } catch (Exception e) {
            HYCLog.error(TAG, "processOutputBuffer exception=" + Log.getStackTraceString(e));
        }
    }

    /**
     * Sync-mode output loop; with endOfStream true it first signals end of input and keeps waiting
     * until the end-of-stream flag arrives, otherwise it returns on the first try-again so the
     * handler loop continues.
     */
    private void drainEncoder(boolean endOfStream) {
        try {
            if (mMediaCodec == null) {
                return;
            }

            if (mAsyncMode) {
                HYCLog.info(TAG, "drainEncoder in async mode");
                return;
            }

            if (endOfStream) {
                HYCLog.info(TAG, "sending EOS to encoder");
                mMediaCodec.signalEndOfInputStream();
            }

            // Only the first dequeue waits the full mTimeoutInUs; later iterations wait 1000 µs.
            long timeoutUs = mTimeoutInUs;
            ByteBuffer[] outputBuffers = mMediaCodec.getOutputBuffers();
            while (true) {
                int encoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo, timeoutUs);
                // Without end of stream, an empty queue ends this pass; with it, the loop keeps
                // polling.
                if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (!endOfStream) {
                        break;      // out of while
                    } else {
                        HYCLog.info(TAG, "no output available, spinning to await EOS");
                    }
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // not expected for an encoder
                    outputBuffers = mMediaCodec.getOutputBuffers();
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = mMediaCodec.getOutputFormat();
                    HYCLog.info(TAG, "encoder output format changed: " + newFormat);
                } else if (encoderStatus < 0) {
                    new StringBuilder().append("unexpected result from encoder.dequeueOutputBuffer: ").append(encoderStatus);
                } else {
                    // Indexes the array from getOutputBuffers, refreshed when the codec reports
                    // buffers changed.
                    ByteBuffer encodedData = outputBuffers[encoderStatus];
                    if (encodedData == null) {
                        throw new RuntimeException("encoderOutputBuffer " + encoderStatus +
                                " was null");
                    }
                    processOutputBuffer(encodedData, mBufferInfo);
                    // Released right after processing, since processOutputBuffer copies the bytes
                    // it needs into new arrays.
                    mMediaCodec.releaseOutputBuffer(encoderStatus, false);

                    // Both branches stop the loop once the end-of-stream buffer is seen.
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (!endOfStream) {
                            HYCLog.warn(TAG, "reached end of stream unexpectedly");
                            break;      // out of while
                        } else {
                            HYCLog.info(TAG, "end of stream reached");
                            break;      // out of while
                        }
                    }
                }
                timeoutUs = 1000;
            }
        } catch (Throwable e) {
            // Any failure releases the codec and notifies the error listener; later drain passes
            // then return at the null check.
            HYCLog.error(TAG, "drainEncoder exception:" + Log.getStackTraceString(e));
            releaseMediaCodec();
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Updates the interval and total counters and the latency; for example an arrival at
     * 1000000000 ns and output at 1045000000 ns gives 45 ms.
     */
    private void stat(MediaCodec.BufferInfo bufferInfo) {
        mOutputCount++;
        mTotalOutputCount++;
        mOutputSize += bufferInfo.size;
        long curTime = System.nanoTime();

        // Removing the entry keeps the map from growing with frames already output.
        Long inputTime = mInputTimes.remove(bufferInfo.presentationTimeUs / 1000);
        if (inputTime != null) {
            mDelay = (curTime - inputTime) / 1000000;
        }

        mTotalDelay += mDelay;
        // mTotalOutputCount was just incremented, so the divisor is at least 1.
        long count = mTotalOutputCount;
        mAvgDelay = mTotalDelay / count;

        mMaxDelay = mDelay > mMaxDelay ? mDelay : mMaxDelay;

        mLastOutputTime = curTime;
    }

    /**
     * Feeds one input buffer per drain pass in sync mode; it returns -1000 without a codec and 1
     * in surface mode, where no buffer input exists.
     */
    private int offerEncoder() {
        try {
            if (mMediaCodec == null) {
                HYCLog.error(TAG, "offerEncoder mMediaCodec is null");
                return -1000;
            }

            if (mConfiguration.mColorFormat == 22 || mConfiguration.mColorFormat == 23) { // none to offer when used surface
                return 1;
            }

            HYCPicture picture = new HYCPicture(0, 0, 0L);
            if (picture.mData == null) {
                HYCLog.error(TAG, "offerEncoder picture.mData=null");
                return -1039;
            }

            // Waits up to mTimeoutInUs for a free input buffer; a negative index returns -1001 and
            // the next pass tries again.
            int inputBufferIndex = mMediaCodec.dequeueInputBuffer(mTimeoutInUs);
            if (inputBufferIndex >= 0) {
                if (mInputBuffers == null) {
                    // The input buffer array is fetched once per codec and cleared in
                    // releaseMediaCodec.
                    mInputBuffers = mMediaCodec.getInputBuffers();
                }
                ByteBuffer inputBuffer = mInputBuffers[inputBufferIndex];
                inputBuffer.clear();
                inputBuffer.put(picture.mData);

                // PTS in ms is converted to the microseconds MediaCodec expects.
                mMediaCodec.queueInputBuffer(inputBufferIndex, 0, picture.mData.length, picture.mPtsInMs * 1000, 0);
                return 0;
            } else {
                HYCLog.info(TAG, "offerEncoder dequeueInputBuffer fail ts:" + picture.mPtsInMs);
                return -1001;
            }
        } catch (Exception e) {
            // Failures release the codec, notify the error listener and return -1002.
            releaseMediaCodec();
            HYCLog.error(TAG, "offerEncoder exception:" + Log.getStackTraceString(e));
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(Log.getStackTraceString(e));
            }
            return -1002;
        }
    }

    /**
     * On API 23+ registers output and error handling as MediaCodec callbacks and sets mAsyncMode;
     * input needs no callback here. Below API 23 the sync drain loop is used instead.
     */
    private void setAsyncModeCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            MediaCodec.Callback mediaCodecCallback = new MediaCodec.Callback() {
                @Override
                public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                }

                @Override
                public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                    try {
                        // After destroy() sets mQuit, callbacks stop delivering frames.
                        if (mQuit) {
                            return;
                        }
                        ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                        // Shares processOutputBuffer with the sync path, so DTS pairing and stats
                        // behave the same in both modes.
                        processOutputBuffer(outputBuffer, info);
                        codec.releaseOutputBuffer(index, false);
                    } catch (Exception e) {
                        HYCLog.error(TAG, "MediaCodec=" + codec + " onOutputBufferAvailable ex:" + Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                    HYCLog.error(TAG, "MediaCodec=" + codec + " onError " + Log.getStackTraceString(e));
                    mInputSurface = null;
                    mMediaCodec.release();
                    mMediaCodec = null;
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                    HYCLog.info(TAG, "MediaCodec=" + codec + " onOutputFormatChanged fmt=" + format);
                }
            };

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Passing mEncHandler runs the callbacks on the encoder thread, the same thread as
                // the posted teardown.
                mMediaCodec.setCallback(mediaCodecCallback, mEncHandler);
            } else {
                mMediaCodec.setCallback(mediaCodecCallback);
            }

            mAsyncMode = true;
        } else {
            mAsyncMode = false;
            HYCLog.error(TAG, "AsyncMode not support");
        }
    }

    /**
     * Stops and releases the codec, always releasing in finally even if stop fails, and clears the
     * surface and cached input buffers so the next configure gets fresh ones. With no codec it
     * returns at once, so repeated calls do nothing.
     */
    private void releaseMediaCodec() {
        HYCLog.info(TAG, "releaseMediaCodec " + mMediaCodec);
        if (mMediaCodec == null) {
            return;
        }
        try {
            mMediaCodec.stop();
        } catch (Throwable e) {
            HYCLog.error(TAG, "MediaCodec stop failed:" + Log.getStackTraceString(e));
        } finally {
            mMediaCodec.release();
            mMediaCodec = null;
            mInputSurface = null;
            mInputBuffers = null;
        }
    }

    /**
     * Needs API 18 and an enabled encoder for the codec type's MIME.
     */
    public static boolean isAvailable(int codec) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        return isSupport(getMime(codec));
    }

    /**
     * Excludes codecs by name: the listed prefixes, names ending ".sw.dec" and every name not
     * starting "OMX." return true, so a name starting "c2." is disabled too.
     */
    public static boolean isDisabledCodec(String codecName) {
        if (codecName.startsWith("OMX.google.")) {
            return true;
        } else if (codecName.startsWith("OMX.PV.")) {
            return true;
        } else if (codecName.startsWith("OMX.ittiam")) {
            return true;
        } else if (codecName.endsWith(".sw.dec")
                || !codecName.startsWith("OMX.")) {
            return true;
        }

        return false;
    }

    /**
     * Scans the codec list from the last entry and returns true at the first encoder that supports
     * the MIME type and is not disabled.
     */
    public static boolean isSupport(String mime) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }

        int codecCount = MediaCodecList.getCodecCount();
        for (int i = codecCount - 1; i >= 0; i--) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            if (!isSupportMime(info, mime)) {
                continue;
            }
            if (isDisabledCodec(info.getName())) {
                continue;
            }
            return true;
        }

        return false;
    }

    /**
     * The MIME comparison ignores case.
     */
    public static boolean isSupportMime(MediaCodecInfo info, String mime) {
        String[] types = info.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            if (mime.equalsIgnoreCase(types[i])) {
                return true;
            }
        }
        return false;
    }

    public static String getMime(int codecType) {
        return HYCDefine.CodecType.mine(codecType);
    }

    /**
     * Converts kbps to bps; setBitrate then applies the ratio, so 500 with a ratio of 1.2 asks the
     * codec for 600000 bps.
     */
    public void adjustBitRate(int kbps) {
        setBitrate(kbps * 1000);
    }

    /**
     * Changes the bitrate of the running codec without reconfiguring it; does nothing without a
     * codec and below API 19 only logs.
     */
    private void setBitrate(int rate) {
        if (mMediaCodec == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle bundle = new Bundle();
            bundle.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, (int) (rate * mConfiguration.mBitrateRatio));
            mMediaCodec.setParameters(bundle);
            HYCLog.info(TAG, "succeed to setBitrate(bps) " + rate);
        } else {
            HYCLog.error(TAG, "setBitrate is only available on Android API 19+");
        }
    }

    /**
     * Asks the running codec for a sync frame as soon as possible; needs API 19 and a live codec.
     */
    private void requestKeyFrame() {
        if (mMediaCodec == null) {
            HYCLog.info(TAG, "requestKeyFrame mMediaCodec=null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle bundle = new Bundle();
            bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            mMediaCodec.setParameters(bundle);
            HYCLog.info(TAG, "succeed to requestKeyFrame ");
        } else {
            HYCLog.error(TAG, "requestKeyFrame error is only available on Android API 19+");
        }
    }

    /**
     * Ends input on the running codec; MediaCodec accepts this call only for surface input.
     */
    private void signalEnd() {
        if (mMediaCodec == null) {
            HYCLog.info(TAG, "signalEnd mMediaCodec=null");
            return;
        }
        mMediaCodec.signalEndOfInputStream();
    }

    /**
     * Applies attribute changes the running codec can take. The bitrate is applied only when it
     * differs from the stored value, while any presence of the key-frame or end-of-input key
     * triggers its action whatever the value. Other keys are only logged, yet setOpt still merges
     * them, so they take effect at the next configure().
     */
    private int checkAttributes(HYCAttributes attr) {
        Iterator<String> iterator = attr.keys().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            switch (key) {
                case "attr_uint32_bitrate":
                    int bitrate = attr.getInt(key);
                    // Compares against mConfiguration before setOpt merges, which is why setOpt
                    // calls this first.
                    if (bitrate != mConfiguration.mAttrs.getInt(key)) {
                        adjustBitRate(bitrate);
                    }
                    break;
                case "attr_uint32_forceKeyFrame":
                    requestKeyFrame();
                    break;
                case "attr_uint32_enableDump":
                    // read when output frames are dumped
                    break;
                case "attr_uint32_endOfInputStream":
                    signalEnd();
                    break;
                default:
                    HYCLog.error(TAG, "checkAttributes key=" + key + " is not support change after configure");
                    break;
            }
        }
        // Always returns 0; setOpt ignores the result.
        return 0;
    }
}
