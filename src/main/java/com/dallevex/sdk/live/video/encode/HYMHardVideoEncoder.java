/*
 * Wraps the HYC hardware video encoder behind IVideoEncoder. The constructor creates a native
 * encoder for a codec type derived from a MIME string, and Init configures it; the encoder then
 * delivers an input Surface through a listener. Each drainEncoder call stores the frame's
 * millisecond PTS and the caller's task token in a fixed 100-slot table and submits a picture.
 * Encoded frames return through onEncodeResult, which sends the parameter-set header once and then
 * each frame's data with the token looked up by PTS. DeInit destroys the encoder, after which
 * drainEncoder returns early.
 */
package com.dallevex.sdk.live.video.encode;

import android.os.Build;
import android.view.Surface;

import com.dallevex.hyencoder.HYCAttributes;
import com.dallevex.hyencoder.HYCConfiguration;
import com.dallevex.hyencoder.HYCDefine;
import com.dallevex.hyencoder.HYCFrame;
import com.dallevex.hyencoder.HYCLog;
import com.dallevex.hyencoder.HYCPicture;
import com.dallevex.hyencoder.HYCVideoEncoder;
import com.dallevex.hyencoder.ILog;
import com.dallevex.sdk.live.utils.YCLog;

import java.nio.ByteBuffer;

public class HYMHardVideoEncoder implements IVideoEncoder{

    public static final String TAG = "HYMediaRecorder/HYMVideoEncoder";

    /**
     * Null after DeInit; every method that uses it checks for null first.
     */
    public HYCVideoEncoder mEncoder;
    /**
     * Set on the first encoded frame and never cleared; hasOutput returns it.
     */
    public boolean mHasDoEncode;

    public HYCConfiguration mConfiguration;
    public EncoderListener mListener;

    /**
     * Static, so all instances share it; it holds the codec name from whichever instance last
     * configured successfully.
     */
    public static String mCodecName;
    public Surface mInputSurface;
    public boolean mInitialized = false;
    public long mStreamId;
    public int mWidth;
    public int mHeight;
    public int mFps;
    /**
     * Holds Init's bitrate times 1024 (2000 is stored as 2048000); drainEncoder divides by 1024 to
     * rerun Init with the original value.
     */
    public int mBps;
    public boolean mEnableLowDelay;
    /**
     * Ensures the header goes out once per encoder lifetime; DeInit clears it.
     */
    public boolean mIsSendHeader;

    /**
     * Extra bytes from the latest drainEncoder call, attached to each encoded frame delivered
     * afterwards.
     */
    public byte[] mExtraData;

    // mapping native pts and java pts
    public final int mPtsMapLength = 100;
    /**
     * Each row is {pts in ms, task token}, and -1 in column 0 marks a free slot; the table is
     * reset after each successful configure.
     */
    public long[][] mPtsMap = new long[mPtsMapLength][2];

    public HYMHardVideoEncoder(String codecId) {

        setLogger();

        // A MIME string that is not recognised gives 0.
        int codecType = getCodecType(codecId);
        int encoderType = 4; // hard codec

        // The query result is only logged; the encoder is created either way.
        if (!HYCVideoEncoder.query(codecType, encoderType)) {
            YCLog.error(TAG, "query not support codecType=%d, encoderType=%d", codecType, encoderType);
        } else {
            YCLog.info(TAG, "startEncoder:codecType=%d, encoderType=%d", codecType, encoderType);
        }

        mEncoder = HYCVideoEncoder.create(codecType, encoderType);

        // Native errors are logged and, if a listener is set, forwarded with the stream id current
        // at that moment.
        mEncoder.setOnErrorListener(new HYCDefine.OnErrorListener() {
            @Override
            public void onError(final String error) {
                YCLog.error(TAG, "onError=%s", error);

                if (mListener != null) {
                    mListener.onEncodeError(error, mStreamId, 3);
                }
            }
        });
    }

    /**
     * Copies into a direct buffer; flip sets position 0 and limit to the length, so the reader
     * sees the whole array.
     */
    public static ByteBuffer byte2DirectBuffer(byte[] data) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data);
        buffer.flip();

        return buffer;
    }

    // 更新ENCODE PTS TIME STAMP Table
    private void setPtsPair(long ptsInMs, long timeInMs) {
        // Takes the first free slot; if all 100 slots are occupied, the pair is not stored.
        for (int i = 0; i < mPtsMapLength; ++i) {
            if (mPtsMap[i][0] == -1) {
                mPtsMap[i][0] = ptsInMs;
                mPtsMap[i][1] = timeInMs;
                return;
            }
        }
    }

    // 获取指定PTS的时间戳，并且删除该PTS对应slot
    private long getAndRemoveEncodePts(long pts) {

        int emptySlot = 0;

        // Linear scan; with duplicate PTS values, the lowest-index match is returned and freed.
        // Empty slots are counted only for the not-found case.
        for (int i = 0; i < mPtsMapLength; ++i) {
            if (mPtsMap[i][0] == pts) {
                long intime = mPtsMap[i][1];
                mPtsMap[i][0] = -1;
                mPtsMap[i][1] = -1;
                return intime;
            }
            else if (mPtsMap[i][0] == -1)
                ++emptySlot;
        }

        // A full table with no match means the stored entries can no longer be matched, so every
        // slot is freed to let new pairs be stored.
        if (emptySlot == 0) {
            YCLog.error(TAG, "pts doesn't map with empty slots, reset pts");
            resetPtsMap();
        }

        // Fallback when there is no match: a PTS of 5000 returns 5.
        YCLog.error(TAG, "pts not found " + (pts / 1000));
        return pts / 1000;
    }

    // 重置PTS时间戳的MAP
    private void resetPtsMap() {
        for (int i = 0; i < mPtsMapLength; ++i) {
            mPtsMap[i][0] = -1;
            mPtsMap[i][1] = -1;
        }
    }

    private int createConfiguration(int width, int height, int fps, int bps, boolean lowDelay) {
        if (mEncoder == null) {
            YCLog.error(TAG, "createConfiguration, mEncoder is null.");
            return -1;
        }

        int frameInterval = 22;
        // Frame interval is fixed at 22, and the last argument is 2 when low delay is requested,
        // otherwise 1.
        mConfiguration = new HYCConfiguration(width, height, bps, fps, frameInterval, (lowDelay) ? 2 : 1);

        // Passing the surface listener here is what delivers mInputSurface.
        int ret = mEncoder.configure(mConfiguration, mOnInputSurfaceListener);
        if (ret != 0) {
            YCLog.error(TAG, "configure encoder failed, ret=" + ret);
        } else {
            // Cleared only on success, so tokens from an earlier session cannot match frames from
            // this one.
            resetPtsMap();
            mInitialized = true;

            mCodecName = mEncoder.getOpt().getString("attr_string_codecName");
        }

        return ret;
    }

    // 带编码的debug log
    public static void setLogger() {
        // Routes the HYC library's log calls to YCLog. It is static and set again each time an
        // instance is constructed.
        HYCLog.setLogger(new ILog() {
            @Override
            public void error(String tag, String fmt) {
                YCLog.error(tag, fmt);
            }

            @Override
            public void error(String tag, String fmt, Throwable e) {
                YCLog.error(tag, fmt);
                YCLog.error(tag, YCLog.getExceptionString(e));
            }

            @Override
            public void debug(String tag, String fmt) {
                YCLog.debug(tag, fmt);
            }

            @Override
            public void info(String tag, String fmt) {
                YCLog.info(tag, fmt);
            }

            @Override
            public void warn(String tag, String fmt) {
                YCLog.warn(tag, fmt);
            }

            @Override
            public void verbose(String tag, String fmt) {
                YCLog.verbose(tag, fmt);
            }
        });
    }

    /**
     * Exact, case-sensitive match.
     */
    public static int getCodecType(String mainFormat) {
        if (mainFormat.equals("video/hevc")) {
            return 201;
        } else if (mainFormat.equals("video/avc")) {
            return 200;
        }

        return 0;
    }

    private void onEncodeResult(final HYCFrame frame) {
        mHasDoEncode = true;

        // Sent only when a frame carries a parameter set and a listener exists; with no listener
        // the flag stays false, so a later frame can still send it.
        if (!mIsSendHeader) {
            if (frame.mParameterSet != null) {
                if (mListener != null) {
                    mListener.onEncodedHeaderAvailable(byte2DirectBuffer(frame.mParameterSet), 0, frame.mParameterSet.length, mStreamId);
                    mIsSendHeader = true;
                }
            }
        }

        if (frame.mData != null) {
            boolean isKeyFrame = false;
            // A frame type of 0 is treated as a key frame.
            if (frame.mType == 0) {
                isKeyFrame = true;
            }

            // The lookup also frees the slot, and it runs even without a listener, so the table
            // keeps draining.
            long outputPts = getAndRemoveEncodePts(frame.mPtsInMs);
            if (mListener != null) {
                // Passes both the native DTS/PTS and the task token found for this PTS.
                mListener.onEncodedDataAvailable(byte2DirectBuffer(frame.mData), 0, frame.mData.length,
                        frame.mDtsInMs, frame.mPtsInMs, outputPts, isKeyFrame, mStreamId, mExtraData);
            }
        }
    }

    private void signalEndOfInputStream() {
        if (mEncoder != null) {
            mEncoder.setOpt(new HYCAttributes().setInt("attr_uint32_endOfInputStream", 1));
        }
    }

    @Override
    public int Init(long streamId, int width, int height, int frameRate, int bitrate, boolean lowDelay, EncoderListener listener) {

        mListener = listener;
        mStreamId = streamId;

        mWidth = width;
        mHeight = height;
        mFps = frameRate;
        mBps = bitrate * 1024;
        mEnableLowDelay = lowDelay;

        // Configuration receives the unscaled bitrate.
        return createConfiguration(width, height, frameRate, bitrate, lowDelay);
    }

    // surface 创建，就会触发
    public HYCDefine.OnInputSurfaceListener mOnInputSurfaceListener = new HYCDefine.OnInputSurfaceListener() {
        @Override
        public void onInputSurfaceCreated(Surface surface) {
            YCLog.info(TAG, "onInputSurfaceCreated surface=" + surface);

            // getInputSurface returns this; it is null until the surface is created and again
            // after it is destroyed.
            mInputSurface = surface;
        }

        @Override
        public void onInputSurfaceDestroy(Surface surface) {
            YCLog.info(TAG, "onInputSurfaceDestroy surface=" + surface);
            mInputSurface = null;
        }
    };

    @Override
    public void drainEncoder(boolean endOfStream, long taskToken, long ptsInNs, byte[] extra, boolean isPauseVideo) {
        if (mEncoder == null) {
            YCLog.error(TAG, "encode, the mEncoder is null.");
            return;
        }

        if (mConfiguration == null) {
            YCLog.error(TAG, "encode, the mConfiguration is null.");
            return;
        }

        // Reconfigures with the stored parameters when an earlier configure failed.
        if (!mInitialized) {
            Init(mStreamId, mWidth, mHeight, mFps, mBps/1024, mEnableLowDelay, mListener);
        }

        // endOfInputStream
        if (endOfStream) {
            //调用硬编的signalEndOfInputStream接口
            signalEndOfInputStream();
        } else {
            if (isPauseVideo) {
                //Do nothing ...
            } else  {
                // Integer division: 33366666 ns becomes 33 ms, which must equal the frame's
                // mPtsInMs for the token lookup to succeed.
                long ptsInMs = ptsInNs / 1000000;
                //将PTS ms 和 taskToken 存入队列
                setPtsPair(ptsInMs, taskToken);
                //根据PTS以及编码宽高创建一个Picture对象
                HYCPicture pic = new HYCPicture(mWidth, mHeight, ptsInMs);
                //调用encode进行视频编码
                int ret = mEncoder.encode(pic, new HYCDefine.OnFrameListener() {
                    @Override
                    public void onFrame(HYCFrame frame) {
                        onEncodeResult(frame);
                    }
                });

                // Failure is only logged, and the PTS pair stays in the table.
                if (ret != 0) {
                    YCLog.error(TAG, "encode error=%d", ret);
                }
                //记录额外数据
                mExtraData = extra;
            }
        }
    }

    @Override
    public void syncRequestKeyFrame() {
        if (mEncoder != null) {
            HYCAttributes attr = new HYCAttributes();
            attr.setInt("attr_uint32_forceKeyFrame", 1);
            mEncoder.setOpt(attr);
        }
    }

    @Override
    public void adjustBitRate(int bitrate) {
        if (mEncoder != null) {
            HYCAttributes attr = new HYCAttributes();
            // Passed through without the 1024 scaling that Init applies to mBps.
            attr.setInt("attr_uint32_bitrate", bitrate);
            mEncoder.setOpt(attr);
        }
    }

    @Override
    public void DeInit() {
        if (mEncoder != null) {
            mEncoder.destroy();
            mEncoder = null;
            mInitialized = false;
        }

        // Reset so that the header is sent again after a new Init.
        mIsSendHeader = false;
    }

    @Override
    public boolean hasOutput() {
        return mHasDoEncode;
    }

    @Override
    public Surface getInputSurface() {
        return mInputSurface;
    }

    @Override
    public BitrateControlMethod getBitrateControlMethod() {

        // On API 19 and above this returns NONE regardless of codec name.
        if (Build.VERSION.SDK_INT >= 19) {
            YCLog.info(TAG, "PARAMETER_KEY_VIDEO_BITRATE is available on Android API 19+");
            return BitrateControlMethod.NONE;
        }


        if (mCodecName == null) {
            return BitrateControlMethod.NONE;
        }

        // Case-insensitive prefix comparison.
        if (mCodecName.toLowerCase().startsWith("OMX.qcom.".toLowerCase())) {
            return BitrateControlMethod.ADJUST_TIMESTAMP;
        }

        return BitrateControlMethod.ADJUST_FRAMERATE;
    }

    @Override
    public String statLog(long streamId) {
        // Always returns an empty string.
        return "";
    }
}
