/*
 * Pulls encoded video out of an inherited MediaCodec encoder. Each drainEncoder call can first
 * signal end of input, then loops over dequeueOutputBuffer: format changes and encoded buffers are
 * sent to mEncodeOutput, and per-frame latency is recorded. prepareEncoder must run first, because
 * dequeueOutputBuffer needs a non-null bufferInfo. mPtsQueue, mVideoCollectMap and mEncodeOutput
 * are inherited state shared with the code that feeds frames in.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;

import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.hard.video.encodeOutput.IEncodeOutput;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VideoEncoderCore extends BaseEncoderCore {
    /**
     * Reused for every dequeue. MediaCodec fills it with the offset, size, flags and presentation
     * time of the buffer just taken.
     */
    public MediaCodec.BufferInfo bufferInfo;

    public AvgTimeStatistics latencyStats = new AvgTimeStatistics("VideoEncoderCore");

    @Override
    public boolean drainEncoder(boolean endOfStream) {
        // Set to true only when a buffer that has data and is not codec config is handled, so the
        // result tells whether a real frame came out.
        boolean output = false;
        if (endOfStream) {
            LogHelper2.info("VideoEncoderCore", "sending EOS to encoder");
            mEncoder.signalEndOfInputStream();
        }
        {
            for (; ; ) {
                // Waits up to 100 µs. Without end of stream, an empty poll ends the loop so the
                // caller can feed more input. After EOS the loop keeps polling until a buffer
                // carries the end-of-stream flag.
                int encoderStatus = mEncoder.dequeueOutputBuffer(bufferInfo, 100L);
                if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available
                    if (!endOfStream) {
                        break;      // out of loop
                    }
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // not expected for an encoder
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // should happen before receiving buffers, and should only happen once
                    MediaFormat newFormat = mEncoder.getOutputFormat();

                    if (mEncodeOutput != null)
                        mEncodeOutput.setOutputFormat(newFormat);

                    LogHelper2.info("VideoEncoderCore", "encoder output format changed: " + newFormat);
                } else if (encoderStatus < 0) {
                    LogHelper2.error("VideoEncoderCore", "unexpected result from encoder.dequeueOutputBuffer: " +
                            encoderStatus);
                } else { // encoderStatus >= 0
                    ByteBuffer encodedData = mEncoder.getOutputBuffer(encoderStatus);
                    if (encodedData == null) {
                        throw new RuntimeException("index " + encoderStatus + " was null");
                    }
                    // A zero-size buffer, such as one carrying only the EOS flag, produces no
                    // output but is still released below.
                    if (bufferInfo.size != 0) {
                        ((Buffer) encodedData).position(bufferInfo.offset);
                        ((Buffer) encodedData).limit(bufferInfo.offset + bufferInfo.size);

                        boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;

                        // Config buffers get 0 for both stamps and take no entry from mPtsQueue.
                        // Every other buffer polls one, so queue entries must line up one-for-one
                        // and in order with the frames. pts converts µs to ms, so 2,000,000 gives
                        // 2000, and a queued 2,000,000,000 gives a dts of 2000.
                        long dts = config ? 0 : mPtsQueue.poll() / 1000 / 1000;
                        long pts = config ? 0 : bufferInfo.presentationTimeUs / 1000;

                        // The entry is found by presentation time and removed once matched, which
                        // keeps the map from growing. The latency recorded is the uptime now minus
                        // the stored maxTime.
                        FrameTimestamps frameTimestamps = mVideoCollectMap.get(bufferInfo.presentationTimeUs);
                        if (frameTimestamps != null) {
                            frameTimestamps.totalTime = SystemClock.uptimeMillis();
                            mVideoCollectMap.remove(bufferInfo.presentationTimeUs);
                            latencyStats.addTime((int) (frameTimestamps.totalTime - frameTimestamps.maxTime));
                        }

                        int lFlag = dts < pts ? -1 : (dts == pts ? 0 : 1);
                        if (!config)
                            output = true;

                        if (mEncodeOutput != null) {
                            EncodeData encodeData = getEncodeData(bufferInfo, encodedData, config, dts, pts, frameTimestamps);
                            mEncodeOutput.writeData(encodeData);
                        }
                    }
                    // Every dequeued index goes back to the codec, including zero-size ones.
                    // Without this the codec runs out of output buffers. The false argument means
                    // nothing is rendered to a surface.
                    mEncoder.releaseOutputBuffer(encoderStatus, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;      // out of loop
                    }
                }
            }
        }

        return output;
    }

    @Override
    public void prepareEncoder() {
        bufferInfo = new MediaCodec.BufferInfo();
    }

}
