/*
 * Decodes AAC frames through an Android MediaCodec and builds the codec config bytes itself from a
 * profile code, sample rate and channel count. Calls go in order: Init; then DequeueInputBuffer
 * for a cleared slot in inputTmp; then PushAndDecodeFrame with that index and the byte count; and,
 * when that returns an index, ReleaseOutputBuffer after reading outputTmp, outSize and outPts.
 * DeInit ends the sequence. Those public fields carry state between calls, and every method locks
 * on the instance. With mPlayTestFlg set, decoded PCM is also played through an AudioTrack.
 */
package hy.org.webrtc.voiceengine;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;

//SDK >= Build.VERSION_CODES.JELLY_BEAN
public class AacDecoder {
  public final static String TAG = "[aacHwDecJava]";
  /**
   * Each dequeue of an input or output buffer waits at most this many microseconds (1 ms) before
   * the codec reports that none is ready.
   */
  public final static int TIMEOUT_US = 1000;
  
  public MediaCodec aacDec;
  public MediaFormat mMediaFormat;
  public int mAudioProfile;
  public int mSampleRate;
  public int mChannel;
  /**
   * Filled only when the codec reports an output format change, so they read 0 until then.
   */
  public int mOutPutSampleRate = 0;
  public int mOutPutChannel = 0;
  /**
   * Must be set before Init to matter: Init then opens an AudioTrack, and each decoded buffer is
   * also written to it.
   */
  public boolean mPlayTestFlg = false;
  public AudioTrack mAudioTrack;
  
  /**
   * Re-fetched on every DequeueInputBuffer so that indexes from the codec map into the current
   * arrays; outputs is also replaced when the codec signals that its output buffers changed.
   */
  public ByteBuffer[] inputs;
  public ByteBuffer[] outputs;
  /**
   * inputTmp is the cleared slot the caller fills, while outputTmp, outSize and outPts describe
   * the last decoded buffer until ReleaseOutputBuffer.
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
  private MediaFormat mediaFormatConfig(int audioProfile_, int sampleRate_, int channel_, int aacProfile) {  
    // Scans the standard AAC sampling frequency index table, where 44100 gives index 4 and 48000
    // gives index 3. A rate not in the table, such as 5512, yields null, which Init turns into -1.
    int sampleRateIndex = -1;  
    int sampleRates[] = {  
      96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000  
    };   
    for (int i=0;i<sampleRates.length;i++) {  
      if (sampleRates[i] == sampleRate_) {  
        sampleRateIndex = i;  
      }  
    }           
    
    if (sampleRateIndex == -1) 
      return null;
     
    MediaFormat mf = new MediaFormat();
    mf.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
    mf.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate_);  
    mf.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channel_);  
    mf.setInteger(MediaFormat.KEY_IS_ADTS, 1); 
    mf.setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile); 
    
    //aaclc
    ByteBuffer csd0 = ByteBuffer.allocate(2);
    // Packs a two-byte AudioSpecificConfig: 5 bits of object type, 4 bits of rate index, then 4
    // bits of channel config. The first byte holds the type and the top 3 bits of the rate index,
    // so type 2 with index 4 gives (2<<3)|(4>>1) = 0x12.
    csd0.put((byte) ((audioProfile_ << 3) | (sampleRateIndex >> 1)));
    
    csd0.position(1);
    // The second byte holds the rate index's low bit at bit 7 and the channel count from bit 3.
    // Index 4 with 2 channels gives 0x00|0x10 = 0x10, while index 3 gives 0x80|0x10 = 0x90.
    csd0.put((byte) ((byte) ((sampleRateIndex << 7) & 0x80) | (channel_ << 3)));
    // Sets the limit to 2 and the position to 0 so that the codec reads both bytes.
    csd0.flip();
    
    mf.setByteBuffer("csd-0", csd0); // add csd-0
    for (int k = 0; k < csd0.capacity(); ++k) {
      DoLog("csd : " + csd0.array()[k]);
    }
    
    return mf;
  }
  
  @SuppressLint("NewApi")
  public int Init(int audioProfile, int sampleRate, int channel) {
    synchronized(this) {
      try {
        DoLog("init audioProfile=" + audioProfile
            + " sampleRate=" + sampleRate
            + " channel=" + channel);
        
        if (IsAvailable()) {
          // The object type written into csd-0 is always LC here; the profile switch below only
          // changes KEY_AAC_PROFILE, the rate and the channel count.
          mAudioProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
          mSampleRate = sampleRate;
          mChannel = channel;
          
          int aacProfile;
          switch (audioProfile) {
          case 28:
            aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectHE_PS;
            // For HE-AAC with parametric stereo, the configured rate is half the given rate and
            // the stream is set up as mono, so 44100 becomes 22050 (table index 7).
            mSampleRate = sampleRate / 2;
            mChannel = 1;
            break;
          case 4:
            aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectHE;
            mSampleRate = sampleRate / 2;
            break;
          case 2:
          default:
              aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
              break;
          }
          
          DoLog("mediaFormatConfig mAudioProfile=" + mAudioProfile
              + " mSampleRate=" + mSampleRate
              + " mChannel=" + mChannel
              + " profileLevel=" + aacProfile);
          
          mMediaFormat = mediaFormatConfig(mAudioProfile, mSampleRate, mChannel, aacProfile);
          if (mMediaFormat == null) {
            DoLogErr("err: media format create fail");
            return -1;
          }
          
          // Picks the named software AAC decoder rather than any decoder registered for the MIME
          // type.
          aacDec = MediaCodec.createByCodecName("OMX.google.aac.decoder");
          if (aacDec == null) {
            DoLogErr("err: cann't create audio decoder");
            return -1;
          }
          aacDec.configure(mMediaFormat, null, null, 0);
          aacDec.start();
                 
          if (true == mPlayTestFlg) {
            //AudioTrack，将解码后的数据在手机上播放
            int CHANNELS = AudioFormat.CHANNEL_OUT_STEREO;
            int BUFFER_SIZE = AudioTrack.getMinBufferSize(mSampleRate,
                CHANNELS, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate,
                CHANNELS, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE,
                AudioTrack.MODE_STREAM);
            mAudioTrack.play();
          }
        } else {
          DoLogErr("err: aac hw decoder is not available");
          return -1;
        }
      } catch (Exception e) {
        // A failure after the codec was created releases it, so a later Init starts from null; the
        // caller only sees -1.
        DoLogErr(Log.getStackTraceString(e));
        if (aacDec != null) {
          aacDec.release();
          aacDec = null;
        }
        return -1;
      }
      return 0;    
    }
  }
  
  @SuppressLint("NewApi")
  public void DeInit() {
    synchronized(this) {
      // The test AudioTrack is released before the codec, and exceptions from stopping or
      // releasing are only logged, so the caller cannot tell whether teardown succeeded.
      try {
        if (mAudioTrack != null) {
          mAudioTrack.release();
          mAudioTrack = null;
        }
        aacDec.stop();
        aacDec.release();
        aacDec = null;
      } catch (Exception e) {
        DoLogErr(Log.getStackTraceString(e));
      }
    }
  }
  
  @SuppressLint("NewApi")
  public int DequeueInputBuffer() {
    synchronized (this) {
      // Returns the input index, or a negative value when no slot frees up within TIMEOUT_US; only
      // a non-negative index may go to PushAndDecodeFrame.
      inputs = aacDec.getInputBuffers();
      outputs = aacDec.getOutputBuffers();
      int inputBufferIndex = aacDec.dequeueInputBuffer(TIMEOUT_US);
      if (inputBufferIndex >= 0) {
        inputTmp = inputs[inputBufferIndex];
        inputTmp.clear();
      }
      return inputBufferIndex;
    }
  }
  
  @SuppressLint("NewApi")
  public int PushAndDecodeFrame(int index, int size, long pts) {
    synchronized(this) {
      try {
        // Queues size bytes from offset 0 of that slot, then waits for at most one decoded buffer.
        // The loop repeats only after INFO_OUTPUT_BUFFERS_CHANGED; a format change, a timeout,
        // another negative code or an exception each end the call with -1.
        aacDec.queueInputBuffer(index, 0, size, pts, 0);
  
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        int outputBufferIndex = 0;
        while (outputBufferIndex >= 0) {
          outputBufferIndex = aacDec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
          if (outputBufferIndex >= 0) {
            // The caller owns this buffer until ReleaseOutputBuffer(index). Its data starts at
            // bufferInfo.offset, which only the playback path applies.
            outputTmp = outputs[outputBufferIndex];
            outSize = bufferInfo.size;
            outPts = bufferInfo.presentationTimeUs;
            
            if (true == mPlayTestFlg) {
              byte[] pcmBuf = new byte[bufferInfo.size];
              outputTmp.position(bufferInfo.offset);
              outputTmp.get(pcmBuf);
              mAudioTrack.write(pcmBuf, 0, bufferInfo.size);
            }
            
            return outputBufferIndex;
          } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            DoLog("output buffers changed");
            outputs = aacDec.getOutputBuffers();
          } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // Subsequent data will conform to new format.
            MediaFormat cur_format = aacDec.getOutputFormat();
            // Records the rate and channel count the decoder actually emits, which can differ from
            // the configured ones, for GetOutputSampleRate and GetOutputChannel.
            mOutPutSampleRate = cur_format.getInteger("sample-rate");
            mOutPutChannel = cur_format.getInteger("channel-count");
            if (true == mPlayTestFlg) {
              mAudioTrack.setPlaybackRate(mOutPutSampleRate);
            }
            
            DoLog("output format changed to " + cur_format);
            return -1;
          } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            DoLog("aac dec timed out");
            return -1;
          } else {
            DoLogErr("aac dec err");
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
      // Pairs with a PushAndDecodeFrame that returned this index. It resets outputTmp's position
      // and limit, then hands the buffer back to the codec without rendering.
      outputTmp.clear();
      aacDec.releaseOutputBuffer(index, false);
    }
  }
  
  @SuppressLint("NewApi")
  public int GetOutputSampleRate() {
    synchronized (this) {
      return mOutPutSampleRate;
     }
  }
  
  @SuppressLint("NewApi")
  public int GetOutputChannel() {
    synchronized (this) {
      return mOutPutChannel;
     }
  }
}
