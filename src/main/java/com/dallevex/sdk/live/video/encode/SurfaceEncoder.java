/*
 * Wraps an Android MediaCodec video encoder that takes its frames from an input Surface and hands
 * encoded output to an EncoderListener. Init creates the codec for the given MIME type and raises
 * the size to the codec's minimum. For AVC it also picks a profile and level. It then sets
 * bitrate, optional CBR, frame rate and key-frame interval, creates the input Surface and starts
 * the codec. drainEncoder pulls output buffers and passes codec-config data to
 * onEncodedHeaderAvailable and frames to onEncodedDataAvailable. It pairs each output with caller
 * timestamps through a 100-slot table and a FIFO queue that Init resets. Failures in Init,
 * setBitrate or drainEncoder release the codec through DeInit and report an error code (1 from
 * Init, 3 otherwise). Static helpers scan MediaCodecList for an AVC encoder by name prefix and
 * keep the result in static fields shared by every instance.
 */
package com.dallevex.sdk.live.video.encode;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Range;
import android.view.Surface;

import com.dallevex.sdk.live.utils.YCLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(18)
public class SurfaceEncoder implements IVideoEncoder {
    public EncoderListener mListener;
    public String mMime = "";
    /**
     * Set to true once any output buffer has been dequeued; it gates signalEndOfInputStream in
     * drainEncoder and is what hasOutput reports.
     */
    public boolean mHasDoEncode = false;

    public String TAG = "";
    public static AtomicBoolean mSecondTsWriten = new AtomicBoolean(false);
    public static String crashTsFirst = "mEncoderoderCrashTsFirst";
    public static String crashTsSecond = "mEncoderoderCrashTsSecond";

    //for statLog
    public long mOutputTryAngin;
    /**
     * Counts delivered frames, excluding codec-config buffers; statLog reports it and resets it to
     * zero, together with mOutputSize, mOutputTryAngin and mHasBFrame.
     */
    public long mOutputCount;
    public long mOutputSize;
    /**
     * Millisecond dts of the last delivered frame, used to detect a decreasing dts; statLog does
     * not reset it, so the comparison spans reporting periods.
     */
    public long mLastLogDts;
    public boolean mHasBFrame;
    /**
     * Profile and level chosen in Init for AVC; both stay 0 when no usable profile was found.
     */
    public int mProfile;
    public int mLevel;

    /**
     * mime is used by createEncoderByType and to pick the matching type in getWidthRange and
     * getHeightRange; tag only prefixes log lines.
     */
    public SurfaceEncoder(String tag, String mime) {
        mMime = mime;
        TAG = tag;
        YCLog.info(tag,"SurfaceEncoder constructor mime:"+mMime);
    }

    /**
     * Returns the static name last stored by Init or upDateCodecIgnoreCodecWhiteList, so it
     * reflects whichever instance or call ran most recently.
     */
    public static String getCodecName() {
        return mCodecName;
    }

    public static String mCodecName;
    /**
     * Written only by findCodecNameAndSetColorFormat, always as semi-planar; Init configures the
     * surface color format instead.
     */
    public static int mColorFormat;
    /**
     * The order here does not rank the formats: getSupportedColorFormat walks the codec's own list
     * and returns the first entry that appears in this array.
     */
    public static int[] supportedColorFormats = new int[] {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
    };

    /**
     * True if any supported type of the encoder advertises CBR, not only mMime; below API 21 the
     * capability query is skipped and the result is false.
     */
    private boolean isSupportedCBRMode(MediaCodecInfo mci) {
        if (!mci.isEncoder())
            return false;
        String[] types = mci.getSupportedTypes();
        for (int j = 0; j < types.length; ++j) {
            MediaCodecInfo.CodecCapabilities cap = mci.getCapabilitiesForType(types[j]);
            if (Build.VERSION.SDK_INT >= 21){
                MediaCodecInfo.EncoderCapabilities encoderCap = cap.getEncoderCapabilities();
                if (encoderCap != null && encoderCap.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the width range of the supported type matching mMime, if it has video capabilities.
     * It returns null for decoders and below API 21.
     */
    public Range<Integer> getWidthRange(MediaCodecInfo mci) {
        if (!mci.isEncoder())
            return null;
        String[] types = mci.getSupportedTypes();
        for (int j = 0; j < types.length; ++j) {
            // The MIME comparison ignores case, and the first matching type that has video
            // capabilities decides the result.
            if (!types[j].equalsIgnoreCase(mMime))
                continue;
            MediaCodecInfo.CodecCapabilities cap = mci.getCapabilitiesForType(types[j]);
            if (Build.VERSION.SDK_INT >= 21) {
                MediaCodecInfo.VideoCapabilities videoCap = cap.getVideoCapabilities();
                if (videoCap != null)
                    return videoCap.getSupportedWidths();
            }
        }
        return null;
    }

    /**
     * Same lookup as getWidthRange but returns supported heights; Init only uses the lower bound.
     */
    public Range<Integer> getHeightRange(MediaCodecInfo mci) {
        if (!mci.isEncoder())
            return null;
        String[] types = mci.getSupportedTypes();
        for (int j = 0; j < types.length; ++j) {
            if (!types[j].equalsIgnoreCase(mMime))
                continue;
            MediaCodecInfo.CodecCapabilities cap = mci.getCapabilitiesForType(types[j]);
            if (Build.VERSION.SDK_INT >= 21) {
                MediaCodecInfo.VideoCapabilities videoCap = cap.getVideoCapabilities();
                if (videoCap != null)
                    return videoCap.getSupportedHeights();
            }
        }
        return null;
    }

    /**
     * Unlike the width and height lookups, this one does not filter by mMime: the first supported
     * type that has video capabilities supplies the range.
     */
    public Range<Integer> getBitrateRange(MediaCodecInfo mci) {
        if (!mci.isEncoder())
            return null;
        String[] types = mci.getSupportedTypes();
        for (int j = 0; j < types.length; ++j) {
            MediaCodecInfo.CodecCapabilities cap = mci.getCapabilitiesForType(types[j]);
            if (Build.VERSION.SDK_INT >= 21) {
                MediaCodecInfo.VideoCapabilities videoCap = cap.getVideoCapabilities();
                if (videoCap != null)
                    return videoCap.getBitrateRange();
            }
        }
        return null;
    }

    /**
     * Filled lazily by getBitrateInRange and then kept; Init does not clear it when it creates a
     * new codec.
     */
    public Range<Integer> mBitrateRange;

    public static boolean isSupportMime(MediaCodecInfo ci, String mime) {
        String[] types = ci.getSupportedTypes();
        for (int j = 0; j < types.length; ++j) {
            if (mime.equalsIgnoreCase(types[j])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Queries AVC capabilities whatever MIME the codec was found for, and returns 0 when none of
     * the codec's formats is in supportedColorFormats.
     */
    public static int getSupportedColorFormat(MediaCodecInfo ci) {
        MediaCodecInfo.CodecCapabilities caps = ci.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
        for (int colorFormat : caps.colorFormats) {
            for (int i = 0; i < supportedColorFormats.length; ++i) {
                if (supportedColorFormats[i] == colorFormat) {
                    return colorFormat;
                }
            }
        }

        return 0;
    }

    /**
     * An encoder whose name starts with one of these prefixes is accepted in the first pass of
     * findCodecNameAndSetColorFormat, which returns on that first hit.
     */
    public static final String[] supportedH264HwCodecPrefixes =
            { "OMX.IMG.", "OMX.Exynos.AVC.Encoder", "OMX.qcom."};
    /**
     * This array is empty, so the rejection loop in findCodecNameAndSetColorFormat never skips a
     * candidate.
     */
    public static final String[] unSupportedH264HwCodecPrefixes =
            {};

    /**
     * Rejects names with the listed prefixes or the ".sw.dec" suffix. Any name that does not start
     * with "OMX." is also rejected by the last check, so a name such as "c2.foo" is disabled.
     */
    public static boolean isDisabledCodec(String codecName){
        if (codecName.startsWith("OMX.google.")) {
            return true;
        }
        if (codecName.startsWith("OMX.PV.")) {
            return true;
        }
        if (codecName.startsWith("OMX.ittiam")) {
            return true;
        }
        // Check if sw-decoder.
        if (codecName.endsWith(".sw.dec")) {
            return true;
        }
        if (!codecName.startsWith("OMX."))
            return true;
        return false;
    }

    /**
     * Passes true, so a codec outside the prefix list can still be chosen as a fallback; the
     * result replaces the shared static mCodecName.
     */
    public static boolean upDateCodecIgnoreCodecWhiteList() {
        mCodecName = findCodecNameAndSetColorFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                true);
        return mCodecName != null;
    }

    /**
     * API 18 is required because Init depends on MediaCodec.createInputSurface.
     */
    public static boolean IsAvailable() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /**
     * Returns the first codec capable of encoding the specified MIME type, or null if no
     * match was found.
     */
    public static String findCodecNameAndSetColorFormat(String mime, boolean diabledCodecCheck) {
        // Below API 17 no lookup is tried and null is returned.
        if (Build.VERSION.SDK_INT < 17) {
            return null;
        }

        List<MediaCodecInfo> mciList = new ArrayList<MediaCodecInfo>();
        // Walks the codec registry from the highest index down, so mciList holds candidates in
        // reverse registry order. The prefix pass therefore favours higher-indexed codecs, while
        // the fallback takes the lowest-indexed one.
        for (int i = MediaCodecList.getCodecCount() - 1; i >= 0; --i) {
            MediaCodecInfo ci = MediaCodecList.getCodecInfoAt(i);
            if (!ci.isEncoder() ||
               !isSupportMime(ci, mime) ||
                isDisabledCodec(ci.getName()) )
                continue;

            mciList.add(ci);
        }

        for (MediaCodecInfo mci : mciList) {
            boolean unSupport = false;
            for (int i = 0; i < unSupportedH264HwCodecPrefixes.length; i++) {
                if (mci.getName().startsWith(unSupportedH264HwCodecPrefixes[i])) {
                    unSupport = true;
                    break;
                }
            }
            if (unSupport)
                continue;

            for (int i = 0; i < supportedH264HwCodecPrefixes.length; i++) {
                if (mci.getName().startsWith(supportedH264HwCodecPrefixes[i])) {
                    mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                    return mci.getName();
                }
            }
        }

        // With the check flag false, only codecs matching supportedH264HwCodecPrefixes can be
        // returned.
        if (!diabledCodecCheck)
            return null;

        if (mciList.size() == 0)
            return null;

        MediaCodecInfo mci = mciList.get(mciList.size() - 1);
        // The color format is set to semi-planar without checking the fallback codec's
        // capabilities.
        mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        return mci.getName();
    }

    /**
     * Created in Init between configure and start; the producer renders frames into it. DeInit
     * does not release it.
     */
    public Surface mInputSurface;

    public MediaCodec mEncoder;
    public MediaFormat mediaFormat;
    public MediaCodec.BufferInfo mBufferInfo;

    /**
     * True only after start succeeds in Init and cleared by DeInit; drainEncoder calls Init again
     * whenever it is false.
     */
    public boolean mInitialized = false;
    public int mWidth;
    public int mHeight;
    public int mFps;
    /**
     * Bits per second (Init multiplies the kbps argument by 1000); drainEncoder divides it back
     * when it re-initialises.
     */
    public int mBps;
    public long mStreamId;
    public ByteBuffer[] mInputBuffers;

    public final int mPtsMapLength = 100;
    /**
     * Each slot holds [input pts in microseconds, caller's customized timestamp]; -1 in the first
     * column marks a free slot.
     */
    public long[][] mPtsMap = new long[mPtsMapLength][2];
    /**
     * FIFO of input pts in milliseconds, polled once per delivered frame, so the nth output frame
     * gets the nth recorded input pts regardless of the order the encoder emits them.
     */
    public Queue<Long> mPtsQueue;

    /**
     * Does a linear search for the encoder's microsecond pts, frees the slot on a hit and returns
     * the stored custom timestamp. On a miss it counts free slots; if the table is full it is
     * wiped so later pairs can be stored again. Either way the miss returns pts/1000, e.g. 33_366
     * µs becomes 33 ms.
     */
    private long getAndRemoveEncodePts(long pts) {
        int emptySlots = 0;
        for (int i = 0; i < mPtsMapLength; i++) {
            if (mPtsMap[i][0] == pts) {
                long pts2 = mPtsMap[i][1];
                mPtsMap[i][0] = -1;
                mPtsMap[i][1] = -1;
                return pts2;
            } else if (mPtsMap[i][0] == -1) {
                emptySlots++;
            }
        }

        if (emptySlots == 0) {
            YCLog.error(TAG, "pts doesn't map with empty slots, reset pts");
            resetPtsMap();
        }

        YCLog.error(TAG, "pts not found " + pts/1000);
        return pts/1000;
    }

    /**
     * Marks all 100 slots free with -1; Init calls it after start, so pairs from a previous
     * session are discarded.
     */
    private void resetPtsMap() {
        for (int i = 0; i < mPtsMapLength; i++) {
            mPtsMap[i][0] = -1;
            mPtsMap[i][1] = -1;
        }
    }

    /**
     * Stores the pair in the first free slot; when all 100 are taken the pair is dropped and its
     * later lookup falls back to pts/1000.
     */
    private void setPtsPair(long pts, long pts2) {
        for (int i = 0; i < mPtsMapLength; i++) {
            if (mPtsMap[i][0] == -1) {
                mPtsMap[i][0] = pts;
                mPtsMap[i][1] = pts2;
                break;
            }
        }
    }

    @Override
    public IVideoEncoder.BitrateControlMethod getBitrateControlMethod() {
        if (Build.VERSION.SDK_INT >= 19) {
            YCLog.info(TAG, "PARAMETER_KEY_VIDEO_BITRATE is available on Android API 19+");
            return IVideoEncoder.BitrateControlMethod.NONE;
        }

        if (mCodecName == null) {
            return IVideoEncoder.BitrateControlMethod.NONE;
        } else {
            if (mCodecName.toLowerCase().startsWith("OMX.qcom.".toLowerCase())) {
                return IVideoEncoder.BitrateControlMethod.ADJUST_TIMESTAMP;
            } else {
                return IVideoEncoder.BitrateControlMethod.ADJUST_FRAMERATE;
            }
        }
    }

    /**
     * Clamps to the codec's bitrate range on API 21+. For a range of [64000, 20000000], 30000000
     * becomes 20000000 and 10000 becomes 64000. On API 21+ mEncoder must be non-null for the first
     * lookup.
     */
    private long getBitrateInRange(long bps) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (mBitrateRange == null)
                mBitrateRange = getBitrateRange(mEncoder.getCodecInfo());
            bps = Math.max(Math.min(bps, mBitrateRange.getUpper()), mBitrateRange.getLower());
        }

        return bps;
    }

    /**
     * The new rate is neither clamped nor stored in mBps, so a later re-initialisation returns to
     * the rate given to Init.
     */
    private void setBitrate(int bps) {
        if (mEncoder == null) return;
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                Bundle bitrate = new Bundle();
                bitrate.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bps);
                mEncoder.setParameters(bitrate);
                YCLog.info(TAG, "succeed to setBitrate(bps) " + bps);
            } else {
                YCLog.error(TAG,"setBitrate is only available on Android API 19+");
            }
        } catch (Throwable e) {
            // Any failure releases the codec and reports code 3; mInitialized is then false, so
            // the next drainEncoder call rebuilds the encoder.
            DeInit();
            YCLog.error(TAG, e.getMessage());
            if (mListener != null) {
                mListener.onEncodeError(YCLog.getExceptionString(e), mStreamId, 3);
            }
        }
    }

    @Override
    public void syncRequestKeyFrame() {
        if (mEncoder == null) {
            YCLog.info(TAG,"syncRequestKeyFrame mEncoder == null");
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            Bundle param = new Bundle();
            // With this key the value is ignored; passing it asks the encoder to emit a sync frame
            // soon.
            param.putInt (MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            mEncoder.setParameters(param);
            YCLog.info(TAG, "succeed to syncRequestKeyFrame ");
        } else {
            YCLog.error(TAG,"syncRequestKeyFrame is only available on Android API 19+");
        }
    }

    @Override
    /**
     * 释放所有对象。
     */
    public void DeInit() {
        YCLog.info(TAG, "DeInit");
        synchronized (this) {
            try {
                if (mEncoder != null) {
                    mInitialized = false;
                    mEncoder.stop();
                }
            } catch (Throwable e) {
                YCLog.error(this, e.getMessage());
            } finally {
                if (mEncoder != null)
                    mEncoder.release();
                mEncoder = null;
            }
        }
    }

    /**
     * 初始化媒体编码器。这些方法涉及到大量不确定因素，包括流速设定是否成功，媒体编码器是否正常等等因素，
     * 因此在生产环境中仍然可能存在若干异常情况。为了应对可能的异常，我们采取了保护策略，将所有方法包裹在try-catch段中，
     * 并在抛出异常时将对象重置为未初始化状态。
     */
    @Override
    public int Init(long streamId, int width, int height, int framerate, int bitrateKbits,boolean useLtr, EncoderListener listener) {
        synchronized (this) {
            try {
                // Returns -1 before touching any state when the API level is below 18.
                if (!IsAvailable()){
                    YCLog.error(TAG, "h264 hardware encoder is not available");
                    return -1;
                }

                // Releases any codec from an earlier Init; this matters because drainEncoder calls
                // Init again with the stored settings.
                DeInit();
                YCLog.info(TAG, "Init" + " w:" + width + " h:" + height + " fps:" + framerate + " kbps:" + bitrateKbits+" streamId:"+streamId);

                mListener = listener;
                mWidth = width;
                mHeight = height;
                mFps = framerate;
                // Converts kbps to bps, e.g. 1500 becomes 1500000.
                mBps = bitrateKbits * 1000;
                mStreamId = streamId;

                mEncoder = MediaCodec.createEncoderByType(mMime);
                // raise the size to the encoder's minimum width and height
                if (Build.VERSION.SDK_INT >= 21) {
                    Range<Integer> widthRange = getWidthRange(mEncoder.getCodecInfo());
                    Range<Integer> heightRange = getHeightRange(mEncoder.getCodecInfo());
                    if (widthRange != null && mWidth < widthRange.getLower())
                        mWidth = widthRange.getLower();
                    if (heightRange != null && mHeight < heightRange.getLower())
                        mHeight = heightRange.getLower();
                }
                // Overwrites the static name shared by every instance.
                mCodecName = mEncoder.getName();

                mediaFormat = MediaFormat.createVideoFormat(mMime, mWidth, mHeight);
                YCLog.info(TAG, "Init: create media format successfully");

                // set profile and level
                if (mMime.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    try {
                        MediaCodecInfo.CodecCapabilities cap = mEncoder.getCodecInfo().getCapabilitiesForType(mMime);
                        mProfile = 0;
                        mLevel = 0;
                        // Keeps the highest profile value not above High444, and for equal
                        // profiles the highest level. For example, entries (High, 5.1) and (Main,
                        // 4.0) give High at 5.1, which the next step caps to 4.2.
                        for (MediaCodecInfo.CodecProfileLevel lvl : cap.profileLevels) {
                            if (lvl.profile > MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444) continue;
                            //pick higher profiles
                            if (mProfile < lvl.profile) {
                                mProfile = lvl.profile;
                                mLevel = lvl.level;
                            } else if (mProfile == lvl.profile) {
                                if (mLevel < lvl.level) {
                                    mProfile = lvl.profile;
                                    mLevel = lvl.level;
                                }
                            }
                        }

                        // A profile of 0 means no entry qualified, so profile and level are left
                        // to the codec's defaults.
                        if (mProfile > 0) {
                            // cap the level at 4.2
                            mLevel = (mLevel <= MediaCodecInfo.CodecProfileLevel.AVCLevel42) ? mLevel : MediaCodecInfo.CodecProfileLevel.AVCLevel42;
                            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, mProfile);
                            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, mLevel);
                        }
                    } catch (Throwable e) {
                        YCLog.error(TAG, "getCodecInfo error:" + YCLog.getExceptionString(e));
                    }
                }

                // Set some properties.  Failing to specify some of these can cause the MediaCodec
                // configure() call to throw an unhelpful exception.
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

                mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBps);
                // CBR is requested if any type of this codec supports it, as decided by
                // isSupportedCBRMode.
                if (isSupportedCBRMode(mEncoder.getCodecInfo())) {
                    YCLog.info(TAG, "Encoder set bitrate-mode CBR");
                    mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
                }
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
                // The interval is in seconds, so a key frame is requested every 3 seconds unless
                // syncRequestKeyFrame forces one sooner.
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);

                YCLog.info(TAG, "Init: start configure");

                mEncoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                YCLog.info(TAG, "Init: codec=" + mCodecName + " configure success, format:" + mediaFormat);

                // MediaCodec requires createInputSurface to be called after configure and before
                // start.
                mInputSurface = mEncoder.createInputSurface();
                mBufferInfo = new MediaCodec.BufferInfo();

                mEncoder.start();
                mInitialized = true;
                // The timestamp table and queue start empty for each session so stale pairs cannot
                // match new output.
                resetPtsMap();
                mPtsQueue = new LinkedList<>();

                YCLog.info(TAG, "Init: codec=" + mCodecName + " start success, format:" + mediaFormat);
            } catch (Throwable e) {
                YCLog.error(TAG, YCLog.getExceptionString(e));
                DeInit();
                // Reports code 1 for an Init failure; mInitialized stays false, so -1 is returned
                // below.
                this.mListener.onEncodeError(YCLog.getExceptionString(e), streamId,1);
            }

            if (!mInitialized)
                return -1;
        }

        return 0;
    }

    @Override
    public String statLog(long lastLogTimeLen) {

        String result = "";
        result += " outCount:" + mOutputCount + " try:" + mOutputTryAngin +" outSize:"+mOutputSize+ " hasBFrame:"+mHasBFrame;
        mOutputCount = 0;
        mOutputSize = 0;
        mOutputTryAngin = 0;
        mHasBFrame = false;

        return result;
    }

    @Override
    public void adjustBitRate(int kbps) {
        setBitrate(kbps*1000);
    }

    @Override
    public Surface getInputSurface() {
        return mInputSurface;
    }

    /**
     * Waits up to 12000 µs for an input buffer; if none is free the frame is dropped and only
     * logged. The input buffer array is fetched once and cached.
     */
    public void offerEncoder(byte[] data, int lenth, long timeStampMilliSec) {
        int inputBufferIndex = mEncoder.dequeueInputBuffer(12000);
        if (inputBufferIndex >= 0) {
            if (mInputBuffers == null) {
                mInputBuffers = mEncoder.getInputBuffers();
            }
            ByteBuffer inputBuffer = mInputBuffers[inputBufferIndex];
            inputBuffer.clear();
            inputBuffer.put(data);
            mEncoder.queueInputBuffer(inputBufferIndex, 0, lenth, timeStampMilliSec, 0);
        } else {
            YCLog.info(TAG, "offerEncoder dequeueInputBuffer fail ts:" + timeStampMilliSec + " streamId:" + mStreamId);
        }
    }

    public void offerEncoder(long timeStampMilliSec, int mProcIndex) {

    }

    @Override
    public boolean hasOutput() {
        return mHasDoEncode;
    }

    /**
     * Convenience form with no user data that always records the timestamps.
     */
    public void drainEncoder(boolean endOfStream, long customizedTimeStamp, long pts_ns) {
        drainEncoder(endOfStream, customizedTimeStamp, pts_ns, null, false);
    }

    /**
     * @param customizedTimeStamp timestamp handed back with the matching encoded frame
     * @param pts_ns presentation timestamp of the input frame in nanoseconds
     * @param userData passed through to the listener
     * @param skipPtsRecord do not record the timestamps of this call
     */
    @Override
    public void drainEncoder(boolean endOfStream, long customizedTimeStamp, long pts_ns, byte[] userData, boolean skipPtsRecord) {
        try {
            // Rebuilds a torn-down encoder from the last stored settings. If that fails, mEncoder
            // is null and the first call on it throws into the catch below, which reports code 3.
            if (!mInitialized) {
                Init(mStreamId, mWidth, mHeight, mFps, mBps/1000,false, mListener);
            }

            // End of stream is signalled only once output has been seen, and the call returns
            // without draining. Otherwise endOfStream makes the loop below keep polling until the
            // codec flags end of stream.
            if (endOfStream && mHasDoEncode) {
                mEncoder.signalEndOfInputStream();
                YCLog.info(TAG, "drainEncoder endOfStream && mHasDoEncode streamId:"+mStreamId);
                return;
            }

            // pts_ns 33_366_666 is queued as 33 ms and keyed in the table as 33_366 µs. The table
            // lookup succeeds only if the encoder reports that same microsecond value.
            if (!skipPtsRecord) {
                mPtsQueue.offer(pts_ns / 1000 / 1000);
                setPtsPair(pts_ns / 1000, customizedTimeStamp);
            }

            ByteBuffer[] encoderOutputBuffers = mEncoder.getOutputBuffers();
            while (true) {
                // Waits up to 10 ms for each output buffer.
                int encoderStatus = mEncoder.dequeueOutputBuffer(mBufferInfo, 10000);
                if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available yet
                    mOutputTryAngin++;
                    // Without endOfStream one empty poll ends this drain; with it, the loop keeps
                    // polling.
                    if (!endOfStream) {
                        break;      // out of while
                    }
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // not expected for an encoder
                    encoderOutputBuffers = mEncoder.getOutputBuffers();
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // should happen before receiving buffers, and should only happen once
                } else if (encoderStatus < 0) {
                    YCLog.info(TAG, "drainEncoder encoderStatus:" + encoderStatus+" streamId:"+mStreamId);
                } else {
                    ByteBuffer encoderOutputBuffer = encoderOutputBuffers[encoderStatus];
                    if (encoderOutputBuffer == null)
                        throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");

                    mHasDoEncode = true; // have outputs
                    encoderOutputBuffer.position(mBufferInfo.offset);
                    encoderOutputBuffer.limit(mBufferInfo.offset + mBufferInfo.size);

                    // Codec-config data goes to the header callback; zeroing size keeps the same
                    // buffer from also being delivered as a frame.
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        YCLog.info(TAG, "drainEncoder onEncodedHeaderAvailable size="+mBufferInfo.size+" streamId:"+mStreamId);
                        this.mListener.onEncodedHeaderAvailable(encoderOutputBuffer, mBufferInfo.offset, mBufferInfo.size, mStreamId);
                        mBufferInfo.size = 0;
                    }

                    if (mBufferInfo.size != 0) {
                        long recordableTimeStamp = getAndRemoveEncodePts(mBufferInfo.presentationTimeUs);
                        long pts2 = mPtsQueue.poll();
                        // dts comes from the encoder's own presentation time in ms, while pts2 is
                        // the next recorded input pts from the queue.
                        long dts = mBufferInfo.presentationTimeUs / 1000;
                        boolean keyframe = ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0);
                        this.mListener.onEncodedDataAvailable(encoderOutputBuffer, mBufferInfo.offset, mBufferInfo.size, pts2, dts,recordableTimeStamp, keyframe,  mStreamId, userData);

                        //for statLog
                        mOutputCount++;
                        mOutputSize += mBufferInfo.size;
                        // A dts lower than the previous frame's means output is reordered, which
                        // is taken as the presence of B-frames.
                        if(mLastLogDts != 0 && dts < mLastLogDts){
                            mHasBFrame = true;
                        }
                        mLastLogDts = dts;
                    }

                    // The buffer goes back to the codec right after the callbacks, so listeners
                    // must copy any data they keep.
                    mEncoder.releaseOutputBuffer(encoderStatus, false);

                    // Only the end-of-stream flag ends the loop when endOfStream is set.
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;      // out of while
                    }

                }
            }
        } catch (Throwable e) {
            // Any failure during draining releases the codec and reports code 3; the next call
            // re-initialises it.
            DeInit();
            YCLog.error(TAG, e.getMessage());
            if (mListener != null) {
                mListener.onEncodeError(YCLog.getExceptionString(e), mStreamId, 3);
            }
        }
    }
}
