/*
 * Drives an Android MediaCodec video encoder whose frames arrive through an input Surface and
 * whose output is delivered by asynchronous callbacks on a private HandlerThread. Init stores the
 * stream settings, and configureMediaCodec creates, sizes, configures and starts the codec. For
 * each frame the caller calls drainEncoder, which records the frame's timestamps in a FIFO queue
 * and a fixed pts table. The output callback, through processOutputBuffer, matches each encoded
 * buffer back to those timestamps and forwards it to the EncoderListener. The queue and the table
 * are shared between the caller's thread and the handler thread, so both are locked on mPtsMap.
 * DeInit posts codec release to the handler thread and then ends that thread.
 */
package com.dallevex.sdk.live.video.encode;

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

import com.dallevex.sdk.live.utils.YCLog;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AsyncHardwareEncoder implements IVideoEncoder {

    public static final String TAG = "HYMediaRecorder/AsyncHardwareEncoder";

    /**
     * Static, so it holds the name of the codec most recently created by any instance;
     * getBitrateControlMethod reads it.
     */
    public static String mCodecName;

    /**
     * Null until configureMediaCodec creates it, and null again after releaseMediaCodec or
     * onError; several methods return early on null.
     */
    public MediaCodec mEncoder;

    public int mWidth;
    public int mHeight;
    public int mFps;

    public String mMime;
    /**
     * Created between configure and start; callers render frames into it, and it is the encoder's
     * only input path.
     */
    public Surface mInputSurface;

    public MediaFormat mMediaFormat;

    public MediaCodec.BufferInfo mBufferInfo;

    /**
     * Target bit rate in bits per second; Init and drainEncoder convert to and from kbps by a
     * factor of 1000.
     */
    public int mBps;

    public long mStreamId;

    /**
     * Passed as KEY_I_FRAME_INTERVAL, which MediaFormat reads in seconds, so a key frame is
     * requested at least every 3 seconds.
     */
    public static final int DEFAULT_GOP_SIZE = 3;

    /**
     * FIFO of origin timestamps, one per frame that was not dropped, in the order frames were
     * submitted; each non-empty output polls one.
     */
    public Queue<Long> mPtsQueue;

    public EncoderListener mListener;

    public boolean mInitialized = false;

    /**
     * Set by DeInit so the output callback stops handling buffers during teardown; cleared on each
     * configure.
     */
    public boolean mQuit;

    /**
     * Frames recorded by drainEncoder since the last statLog call.
     */
    public long mDrainCount;
    public long mOutputCount;

    public final int mPtsMapLength = 100;
    // Pairs of (origin pts, encode pts); -1 marks an empty slot.
    public long[][] mPtsMap = new long[mPtsMapLength][2];

    /**
     * Last data passed to drainEncoder; it is attached to every later output until replaced.
     */
    public byte[] mExtraData;

    /**
     * Becomes true on the first output buffer, codec-config headers included; it gates
     * end-of-stream signalling and hasOutput.
     */
    public boolean mHasDoEncode = false;

    public long mOutputSize;
    public boolean mHasBFrame;

    public Handler mEncHandler;

    /**
     * Starts the handler thread at once, so the codec callbacks have a looper before Init runs.
     */
    public AsyncHardwareEncoder(String mime) {
        super();

        mMime = mime;

        HandlerThread handlerThread = new HandlerThread("HYCEncAdr");
        handlerThread.start();
        mEncHandler = new Handler(handlerThread.getLooper());
        YCLog.info(TAG, "AsyncHardwareEncoder constructor mime:"+mMime);
    }

    /**
     * Synchronized on this with DeInit; if a previous DeInit dropped the handler, a new thread is
     * started before configuring. The rate is converted to bps, e.g. 1500 kbps becomes 1,500,000.
     */
    @Override
    public int Init(long streamId, int width, int height, int fps, int bpsInkbit, boolean isHighProfile, EncoderListener listener) {
        YCLog.info(TAG, "Init w:" + width
                + " h:" + height
                + " fps:" + fps
                + " kbps:" + bpsInkbit
                + " streamId:" + streamId);
        synchronized (this) {
            if (null == mEncHandler) {
                HandlerThread handlerThread = new HandlerThread("HYCEncAdr");
                handlerThread.start();
                mEncHandler = new Handler(handlerThread.getLooper());
            }
            mListener = listener;
            mStreamId = streamId;
            mWidth = width;
            mHeight = height;
            mFps = fps;
            mBps = bpsInkbit * 1000;
            return configureMediaCodec();
        }
    }

    /**
     * The order matters: resolution is adjusted before the format is built, the callback is set
     * before configure, and the input Surface is created after configure but before start, as
     * MediaCodec requires. Any exception tears down through DeInit and reports error code 1; the
     * result is 0 only when start was reached.
     */
    private int configureMediaCodec() {
        try {

            if (!isAvailable(mMime)) {
                YCLog.error(TAG, "hardware encoder is not available for mime:" + mMime);
                return -1;
            }

            mQuit = false;
            mEncoder = MediaCodec.createEncoderByType(mMime);
            mCodecName = mEncoder.getName();

            adjustResolutionRatio();

            createInputFormat();
            setAsyncModeCallback();

            YCLog.info(TAG, "Init: create media format successfully");
            mEncoder.configure(mMediaFormat, null, null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);

            YCLog.info(TAG, "Init: codec=" + mCodecName + " configure success, format:" + mMediaFormat);

            mInputSurface = mEncoder.createInputSurface();

            mEncoder.start();

            mInitialized = true;

            // The pts table and queue are reset under the same lock drainEncoder and
            // processOutputBuffer use, so no frame sees a half-reset state.
            synchronized (mPtsMap) {
                resetPtsMap();
                mPtsQueue = new LinkedList<>();
            }

            YCLog.info(TAG, "Init: codec=" + mCodecName + " start success, format:" + mMediaFormat);

        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e));
            DeInit();
            mListener.onEncodeError(YCLog.getExceptionString(e), mStreamId, 1);
        }

        return !mInitialized ? -1 : 0;
    }

    /**
     * Needs mEncoder to exist already, because the bitrate mode and the profile are read from its
     * codec info; the surface color format matches input arriving through createInputSurface.
     */
    private void createInputFormat() {
        mMediaFormat = MediaFormat.createVideoFormat(mMime, mWidth, mHeight);
        mMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBps);
        mMediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, getBitrateMode());
        mMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        mMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,
                DEFAULT_GOP_SIZE);

        setProfileAndLevel();
    }

    /**
     * Uses CBR when isSupportedCBRMode reports it; otherwise, including on every API below 21,
     * VBR.
     */
    private int getBitrateMode() {
        return isSupportedCBRMode(mEncoder.getCodecInfo()) ? MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR : MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
    }

    /**
     * Runs on the handler thread for each output buffer. Codec-config data goes to
     * onEncodedHeaderAvailable only; every other non-empty buffer is paired with its recorded
     * timestamps and sent to onEncodedDataAvailable. Any exception tears the encoder down and
     * reports error code 3.
     */
    private void processOutputBuffer(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo) {
        try {

            if (null == outputBuffer || null == bufferInfo) {
                YCLog.error(TAG, "processOutputBuffer failed outputBuffer=" + outputBuffer + " info=" +  bufferInfo);
                return;
            }

            mHasDoEncode = true;

            // Restricts the buffer to the valid bytes, so listeners that read from position to
            // limit see only this frame.
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                YCLog.info(TAG, "processOutputBuffer onEncodedHeaderAvailable size=" + bufferInfo.size + " streamId:" + mStreamId);
                mListener.onEncodedHeaderAvailable(outputBuffer,
                        bufferInfo.offset, bufferInfo.size, mStreamId);

                // Zeroing the size makes the check below return, so a header is never also sent as
                // frame data.
                bufferInfo.size = 0;
            }

            if (0 == bufferInfo.size) {
                return;
            }

            long encodePts;
            Long originPts;
            // The table lookup and the queue poll happen under one lock, so one drainEncoder call
            // cannot be half applied between them.
            synchronized (mPtsMap) {
                encodePts = getAndRemoveEncodePts(bufferInfo.presentationTimeUs);
                originPts = mPtsQueue.poll();
            }
            // The queue head is in input order while presentationTimeUs follows output order. With
            // the queue holding 2000 and presentationTimeUs 2,000,000, both values are 2000; when
            // the codec reorders frames they differ, which sets mHasBFrame.
            long renderPts = null == originPts ? bufferInfo.presentationTimeUs / 1000 : originPts;
            long decodePts =  bufferInfo.presentationTimeUs  / 1000;
            boolean isKeyFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;

            mListener.onEncodedDataAvailable(outputBuffer, bufferInfo.offset, bufferInfo.size, renderPts, decodePts,
                    encodePts, isKeyFrame,  mStreamId, mExtraData);
            
            mOutputCount++;
            mOutputSize += bufferInfo.size;

            if (decodePts != renderPts) {
                mHasBFrame = true;
            }

        } catch (Exception e) {
            DeInit();
            YCLog.error(TAG, e.getMessage());
            if (null != mListener) {
                mListener.onEncodeError(YCLog.getExceptionString(e), mStreamId, 3);
            }
        }
    }

    /**
     * Only raises width or height to the codec's lower bound, e.g. a 96-pixel width with a 128
     * minimum becomes 128; values above the upper bound are left as they are. Below API 21 nothing
     * changes.
     */
    private void adjustResolutionRatio() {
        if (null == mEncoder) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Range<Integer> widthRange = getWidthRange(mEncoder.getCodecInfo());
            Range<Integer> heightRange = getHeightRange(mEncoder.getCodecInfo());

            if (null != widthRange) {
                if (mWidth < widthRange.getLower()) {
                    mWidth = widthRange.getLower();
                    YCLog.info(TAG, "adjustResolutionRatio width to :" + mWidth);
                }
            }

            if (null != heightRange) {
                if (mHeight < heightRange.getLower()) {
                    mHeight = heightRange.getLower();
                    YCLog.info(TAG, "adjustResolutionRatio height to :" + mHeight);
                }
            }

        }
    }

    /**
     * Returns the width range of the supported type matching mMime, if it has video capabilities.
     * Returns null below API 21 or for a decoder.
     */
    private Range<Integer> getWidthRange(MediaCodecInfo codecInfo) {

        if (!codecInfo.isEncoder()) {
            return null;
        }

        String[] types = codecInfo.getSupportedTypes();
        for (int i = 0; i < types.length; ++i) {
            if (!types[i].equalsIgnoreCase(mMime)) {
                continue;
            }
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(types[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();

                if (null != videoCapabilities) {
                    return videoCapabilities.getSupportedWidths();
                }
            }
        }

        return null;
    }

    /**
     * Same lookup as getWidthRange but for heights: the first supported type that equals mMime,
     * ignoring case, and has video capabilities supplies the range.
     */
    private Range<Integer> getHeightRange(MediaCodecInfo codecInfo) {

        if (!codecInfo.isEncoder()) {
            return null;
        }

        String[] types = codecInfo.getSupportedTypes();
        for (int i = 0; i < types.length; ++i) {
            if (!types[i].equalsIgnoreCase(mMime)) {
                continue;
            }
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(types[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();

                if (null != videoCapabilities) {
                    return videoCapabilities.getSupportedHeights();
                }
            }
        }

        return null;
    }

    /**
     * Converts kbps to bps, e.g. 800 becomes 800,000, and applies it to the running codec.
     */
    @Override
    public void adjustBitRate(int bpsInkbit) {
        setBitrate(bpsInkbit * 1000);
    }

    /**
     * Linear search of the 100-slot table by origin pts in microseconds; a hit frees the slot and
     * returns the stored encode pts. On a miss with no free slot the table is full of stale pairs,
     * so all of it is cleared. A miss falls back to the pts divided by 1000, e.g. 33,000 gives 33.
     */
    private long getAndRemoveEncodePts(long originPts) {
        int emptyCount = 0;
        for (int i = 0; i < mPtsMapLength; ++i) {
            if (mPtsMap[i][0] == originPts) {
                long encodePts = mPtsMap[i][1];
                mPtsMap[i][0] = -1;
                mPtsMap[i][1] = -1;
                return encodePts;
            } else if (mPtsMap[i][0] == -1) {
                ++emptyCount;
            }
        }

        if (0 == emptyCount) {
            YCLog.error(TAG, "pts doesn't map with empty slots, reset pts");
            resetPtsMap();
        }

        long tempPts = originPts / 1000;
        YCLog.error(TAG, "pts not found " + tempPts);
        return tempPts;
    }

    /**
     * Fills the first free slot; if all 100 are taken the pair is not stored, and the later lookup
     * falls back.
     */
    private void setPtsPair(long originPts, long encodePts) {
        for (int i = 0; i < mPtsMapLength; ++i) {
            if (mPtsMap[i][0] == -1) {
                mPtsMap[i][0] = originPts;
                mPtsMap[i][1] = encodePts;
                break;
            }
        }
    }

    private void resetPtsMap() {
        for (int i = 0; i < mPtsMapLength; ++i) {
            mPtsMap[i][0] = -1;
            mPtsMap[i][1] = -1;
        }
    }

    /**
     * Posting the release and then calling quitSafely lets the looper run the release, which is
     * already due, before the thread ends. Nulling the handler makes the next Init start a new
     * thread.
     */
    @Override
    public void DeInit() {

        YCLog.info(TAG, "DeInit");
        synchronized (this) {
            mQuit = true;
            if (null != mEncHandler) {
                mEncHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseMediaCodec();
                    }
                });
                mEncHandler.getLooper().quitSafely();
                mEncHandler = null;
                YCLog.info(TAG, "destroy loop quit safely");
            }

        }

    }

    /**
     * Called once per frame. If the codec is not running it re-inits with the stored settings,
     * e.g. mBps 1,500,000 is passed back as 1500 kbps. End of stream is signalled only after some
     * output exists; otherwise the call goes on to record timestamps. The queue value is originPts
     * divided by one million and the table key is originPts divided by 1000, e.g. 2,000,000,000
     * gives 2000 and 2,000,000.
     */
    @Override
    public void drainEncoder(boolean endOfStream, long encodePts, long originPts, byte[] data, boolean frameDrop) {

        if (!mInitialized) {
            Init(mStreamId, mWidth, mHeight, mFps, mBps / 1000, false, mListener);
        }

        if (endOfStream && mHasDoEncode) {
            mEncoder.signalEndOfInputStream();
            YCLog.info(TAG, "drainEncoder endOfStream && mHasDoEncode streamId:" + mStreamId);
            return;
        }

        if (!frameDrop) {
            synchronized (mPtsMap) {
                mPtsQueue.offer(originPts / 1000 / 1000);
                setPtsPair(originPts / 1000, encodePts);
            }
            mDrainCount ++;
        }

        mExtraData = data;
    }

    /**
     * Runs on the handler thread. mInitialized is cleared first so a later drainEncoder re-inits;
     * a failing stop is only logged, and the finally block still releases the codec.
     */
    private void releaseMediaCodec() {
        YCLog.info(TAG, "releaseMediaCodec "+mEncoder);
        try {
            if (null != mEncoder) {
                mInitialized = false;
                mEncoder.stop();
            }

        } catch (Throwable t) {
            YCLog.error(this, t.getMessage());
        } finally {
            if (null == mEncoder) {
                mEncoder = null;
                mInputSurface = null;
                return;
            }

            mEncoder.release();
            mEncoder = null;
            mInputSurface = null;
        }
    }

    /**
     * For video/avc only, picks the numerically largest profile constant not above
     * AVCProfileHigh444, and the largest level listed for it. The level is capped at AVCLevel42,
     * and nothing is set if no profile was found. Errors are logged and the format keeps its
     * defaults.
     */
    private void setProfileAndLevel() {

        if (mEncoder == null) {
            return;
        }

        if (mMime.equals("video/avc")) {
            try {
                MediaCodecInfo.CodecProfileLevel[] profileLevels = mEncoder.getCodecInfo()
                        .getCapabilitiesForType(mMime).profileLevels;
                int maxProfile = 0;
                int maxLevel = 0;

                for (MediaCodecInfo.CodecProfileLevel pl : profileLevels) {
                    if (pl.profile > MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444) {
                        continue;
                    }

                    if (maxProfile < pl.profile) {
                        maxProfile = pl.profile;
                        maxLevel = pl.level;
                    } else if (maxProfile == pl.profile) {
                        if (maxLevel < pl.level) {
                            maxProfile = pl.profile;
                            maxLevel = pl.level;
                        }
                    }
                }
                if (maxProfile > 0) {
                    if (maxLevel > MediaCodecInfo.CodecProfileLevel.AVCLevel42) {
                        maxLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel42;
                    }
                    mMediaFormat.setInteger(MediaFormat.KEY_PROFILE, maxProfile);
                    mMediaFormat.setInteger(MediaFormat.KEY_LEVEL, maxLevel);
                }
            } catch (Throwable t) {
                YCLog.error(TAG, "getCodecInfo error:" + YCLog.getExceptionString(t));
            }
        }
    }



    /**
     * Below API 18 this returns false, and createInputSurface also needs API 18.
     */
    static public boolean isAvailable(String mime) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        return isSupport(mime);
    }

    /**
     * Walks the codec list from last to first and returns true on the first encoder that lists the
     * MIME type and whose name passes isDisabledCodec.
     */
    static public boolean isSupport(String mime) {
        int i;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }

        for (i = MediaCodecList.getCodecCount() - 1; i >= 0; i--) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            if (isSupportMime(codecInfo, mime) && !isDisabledCodec(codecInfo.getName())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Name-based deny list: the listed prefixes and the .sw.dec suffix are rejected, and so is any
     * name that does not start with OMX.
     */
    static public boolean isDisabledCodec(String codecName) {
        if (codecName.startsWith("OMX.google.")) {
            return true;
        }
        if (codecName.startsWith("OMX.PV.")) {
            return true;
        }
        if (codecName.startsWith("OMX.ittiam")) {
            return true;
        }
        if (codecName.endsWith(".sw.dec")) {
            return true;
        }
        if (!codecName.startsWith("OMX.")) {
            return true;
        }

        return false;
    }

    /**
     * Case-insensitive match against every type the codec lists.
     */
    static public boolean isSupportMime(MediaCodecInfo codecInfo, String mime) {
        String types[] = codecInfo.getSupportedTypes();
        for (int i = 0; i < types.length; i++) {
            if (mime.equalsIgnoreCase(types[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks every supported type of the codec, not only mMime, and is true if any of them
     * supports CBR; below API 21 it is always false.
     */
    private boolean isSupportedCBRMode(MediaCodecInfo codecInfo) {
        if (!codecInfo.isEncoder()) {
            return false;
        }

        String[] types = codecInfo.getSupportedTypes();
        for (int i = 0; i < types.length; ++i) {
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(types[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.EncoderCapabilities encoderCapabilities = capabilities.getEncoderCapabilities();

                if (null != encoderCapabilities
                        && encoderCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean hasOutput() {
        return  mHasDoEncode;
    }

    /**
     * On API 19 and above the bit rate can be changed through setParameters, so no workaround is
     * needed. Because isAvailable refuses anything below API 18, the name-based choice only
     * applies on API 18.
     */
    @Override
    public BitrateControlMethod getBitrateControlMethod() {
        if (Build.VERSION.SDK_INT >= 19) {
            YCLog.info(TAG, "PARAMETER_KEY_VIDEO_BITRATE is available on Android API 19+");
            return BitrateControlMethod.NONE;
        }

        if (null == mCodecName) {
            return BitrateControlMethod.NONE;
        }

        if (mCodecName.toLowerCase().startsWith("OMX.qcom.".toLowerCase())) {
            return BitrateControlMethod.ADJUST_TIMESTAMP;
        } else {
            return BitrateControlMethod.ADJUST_FRAMERATE;
        }
    }

    @Override
    public Surface getInputSurface() {
        return mInputSurface;
    }


    /**
     * Sends the new rate through setParameters on API 19 and above; if that throws, the encoder is
     * torn down and error code 3 is reported.
     */
    private void setBitrate(int bps) {
        if (null == mEncoder) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= 19) {
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bps);
                mEncoder.setParameters(params);
                YCLog.info(TAG, "succeed to setBitrate(bps) " + bps);
            } else {
                YCLog.error(TAG, "setBitrate is only available on Android API 19+");
            }
        } catch (Throwable t) {
            DeInit();
            YCLog.error(TAG, t.getMessage());
            if (null != mListener) {
                mListener.onEncodeError(YCLog.getExceptionString(t), mStreamId, 3);
            }
        }
    }

    /**
     * Asks the running codec, on API 19 and above, to make the next output frame a sync frame; the
     * value 0 in the bundle is what the key expects.
     */
    @Override
    public void syncRequestKeyFrame() {
        if (null == mEncoder) {
            YCLog.info(TAG, "syncRequestKeyFrame mEncoder == null");
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);

            mEncoder.setParameters(params);
            YCLog.info(TAG, "succeed to syncRequestKeyFrame ");
        } else {
            YCLog.error(TAG, "syncRequestKeyFrame is only available on Android API 19+");
        }
    }

    /**
     * Returns the counters gathered since the last call and resets them, so each log covers one
     * period.
     */
    @Override
    public String statLog(long interval) {
        String log = " outCount:"+ mOutputCount + " drain:" + mDrainCount + " outSize:" + mOutputSize + " hasBFrame:" + mHasBFrame;
        mOutputCount = 0;
        mDrainCount = 0;
        mOutputSize = 0;
        mHasBFrame = false;
        return log;
    }


    /**
     * Below API 23 no callback is registered, so no output is delivered. From API 23 the callbacks
     * run on mEncHandler's thread.
     */
    private void setAsyncModeCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            YCLog.error(TAG, "AsyncMode not support");
            return;
        }
        MediaCodec.Callback callback = new MediaCodec.Callback() {
            // Left empty because input comes from the Surface, not from input buffers.
            @Override
            public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {

            }

            @Override
            public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                // After DeInit, buffers that are still arriving are not processed.
                if (mQuit) {
                    return;
                }
                ByteBuffer buffer = codec.getOutputBuffer(index);
                processOutputBuffer(buffer, info);
                // False because the output goes to the listener, not to a Surface.
                codec.releaseOutputBuffer(index, false);
            }

            @Override
            public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                YCLog.info(TAG, "MediaCodec=" + codec + " onError " + Log.getStackTraceString(e));
                mInputSurface = null;
                mInitialized = false;
                mEncoder.release();
                mEncoder = null;
                if (mListener != null) {
                    mListener.onEncodeError(YCLog.getExceptionString(e), mStreamId, 3);
                }
            }

            @Override
            public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                YCLog.info(TAG, "MediaCodec=" + codec + " onOutputFormatChanged fmt=" +  format);
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mEncoder.setCallback(callback, mEncHandler);
        } else {
            mEncoder.setCallback(callback);
        }
    }
}
