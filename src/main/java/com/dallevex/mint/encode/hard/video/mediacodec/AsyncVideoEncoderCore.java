/*
 * Drives a MediaCodec encoder in asynchronous callback mode on top of BaseEncoderCore.
 * onOutputBufferAvailable does the work: it trims each encoded buffer to its BufferInfo range,
 * derives pts and dts, and records latency from the frame's FrameTimestamps. It then writes the
 * EncodeData to mEncodeOutput and returns the buffer to the codec. Input-buffer callbacks, errors
 * and format changes are only logged. mEncoder, mPtsQueue, mVideoCollectMap and mEncodeOutput are
 * inherited state shared with the base class.
 */
package com.dallevex.mint.encode.hard.video.mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.hard.video.encodeOutput.IEncodeOutput;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.core.AvgTimeStatistics;
import app.core.BaseEncoderCore;
import app.core.FrameTimestamps;
import app.core.LogHelper2;

@RequiresApi(api = 21)
public class AsyncVideoEncoderCore extends BaseEncoderCore {

    public static final String TAG = "AsyncVideoEncoderCore";
    public static final boolean VERBOSE = false;

    /**
     * Gets one sample per output buffer matched in mVideoCollectMap: the gap between output time
     * and the frame's maxTime.
     */
    public AvgTimeStatistics mAvgTimeStatistics = new AvgTimeStatistics("AsyncVideoEncoderCore");

    @Override
    public void start(
            EncodeConfig encodeOutput,
            IEncodeOutput publisher) throws IOException {
        super.start(encodeOutput, publisher);
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Installs the asynchronous callback on mEncoder; MediaCodec needs setCallback before
     * configure for asynchronous mode, so this must run before the codec is configured.
     */
    @Override
    public void prepareEncoder() {
        mEncoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
                LogHelper2.infoFormat(TAG, "MediaCodec.Callback onInputBufferAvailable, index=%d", index);
            }

            @Override
            public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
                try {
                    ByteBuffer encodedData = codec.getOutputBuffer(index);
                    MediaFormat format = codec.getOutputFormat( index);
                    StringBuilder builder = new StringBuilder();
                    builder.append("MediaCodec.Callback onOutputBufferAvailable index=")
                            .append(index).append(", bufferFormat=").append(format);
                    if (encodedData == null) {
                        throw new RuntimeException("index " + index + " was null");
                    }
                    // Buffers with size 0 carry no data and are only released in finally.
                    if (info.size != 0) {
                        // adjust the ByteBuffer values to match BufferInfo
                        encodedData.position(info.offset);
                        encodedData.limit(info.offset + info.size);
                        // Codec-config buffers get pts and dts of 0 and take nothing from
                        // mPtsQueue.
                        boolean bConfigFrame = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;

                        // A media buffer takes the next queued value divided by 1,000,000, and dts
                        // is presentationTimeUs in microseconds divided by 1000. For example, a
                        // queued 33,000,000,000 gives pts 33,000, and presentationTimeUs
                        // 33,000,000 gives dts 33,000. pts follows queue order, not this buffer's
                        // own timestamp.
                        long pts = bConfigFrame ? 0 : mPtsQueue.poll() / 1000 / 1000;
                        long dts = bConfigFrame ? 0 : info.presentationTimeUs / 1000;
                        // The map is keyed by presentation time in microseconds; a matched entry
                        // is removed so the map does not keep finished frames.
                        FrameTimestamps timestamps = mVideoCollectMap.get(info.presentationTimeUs);
                        if (timestamps != null) {
                            timestamps.totalTime = SystemClock.uptimeMillis();
                            mVideoCollectMap.remove(info.presentationTimeUs);
                            mAvgTimeStatistics.addSample((int)(timestamps.totalTime - timestamps.maxTime));
                        }
                        boolean bPtsDiffDts = pts < dts;
                        boolean bPsEqualDts = pts == dts;
                        if (mEncodeOutput != null) {
                            EncodeData encodeData = getEncodeData(info, encodedData, bConfigFrame, pts, dts, timestamps);
                            mEncodeOutput.writeData(encodeData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The buffer is released even when no output is set or an exception is thrown.
                    try {
                        codec.releaseOutputBuffer(index, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
                // Codec errors are only logged; the codec is not stopped or reset here.
                LogHelper2.errorFormat(TAG, "MediaCodec.Callback onError, e=%s", e);
            }

            @Override
            public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
                LogHelper2.infoFormat(TAG, "MediaCodec.Callback onOutputFormatChanged, format=%s", format);
            }
        });
    }

}
