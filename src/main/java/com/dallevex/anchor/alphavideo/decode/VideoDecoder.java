/*
 * Plays the first video track of an MP4 file onto a Surface on a dedicated thread, and can repeat
 * it. The constructor opens the file once, only to read the frame size. start then spawns a thread
 * whose run calls play, which opens the file again, builds a MediaCodec decoder bound to the
 * Surface and hands both to decodeFrames. That loop feeds samples in, releases decoded buffers to
 * the Surface and rewinds at end of stream while passes remain. stop sets a volatile flag and
 * blocks on lock until run marks finished; decodeCallback fires on the decoder thread after every
 * run, whether it ended normally, was stopped or threw.
 */
package com.dallevex.anchor.alphavideo.decode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Range;
import android.view.Surface;

import com.dallevex.anchor.alphavideo.player.LoopCount;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.core.AlphaLog;
import app.core.AlphaVideoKeys;

/**
 * 1.解码mp4
 * 2.处理是否是无限循环
 * Decodes the video track of an MP4 using MediaExtractor and MediaCodec. Output
 * is to a Surface.
 */
public class VideoDecoder implements Runnable {
    public static final String TAG = AlphaVideoKeys.alphaVideoKey("VideoDecoder");
    public static final boolean DEBUG = AlphaLog.isDebugEnabled();

    /**
     * Written by start and stop on the caller's thread and read by decodeFrames on every loop
     * pass, hence volatile; the loop returns as soon as it sees true.
     */
    public volatile boolean stopRequested;
    public File file;
    public Surface surface;
    public FrameCallback frameCallback;
    public DecodeCallback decodeCallback;
    /**
     * Filled in by the constructor from the track format, so they are known before start is
     * called.
     */
    public int videoWidth, videoHeight;

    /**
     * Stays set after a run ends by itself until stop clears it; start refuses to launch while it
     * is non-null.
     */
    public Thread thread;
    /**
     * Reused by every dequeueOutputBuffer call; its size, flags and timestamp describe only the
     * most recent output buffer.
     */
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Passes left, read at each output end of stream. LoopCount.INFINITE repeats forever; 0 and 1
     * both stop after the first pass; 3 plays three passes (3 -> 2 -> 1 -> done).
     */
    public int loopsRemaining = 1;

    /**
     * Guards finished; run signals it with notifyAll and stop waits on it.
     */
    public final Object lock = new Object();
    public boolean finished = false;

    /**
     * Callbacks invoked on the decoding thread.
     */
    public interface FrameCallback {
        /**
         * Called before each non-empty frame is released to the Surface.
         */
        void preRender(long usec);

        /**
         * Called after the decoder has been rewound to loop the video.
         */
        void loopReset();
    }

    /**
     * Prepares a player to play the video in "file".
     */
    public VideoDecoder(File file, Surface surface, FrameCallback frameCallback, DecodeCallback decodeCallback) throws IOException {
        this.file = file;
        this.surface = surface;
        this.frameCallback = frameCallback;
        this.decodeCallback = decodeCallback;
        // This extractor only reads the frame size and is released in finally, also when no video
        // track is found; play opens its own.
        MediaExtractor extractor = null;
        try {

            // Pop the file open and pull out the video characteristics.
            extractor = new MediaExtractor();
            extractor.setDataSource(file.toString());
            int trackIndex = findVideoTrack(extractor);
            // A file with no track whose MIME type starts with "video/" fails construction with a
            // RuntimeException.
            if (trackIndex < 0) {
                throw new RuntimeException("No video track found in " + this.file);
            }
            extractor.selectTrack(trackIndex);
            MediaFormat format = extractor.getTrackFormat(trackIndex);
            videoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
            videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
            AlphaLog.info(TAG, "Video size is " + videoWidth + "x" + videoHeight);
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with "video/", or -1 when there
     * is none; the caller selects it.
     */
    public static int findVideoTrack(MediaExtractor extractor) {
        // Select the first video track we find, ignore the rest.
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                AlphaLog.info(TAG, "Extractor selected track " + i + " (" + mime + "): " + format);
                return i;
            }
        }

        return -1;
    }

    /**
     * Work loop. We execute here until we run out of video or are told to stop.
     */
    private void play() throws IOException {
        // Checked up front so an unreadable file fails with FileNotFoundException before any codec
        // is created; run catches and logs it.
        if (!file.canRead()) {
            throw new FileNotFoundException("Unable to read " + file);
        }

        MediaExtractor extractor = null;
        MediaCodec decoder = null;

        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(file.toString());

            int trackIndex = findVideoTrack(extractor);
            if (trackIndex < 0) {
                throw new RuntimeException("No video track found in " + file);
            }
            extractor.selectTrack(trackIndex);

            MediaFormat format = extractor.getTrackFormat(trackIndex);
            String mime = format.getString(MediaFormat.KEY_MIME);
            // The decoder is picked by the track's MIME type, so any video format the device can
            // decode works.
            decoder = MediaCodec.createDecoderByType(mime);
            logCodecCapabilities(decoder, mime);
            // Passing the Surface makes decoded frames go straight to it when their buffers are
            // released with render set; null crypto and flag 0 give a plain decoder.
            decoder.configure(format, surface, null, 0);
            decoder.start();

            decodeFrames(extractor, trackIndex, decoder, frameCallback);
        } finally {
            // Runs on every exit from decodeFrames, including a stop request or an exception; an
            // exception from stop is logged so that release still runs.
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Exception e) {
                    AlphaLog.errorFormat(TAG, "stop, catch %s", e);
                }
                decoder.release();
            }
            if (extractor != null) {
                extractor.release();
            }
        }
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Only logs the decoder's supported width, height, bitrate and frame-rate ranges and its size
     * alignment for this MIME type.
     */
    public final void logCodecCapabilities(MediaCodec decoder, String mime) {
        MediaCodecInfo codecInfo = decoder.getCodecInfo();
        MediaCodecInfo.CodecCapabilities decoderCaps = codecInfo.getCapabilitiesForType(mime);
        // video
        Range<Integer> widthRange = decoderCaps.getVideoCapabilities().getSupportedWidths();
        Range<Integer> heightRange = decoderCaps.getVideoCapabilities().getSupportedHeights();
        Range<Integer> bitrateRange = decoderCaps.getVideoCapabilities().getBitrateRange();
        Range<Integer> fpsRange = decoderCaps.getVideoCapabilities().getSupportedFrameRates();
        int widthAlignment = decoderCaps.getVideoCapabilities().getWidthAlignment();
        int heightAlignment = decoderCaps.getVideoCapabilities().getHeightAlignment();

        AlphaLog.infoFormat(TAG, "support widthRange=%s, heightRange=%s, bitrateRange=%s, fpsRange=%s, widthAlignment=%d, heightAlignment=%d",
                widthRange, heightRange, bitrateRange, fpsRange, widthAlignment, heightAlignment);
    }

    /**
     * Core decoding loop, callable from any thread.
     * <p>
     * @param extractor
     *            MediaExtractor, already configured for use.
     * @param trackIndex
     *            Track index.
     * @param decoder
     *            Decoder, already configured for use.
     * @param frameCallback
     *            Callback to run on the output of each frame, or null.
     */
    public final void decodeFrames(MediaExtractor extractor, int trackIndex,
            MediaCodec decoder, FrameCallback frameCallback) {
        // Timeout for both dequeue calls in microseconds: 10000 us is 10 ms, so an idle pass waits
        // at most about 20 ms before it checks stopRequested again.
        final int TIMEOUT_USEC = 10000;
        // Fetched once and indexed by the ids that dequeueInputBuffer returns.
        ByteBuffer[] decoderInputBuffers = decoder.getInputBuffers();

        // Set when the first input buffer is obtained, so the startup-lag log measures from the
        // first queued sample to the first decoded output.
        long startWhenNsec = -1;

        boolean gotFrame = false;       // looking for a frame
        int inputChunk = 0;

        boolean outputDone = false;
        boolean inputDone = false;
        // Each pass tries to queue one input sample and take one output buffer; the two sides are
        // independent because the codec holds several frames in flight.
        while (!outputDone) {
            if (DEBUG) AlphaLog.debug(TAG, "loop");
            // Returns at once without draining the codec; play's finally stops and releases it.
            if (stopRequested) {
                AlphaLog.info(TAG, "Stop requested");
                return;
            }

            // Feed more data to the decoder.
            if (!inputDone) {
                int inputBufIndex = decoder.dequeueInputBuffer(TIMEOUT_USEC);
                if (inputBufIndex >= 0) {
                    if (startWhenNsec == -1) {
                        startWhenNsec = System.nanoTime();
                    }

                    ByteBuffer inputBuf = decoderInputBuffers[inputBufIndex];
                    int chunkSize = extractor.readSampleData(inputBuf, 0);
                    // readSampleData returns a negative size once the extractor has no more
                    // samples.
                    if (chunkSize < 0) {
                        // End of stream -- send empty frame with EOS flag set.
                        decoder.queueInputBuffer(inputBufIndex, 0, 0, 0L,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        // No more input is queued after the EOS buffer until a rewind clears
                        // inputDone.
                        inputDone = true;
                        AlphaLog.info(TAG, "sent input EOS");
                    } else {
                        if (extractor.getSampleTrackIndex() != trackIndex) {
                            AlphaLog.warn(TAG, "WEIRD: got sample from track " +
                                    extractor.getSampleTrackIndex() + ", expected " + trackIndex);
                        }
                        // The sample time in microseconds travels with the buffer and comes back
                        // in bufferInfo.presentationTimeUs for preRender.
                        long presentationTimeUs = extractor.getSampleTime();

                        decoder.queueInputBuffer(inputBufIndex, 0, chunkSize,
                                presentationTimeUs, 0 /*flags*/);
                        if (DEBUG) AlphaLog.debug(TAG, "submitted frame " + inputChunk + " to dec, size=" +
                                chunkSize);
                        inputChunk++;
                        // The extractor advances only after a sample has been queued, so a pass
                        // with no free input buffer never skips a frame.
                        extractor.advance();
                    }
                } else {
                    AlphaLog.info(TAG, "input buffer not available");
                }
            }

            if (!outputDone) {
                // A non-negative result is a buffer index; the negative INFO_ codes are handled
                // below, and any other negative value aborts the run through the exception that
                // run catches.
                int decoderStatus = decoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available yet
                    AlphaLog.info(TAG, "no output from decoder available");
                } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // not important for us, since we're using Surface
                    AlphaLog.info(TAG, "decoder output buffers changed");
                } else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = decoder.getOutputFormat();
                    AlphaLog.info(TAG, "decoder output format changed: " + newFormat);
                } else if (decoderStatus < 0) {
                    throw new RuntimeException(
                            "unexpected result from decoder.dequeueOutputBuffer: " +
                            decoderStatus);
                } else { // decoderStatus >= 0
                    // Logged once per decodeFrames call; gotFrame stays true across loop rewinds.
                    if (!gotFrame) {
                        long now = System.nanoTime();
                        AlphaLog.debug(TAG, "startup lag " + ((now - startWhenNsec) / 1000000.0) + " ms");
                        gotFrame = true;
                    }
                    if (DEBUG) AlphaLog.debug(TAG, "surface decoder given buffer " + decoderStatus +
                            " (size=" + bufferInfo.size + ")" + ", presentationTimeUs=" + bufferInfo.presentationTimeUs);
                    boolean eos = false;

                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        AlphaLog.info(TAG, "output EOS");
                        // Loop again unless this was the last pass.
                        if (loopsRemaining == LoopCount.INFINITE) {
                            eos = true;
                        } else if (loopsRemaining <= 1) {
                            outputDone = true;
                        } else {
                            // Each rewind uses up one pass, so the pass that begins with 1 left is
                            // the last.
                            loopsRemaining--;
                            eos = true;
                        }
                    }

                    // The EOS buffer and other empty buffers are released without rendering, so
                    // nothing blank reaches the Surface.
                    boolean doRender = (bufferInfo.size != 0);

                    // As soon as we call releaseOutputBuffer, the buffer will be forwarded
                    // to the Surface.

                    if (doRender && frameCallback != null) {
                        // Called before release because releaseOutputBuffer with render set sends
                        // the frame to the Surface, so work tied to this timestamp has to happen
                        // first.
                        frameCallback.preRender(bufferInfo.presentationTimeUs);
                    }
                    decoder.releaseOutputBuffer(decoderStatus, doRender);


                    if (eos) {
                        AlphaLog.info(TAG, "Reached EOS, looping");
                        // Seeks back to the start of the track; flush then drops queued input and
                        // pending output so frames from the old position are not shown after the
                        // jump.
                        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        decoder.flush();    // reset decoder state
                        if (frameCallback != null) {
                            frameCallback.loopReset();
                        }
                        // Reopening input lets the next pass feed samples; outputDone is still
                        // false, so the loop goes on.
                        inputDone = false;
                    }
                }
            }
        }
    }

    /**
     * Read and decremented at each output end of stream, so a change during playback affects the
     * passes still left.
     */
    public void setLoopCount(int count) {
        loopsRemaining = count;
    }

    // Thread helpers

    public void start() {
        // One thread per start; a second start is rejected until stop has cleared thread, even
        // when the earlier run has already ended.
        if (thread != null) {
            AlphaLog.error(TAG, "thread has start.");
            return;
        }
        // Both flags are reset before the thread starts so that a previous stop or finish cannot
        // end the new run at once.
        stopRequested = false;
        synchronized (lock) {
            finished = false;
        }
        thread = new Thread(this, TAG);
        thread.start();
    }

    @Override
    public void run() {
        // Any exception from play, such as a missing track or a codec failure, is logged and not
        // rethrown, so the finally block always reports the end.
        try {
            play();
        } catch (Exception e) {
            // error (e.g. called with bad state)
            AlphaLog.errorFormat(TAG, "run, catch %s", e);
            e.printStackTrace();
        } finally {
            // finished is set and notified before onDecodeEnd runs, so stop can return while the
            // callback is still running on this thread.
            synchronized (lock) {
                finished = true;
                lock.notifyAll();
            }

            // Called on the decoder thread; a receiver that touches UI must switch threads itself.
            if (decodeCallback != null) {
                AlphaLog.info(TAG, "onDecodeEnd");
                decodeCallback.onDecodeEnd();
            }

        }
    }

    public void stop() {
        // A thread that never started or has died needs no wait; clearing thread here lets start
        // be called again after a run that ended by itself.
        if (thread == null || !thread.isAlive()) {
            AlphaLog.error(TAG, "thread has stop.");
            thread = null;
            return;
        }

        // Blocks the caller until run's finally sets finished; interrupts are swallowed and the
        // wait resumes, so this returns only after decoding has ended.
        stopRequested = true;
        synchronized (lock) {
            while (!finished) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // discard
                }
            }
        }
        thread = null;
    }
}
