/*
 * Encodes raw audio into AAC through an Android MediaCodec encoder chosen by MIME type, set up
 * from a profile code, sample rate, channel count and bit rate. Calls go in order: Init; then
 * DequeueInputBuffer for a cleared inputTmp slot; then PushAndEncodeFrame with its index and byte
 * count; and ReleaseOutputBuffer for each non-negative index returned, after reading outputTmp,
 * outSize and outPts. DeInit stops and releases the codec. Every method locks on the instance, and
 * those public fields carry state between calls.
 */
package hy.org.webrtc.voiceengine;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;

//SDK >= Build.VERSION_CODES.JELLY_BEAN
public class AacEncoder {
  public final static String TAG = "[aacHwEncJava]";
  /**
   * Each dequeue waits at most 1000 microseconds before the codec reports that no buffer is ready.
   */
  public final static int TIMEOUT_US = 1000;
  
  public MediaCodec aacEnc;
  public MediaFormat mMediaFormat;
  public int mAudioProfile;
  public int mSampleRate;
  public int mChannel;
  
  public ByteBuffer[] inputs;
  public ByteBuffer[] outputs;
  /**
   * inputTmp is the cleared slot the caller fills, while outputTmp, outSize and outPts describe
   * the last encoded buffer until ReleaseOutputBuffer.
   */
  public ByteBuffer inputTmp;
  public ByteBuffer outputTmp;
  public int outSize;
  public long outPts;
  
  private void DoLog(String msg) {
    AudioManagerAndroid.DoLog(TAG + msg);
  }
  
  private void DoLogErr(String msg) {
    AudioManagerAndroid.DoLog(TAG + "[Error]" + msg);
  }
  
  public static boolean IsAvailable() {
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN);
  }
  
  @SuppressLint("NewApi")
  private MediaFormat mediaFormatConfig(int audioProfile, int sampleRate, int channel, int aacProfile, int bitrate) {  
    // mime type, sampling rate and the number of channels
    MediaFormat mf = new MediaFormat();
    mf.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
    mf.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);  
    mf.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channel);  
    mf.setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile); 
    // The bit rate is passed through unchanged, in bits per second as MediaFormat defines it.
    mf.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
    
    // Sets the largest input chunk the codec must accept to 8192 bytes, so each size passed to
    // PushAndEncodeFrame should stay within it.
    int maxInputSize = 8192;
    mf.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize);
    
    return mf;
  }
  
  @SuppressLint("NewApi")
  public int Init(int audioProfile, int sampleRate, int channel, int bitrate) {
    synchronized(this){
      try {
        DoLog("init audioProfile=" + audioProfile
            + " sampleRate=" + sampleRate
            + " channel=" + channel
            + " bitrate=" + bitrate);
        
        if (IsAvailable()) {
          mAudioProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
          mSampleRate = sampleRate;
          mChannel = channel;
          int aacProfile;
          // The rate and channel count stay as given for every profile; only KEY_AAC_PROFILE
          // changes, and any code other than 28 or 4 selects LC.
          switch (audioProfile) {
          case 28:
            aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectHE_PS;
            break;
          case 4:
            aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectHE;
            break;
          case 2:
          default:
              aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
              break;
          }
          
          DoLogErr("mediaFormatConfig mAudioProfile=" + mAudioProfile
              + " mSampleRate=" + mSampleRate
              + " mChannel=" + mChannel
              + " profileLevel=" + aacProfile);
          
          mMediaFormat = mediaFormatConfig(mAudioProfile, mSampleRate, mChannel, aacProfile, bitrate);
          if (mMediaFormat == null) {
            DoLogErr("err: media format create fail");
            return -1;
          }
          
          // Lets the platform pick any AAC encoder registered for the MIME type.
          aacEnc = MediaCodec.createEncoderByType(mMediaFormat.getString(MediaFormat.KEY_MIME));
          if (aacEnc == null) {
            DoLogErr("err: cann't create audio Encoder");
            return -1;
          }
          
          // The encode flag marks the codec as an encoder, and start must follow configure before
          // any buffer is dequeued.
          aacEnc.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
          aacEnc.start();
        } else {
          DoLogErr("err: aac hw encoder is not available");
          return -1;
        }
      } catch (Exception e) {
        // On any exception the codec is released and cleared, so only -1 reaches the caller.
        DoLogErr(Log.getStackTraceString(e));
        if (aacEnc != null) {
          aacEnc.release();
          aacEnc = null;
        }
        return -1;
      }
      return 0;    
    }
  }
  
  
  @SuppressLint("NewApi")
  public void DeInit() {
    synchronized(this) {
      try {
        aacEnc.stop();
        aacEnc.release();
        aacEnc = null;
      } catch (Exception e) {
        DoLogErr(Log.getStackTraceString(e));
      }
    }
  }
  
  @SuppressLint("NewApi")
  public int DequeueInputBuffer() {
    synchronized (this) {
      // Buffer arrays are re-fetched each time so that the returned index maps to the current
      // arrays; a negative return means no slot freed within TIMEOUT_US.
      inputs = aacEnc.getInputBuffers();
      outputs = aacEnc.getOutputBuffers();
      int inputBufferIndex = aacEnc.dequeueInputBuffer(TIMEOUT_US);
      if (inputBufferIndex >= 0) {
        inputTmp = inputs[inputBufferIndex];
        inputTmp.clear();
      }
      return inputBufferIndex;
    }
  }
  
  @SuppressLint("NewApi")
  public int PushAndEncodeFrame(int index, int size, long pts) {
    synchronized(this){
      try
      {
        // Queues size bytes of the slot from offset 0, then polls for one encoded buffer,
        // repeating only when the output buffers changed.
        aacEnc.queueInputBuffer(index, 0, size, pts, 0);
  
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        int outputBufferIndex = 0;
        while (outputBufferIndex >= 0) {
          outputBufferIndex = aacEnc.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
          if (outputBufferIndex >= 0) {
            // Simply ignore codec config buffers.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
              // The config buffer goes back to the codec here, so the caller never receives it or
              // has to release it, and this call reports -1.
              aacEnc.releaseOutputBuffer(outputBufferIndex, false);
              DoLog("ignore codec config buffer");
              return -1;
            }
            
            outputTmp = outputs[outputBufferIndex];
            // -3 tells a missing output array entry apart from the -1 results, and outSize is
            // zeroed so that no stale size is read.
            if (outputTmp == null)
            {
              outSize = 0;
              DoLogErr("aac enc err, output is null");
              return -3;
            }
            
            outSize = bufferInfo.size;
            outPts = bufferInfo.presentationTimeUs;
            
            // The caller owns this buffer until ReleaseOutputBuffer(index).
            return outputBufferIndex;
          } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            DoLog("output buffers changed");
            outputs = aacEnc.getOutputBuffers();
          } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // Subsequent data will conform to new format.
            MediaFormat cur_format = aacEnc.getOutputFormat();
            DoLog("output format changed to " + cur_format);
            // Once the input is queued, a format change or timeout returns -1, and the output for
            // that input can surface in a later call.
            return -1;
          } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            DoLog("aac enc timed out");
            return -1;
          } else {
            DoLogErr("aac enc err");
            return -1;
          }
        }
      } catch (Exception e) {
        DoLogErr(Log.getStackTraceString(e));
      }
      return -1;
    }
  }
  
  @SuppressLint("NewApi")
  public void ReleaseOutputBuffer(int index) {
    synchronized (this) {
      // Resets outputTmp's position and limit, then returns the buffer to the codec unrendered.
      outputTmp.clear();
      aacEnc.releaseOutputBuffer(index, false);
    }
  }
}
