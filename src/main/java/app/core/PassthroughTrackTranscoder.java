/*
 * Copies the samples of one extractor track straight into a QueuedMuxer, with no decoding or
 * re-encoding. The constructor registers the track's format with the muxer and allocates one
 * reusable direct buffer sized by the format's maximum input size. Each stepPipeline call then
 * moves at most one sample. The caller keeps calling stepPipeline until isFinished returns true.
 */
package app.core;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.guoxiaoxing.phoenix.compress.video.engine.QueuedMuxer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PassthroughTrackTranscoder implements TrackTranscoder {
  public final MediaCodec.BufferInfo bufferInfo;
  public final MediaExtractor extractor;
  public final QueuedMuxer muxer;
  public final QueuedMuxer.SampleType sampleType;
  public final int trackIndex;
  public MediaFormat trackFormat;
  public ByteBuffer inputBuffer;
  public boolean sawEndOfStream;
  public int maxInputSize;
  public long lastPresentationTimeUs;

  public PassthroughTrackTranscoder(MediaExtractor extractor, int trackIndex,
                                    QueuedMuxer muxer, QueuedMuxer.SampleType sampleType) {
    this.bufferInfo = new MediaCodec.BufferInfo();
    this.extractor = extractor;
    this.trackIndex = trackIndex;
    this.muxer = muxer;
    this.sampleType = sampleType;
    trackFormat = this.extractor.getTrackFormat(this.trackIndex);
    this.muxer.setOutputFormat(sampleType, trackFormat);
    // Every sample is read into this one buffer, so it is sized from the track format's
    // KEY_MAX_INPUT_SIZE.
    maxInputSize = trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
    inputBuffer = ByteBuffer.allocateDirect(maxInputSize).order(ByteOrder.nativeOrder());
  }

  /**
   * No codec is held, so release and flush have nothing to do.
   */
  @Override
  public void release() {
  }

  @Override
  public long getLastPresentationTimeUs() {
    return lastPresentationTimeUs;
  }

  @Override
  public MediaFormat getTrackFormat() {
    return trackFormat;
  }

  @Override
  public boolean isFinished() {
    return sawEndOfStream;
  }

  @SuppressLint("Assert")
  @Override
  public boolean stepPipeline() {
    if (sawEndOfStream) {
      return false;
    }

    int trackIndex = extractor.getSampleTrackIndex();
    // A negative index means the extractor has no samples left: an empty sample flagged
    // end-of-stream is written so the muxer sees this track end.
    if (trackIndex < 0) {
      inputBuffer.clear();
      bufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
      muxer.writeSampleData(sampleType, inputBuffer, bufferInfo);
      sawEndOfStream = true;
    } else if (trackIndex == this.trackIndex) {
      inputBuffer.clear();
      int sampleSize = extractor.readSampleData(inputBuffer, 0);
      boolean isKeyFrame = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
      bufferInfo.set(0, sampleSize, extractor.getSampleTime(), isKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
      muxer.writeSampleData(sampleType, inputBuffer, bufferInfo);
      lastPresentationTimeUs = bufferInfo.presentationTimeUs;
      // Advancing only after the write leaves the extractor on the next sample for the following
      // step.
      extractor.advance();
    } else {
      // The current sample belongs to another track, so nothing is consumed and false tells the
      // caller this step did no work.
      return false;
    }
    return true;
  }

  @Override
  public void flush() {

  }
}
