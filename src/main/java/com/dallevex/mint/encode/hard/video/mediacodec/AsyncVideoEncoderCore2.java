/*
 * Runs a MediaCodec video encoder in asynchronous mode, with every codec callback delivered on its
 * own HandlerThread that prepareEncoder creates and release stops. Only the output callback does
 * real work. It trims each encoded buffer to its valid bytes and works out millisecond dts and
 * pts. It records latency for frames found in the base class's collect map, passes the data to the
 * encode output if one is set, and then always returns the buffer to the codec. The other three
 * callbacks only log.
 */
package com.dallevex.mint.encode.hard.video.mediacodec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.hard.video.encodeOutput.IEncodeOutput;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.core.AvgTimeStatistics;
import app.core.BaseVideoEncoderCore;
import app.core.FrameTimestamps;
import app.core.LogHelper2;

/**
 * 使用 MediaCodec 异步回调模式的视频编码，回调在独立的 HandlerThread 上执行
 */
@TargetApi(Build.VERSION_CODES.M)
public class AsyncVideoEncoderCore2 extends BaseVideoEncoderCore {
    public static final String TAG = "AsyncVideoEncoderCore2";
    public static final boolean VERBOSE = false;

    /**
     * Looper thread for the codec callbacks; it exists from prepareEncoder until release.
     */
    public HandlerThread mThread;
    /**
     * Collects the per-frame latency samples taken in onOutputBufferAvailable.
     */
    public AvgTimeStatistics mAvgTimeStatistics = new AvgTimeStatistics(TAG);

    @Override
    public void start(EncodeConfig config, IEncodeOutput encodeOutput) throws IOException {
        super.start(config, encodeOutput);
    }

    /**
     * Prepares encoder
     */
    @Override
    public void prepareEncoder() {
        mThread = new HandlerThread(TAG);
        mThread.start();
        // Passing the Handler makes MediaCodec post every callback to mThread, so this callback
        // never runs on the thread that calls the encoder.
        mEncoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                // Only logs the index and never queues input into this buffer.
                LogHelper2.infoFormat(TAG, "MediaCodec.Callback onInputBufferAvailable, index=%d", index);

            }

            @Override
            public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                try {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    MediaFormat bufferFormat = codec.getOutputFormat(index);
                    StringBuilder logBuilder = new StringBuilder();
                    logBuilder.append("MediaCodec.Callback onOutputBufferAvailable");
                    logBuilder.append(" index=").append(index);
                    logBuilder.append(", bufferFormat=").append(bufferFormat);

                    if (buffer == null) {
                        throw new RuntimeException("index " + index + " was null");
                    } else {
                        if (info.size != 0) {
                            // Position and limit are set so downstream readers see only the bytes
                            // from offset to offset plus size.
                            buffer.position(info.offset);
                            buffer.limit(info.offset + info.size);
                            boolean isSpsPps = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                            // Codec config data gets dts and pts of 0 and takes nothing from
                            // mPtsQueue. Other frames take one queued value each, divided by one
                            // million. For example, 33366000 becomes a dts of 33. An exception
                            // here is caught below, and the buffer is still released.
                            long dts = isSpsPps ? 0 : mPtsQueue.poll() / 1000 / 1000;
                            // Microseconds become milliseconds, so a presentationTimeUs of 33366
                            // gives a pts of 33.
                            long pts = isSpsPps ? 0 : info.presentationTimeUs / 1000;

                            FrameTimestamps timestamps = mVideoCollectMap.get(info.presentationTimeUs);
                            if (timestamps != null) {
                                timestamps.totalTime = SystemClock.uptimeMillis();
                                // The entry is removed once matched, so each frame adds at most
                                // one latency sample.
                                mVideoCollectMap.remove(info.presentationTimeUs);
                                // The sample is uptime at output minus maxTime, both in
                                // milliseconds, cast to int.
                                mAvgTimeStatistics.record((int) (timestamps.totalTime - timestamps.maxTime));
                            }
                            int compareResult = Long.compare(dts, pts);
                            if (mEncodeOutput != null) {
                                EncodeData encodeData = getEncodeData(info, buffer, isSpsPps, dts, pts, timestamps);
                                mEncodeOutput.writeData(encodeData);
                            }
                        }
                        // The buffer goes back to the codec in the finally block whether or not
                        // it held data, even if an exception is thrown.
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        codec.releaseOutputBuffer(index, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                LogHelper2.errorFormat(TAG, "MediaCodec.Callback onError, e=%s", e);
            }

            @Override
            public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                LogHelper2.infoFormat(TAG, "MediaCodec.Callback onOutputFormatChanged, format=%s", format);
            }
        }, new Handler(mThread.getLooper()));
    }

    @Override
    public void release() {
        super.release();
        if (mThread != null) {
            // quitSafely lets callbacks that are already due run before the looper stops. Clearing
            // the field makes a second release skip this block.
            mThread.quitSafely();
            mThread = null;
        }
    }

}
