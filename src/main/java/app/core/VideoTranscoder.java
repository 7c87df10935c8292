/*
 * Re-encodes one video track frame by frame. Samples flow from the MediaExtractor into the
 * decoder, which renders each frame to a DecoderOutputSurface. That frame is drawn onto an EGL
 * window surface that feeds the encoder, and encoded buffers go to the QueuedMuxer. start() must
 * run before stepPipeline, which the caller repeats until isFinished; release() then frees the
 * surfaces and codecs. End of stream passes along the chain through inputEos, decoderOutputEos and
 * encoderOutputEos. The drain methods return 0 for no work, 1 for a status change worth retrying
 * and 2 for data moved.
 */
package app.core;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import com.duowan.ark.ArkUtils;
import com.guoxiaoxing.phoenix.compress.video.engine.QueuedMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoTranscoder implements TrackTranscoder {
    public final MediaExtractor extractor;
    public final int trackIndex;
    public final MediaFormat inputFormat;
    public final QueuedMuxer muxer;
    /**
     * Shared by the decoder and encoder dequeues; each dequeue overwrites it, so its contents hold
     * only until the next drain call.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public DecoderOutputSurface decoderSurface;
    public EglWindowSurface encoderSurface;
    public MediaCodec decoder;
    public MediaCodec encoder;
    public boolean decoderStarted;
    public boolean encoderStarted;
    public ByteBuffer[] decoderInputBuffers;
    public ByteBuffer[] encoderOutputBuffers;
    public MediaFormat outputFormat;
    public boolean inputEos;
    public boolean decoderOutputEos;
    public boolean encoderOutputEos;
    /**
     * Presentation time, in microseconds, of the last encoded sample passed on.
     */
    public long lastPresentationTime;

    public VideoTranscoder(MediaExtractor extractor, int trackIndex, MediaFormat inputFormat, QueuedMuxer muxer) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.inputFormat = inputFormat;
        this.muxer = muxer;
    }

    @Override
    public void start() {
        extractor.selectTrack(trackIndex);
        String mimeType = this.inputFormat.getString(MediaFormat.KEY_MIME);
        try {
            // The encoder is created and configured from the constructor's format, while the
            // decoder below uses the extractor's own track format.
            this.encoder = MediaCodec.createEncoderByType(mimeType);
        } catch (IOException e) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException(e));
            throw new IllegalStateException(e);
        }

        // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE. There is no output surface because input
        // arrives through createInputSurface, which has to be called between configure and start.
        this.encoder.configure(this.inputFormat, (Surface) null, (MediaCrypto) null, 1);
        this.encoderSurface = new EglWindowSurface(this.encoder.createInputSurface());
        // Made current here so the GL drawing in drainDecoder goes to the encoder's input surface.
        this.encoderSurface.makeCurrent();
        this.encoder.start();
        this.encoderStarted = true;
        this.encoderOutputBuffers = this.encoder.getOutputBuffers();
        MediaFormat inputFormat = this.extractor.getTrackFormat(this.trackIndex);
        // Rotation is set to 0 only when the key is present, so the decoder is configured without
        // a rotation.
        if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
            inputFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
        }

        this.decoderSurface = new DecoderOutputSurface();
        mimeType = inputFormat.getString(MediaFormat.KEY_MIME);
        try {
            this.decoder = MediaCodec.createDecoderByType(mimeType);
        } catch (IOException e) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException(e));
            // When codec creation fails, start stops part-way. release still works afterwards
            // because it checks each field for null and each started flag.
            throw new IllegalStateException(e);
        }
        // Decoded frames go to the decoder surface rather than to ByteBuffers, so only the
        // decoder's input buffers are kept.
        this.decoder.configure(inputFormat, this.decoderSurface.getSurface(), (MediaCrypto) null, 0);
        this.decoder.start();
        this.decoderStarted = true;
        this.decoderInputBuffers = this.decoder.getInputBuffers();
    }

    @Override
    public long getLastPresentationTime() {
        return this.lastPresentationTime;
    }

    @Override
    public MediaFormat getOutputFormat() {
        return outputFormat;
    }

    @Override
    public boolean isFinished() {
        // Finished means the encoder has emitted its end-of-stream buffer, the last link in the
        // chain.
        return this.encoderOutputEos;
    }

    @Override
    public void release() {
        // Surfaces are released before the codecs. Each field is nulled after release, so a second
        // call skips every step.
        if (this.decoderSurface != null) {
            this.decoderSurface.release();
            this.decoderSurface = null;
        }
        if (this.encoderSurface != null) {
            this.encoderSurface.release();
            this.encoderSurface = null;
        }
        if (this.decoder != null) {
            if (this.decoderStarted) {
                this.decoder.stop();
            }
            this.decoder.release();
            this.decoder = null;
        }
        if (this.encoder != null) {
            if (this.encoderStarted) {
                this.encoder.stop();
            }
            this.encoder.release();
            this.encoder = null;
        }
    }

    @Override
    public boolean stepPipeline() {
        boolean busy = false;
        int status;
        // Stages run back to front: encoder output first, then the decoder, then new input. The
        // decoder loop repeats only on status 1, so at most one decoded frame is rendered per
        // step.
        while (drainEncoder(0L) != 0) {
            busy = true;
        }
        do {
            status = drainDecoder(0L);
            if (status != 0) {
                busy = true;
            }
        } while (status == 1);
        while (drainExtractor(0L) != 0) {
            busy = true;
        }
        // True when any stage moved data or changed state, false when none of the three had
        // anything ready.
        return busy;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int drainExtractor(long timeoutUs) {
        if (this.inputEos) {
            return 0;
        } else {
            int trackIndex = this.extractor.getSampleTrackIndex();
            // A sample from another track is left in place and 0 is returned without advancing, so
            // this track makes no progress until the extractor's current sample changes.
            if (trackIndex >= 0 && trackIndex != this.trackIndex) {
                return 0;
            } else {
                int result = this.decoder.dequeueInputBuffer(timeoutUs);
                // With timeout 0, having no free input buffer is normal; the next step tries
                // again.
                if (result < 0) {
                    return 0;
                } else if (trackIndex < 0) {
                    // A negative track index means no samples remain, and an empty buffer flagged
                    // end-of-stream tells the decoder that input has ended.
                    this.inputEos = true;
                    this.decoder.queueInputBuffer(result, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    return 0;
                } else {
                    int sampleSize = this.extractor.readSampleData(ArrayUtils2.get(this.decoderInputBuffers, result, null), 0);
                    boolean isKeyFrame = (this.extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                    // Flag 1 is MediaCodec.BUFFER_FLAG_KEY_FRAME, passed on for sync samples.
                    this.decoder.queueInputBuffer(result, 0, sampleSize, this.extractor.getSampleTime(), isKeyFrame ? 1 : 0);
                    // Advance only after queueing, since readSampleData, getSampleFlags and
                    // getSampleTime all describe the current sample.
                    this.extractor.advance();
                    return 2;
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int drainEncoder(long timeoutUs) {
        if (this.encoderOutputEos) {
            return 0;
        } else {
            int result = this.encoder.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
            switch (result) {
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    return 0;
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    // With the buffer-array API, indices refer to the current array, so it is
                    // refreshed before the next buffer is read.
                    this.encoderOutputBuffers = this.encoder.getOutputBuffers();
                    return 1;
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    // The format is taken once; a second change is reported through crashIfDebug
                    // and otherwise ignored.
                    if (this.outputFormat != null) {
                        ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("Video output format changed twice."));
                        return 0;
                    }
                    // The format goes to muxer.c before any sample goes to muxer.d.
                    this.outputFormat = this.encoder.getOutputFormat();
                    this.muxer.c(QueuedMuxer.SampleType.VIDEO, this.outputFormat);
                    return 1;
                default:
                    // A data buffer that arrives before the format change cannot be passed on, so
                    // it is reported and 0 is returned.
                    if (this.outputFormat == null) {
                        ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("Could not determine actual output format."));
                        return 0;
                    } else {
                        if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            this.encoderOutputEos = true;
                            // Size and offset are zeroed but the flags are kept, so muxer.d
                            // receives an empty sample that carries the end-of-stream flag.
                            this.bufferInfo.set(0, 0, 0L, this.bufferInfo.flags);
                        }
                        if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            // Codec-config buffers go back to the encoder without reaching
                            // muxer.d, and 1 makes the loop poll again.
                            this.encoder.releaseOutputBuffer(result, false);
                            return 1;
                        } else {
                            ByteBuffer outputBuffer = ArrayUtils2.get(this.encoderOutputBuffers, result, null);
                            this.muxer.d(QueuedMuxer.SampleType.VIDEO, outputBuffer, this.bufferInfo);
                            this.lastPresentationTime = this.bufferInfo.presentationTimeUs;
                            // Releasing returns the buffer to the encoder, so it happens only
                            // after muxer.d has been given the buffer.
                            this.encoder.releaseOutputBuffer(result, false);
                            return 2;
                        }
                    }
            }
        }
    }

    public final int drainDecoder(long timeoutUs) {
        if (this.decoderOutputEos) {
            return 0;
        } else {
            int result = this.decoder.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
            switch (result) {
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    return 0;
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                // Surface output needs no buffer refresh or format handling here, so both cases
                // only report a change to retry.
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    return 1;
                default:
                    if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // With surface input, end of stream reaches the encoder through this call
                        // rather than through a flagged buffer. Setting size to 0 then keeps the
                        // empty buffer from being rendered.
                        this.encoder.signalEndOfInputStream();
                        this.decoderOutputEos = true;
                        this.bufferInfo.size = 0;
                    }
                    boolean doRender = this.bufferInfo.size > 0;
                    // Releasing with render true sends the frame to the decoder surface, and this
                    // must happen before awaitNewImage, which waits for that frame.
                    this.decoder.releaseOutputBuffer(result, doRender);
                    if (doRender) {
                        this.decoderSurface.awaitNewImage();
                        this.decoderSurface.drawImage();
                        // Microseconds are multiplied by 1000, so 33,333 becomes 33,333,000.
                        this.encoderSurface.setPresentationTime((long) this.bufferInfo.presentationTimeUs * 1000L);
                        // Swapping submits the drawn frame to the encoder's input surface.
                        this.encoderSurface.swapBuffers();
                    }
                    // Returns 2 even for the end-of-stream buffer, so the decoder loop in
                    // stepPipeline stops after it.
                    return 2;
            }
        }
    }


}
