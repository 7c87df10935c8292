/*
 * Wraps Android's software AAC MediaCodec decoder behind a three-step per-frame cycle:
 * DequeueInputBuffer claims an input buffer and exposes it as inputTmp, the caller fills it with
 * one ADTS frame and passes the index to PushAndDecodeFrame, which queues it and tries once for
 * decoded PCM, leaving it in outputTmp, outSize and outPts; ReleaseOutputBuffer must then hand
 * that buffer back. Init must run first and DeInit last, and every public method locks on the
 * instance so these shared fields stay consistent between calls. The output rate and channel count
 * are learned only from the codec's format-change event. An optional test mode also plays the
 * decoded PCM through an AudioTrack.
 */
package com.dallevex.sdk.live.audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AacDecoder
{
    public static final String TAG = "[aacHwDecJava]";
    public static final int TIMEOUT_US = 1000;

    public MediaCodec aacDec;
    public ByteBuffer[] inputs;
    public ByteBuffer[] outputs;
    public ByteBuffer inputTmp;
    public ByteBuffer outputTmp;
    /**
     * Size in bytes and presentation time of the PCM in outputTmp, set by the last
     * PushAndDecodeFrame that returned an index and meaningful until ReleaseOutputBuffer.
     */
    public int outSize;
    public long outPts;

    public int mSampleRate;
    public int mChannel;
    public int mAudioProfile;
    /**
     * Both stay 0 until the codec reports INFO_OUTPUT_FORMAT_CHANGED, so callers of the getters
     * must treat 0 as not yet known.
     */
    public int mOutPutSampleRate = 0;
    public int mOutPutChannel = 0;

    public MediaFormat mMediaFormat;

    public AudioTrack mAudioTrack;
    /**
     * When set before Init, Init opens a stereo 16-bit streaming AudioTrack and each decoded frame
     * is also written to it.
     */
    public boolean mPlayTestFlg = false;

    /**
     * MediaCodec needs API level 16, so Init refuses to start below it.
     */
    public static boolean IsAvailable()
    {
        return Build.VERSION.SDK_INT >= 16;
    }

    @SuppressLint("NewApi")
    private MediaFormat mediaFormatConfig(int audioProfile, int sampleRate, int channel, int realProfile)
    {
        // Position in this table is the 4-bit sampling frequency index of the AAC
        // AudioSpecificConfig; a rate not listed makes the method return null and Init fail.
        int samplingFrequencyIndex[] = { 96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025,
                8000 };
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channel);
        format.setInteger(MediaFormat.KEY_IS_ADTS, 1);//for AAC-ADTS
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, realProfile);

        int index = -1;
        int iLen = samplingFrequencyIndex.length;
        for (int i = 0; i < iLen; i++)
        {
            if (samplingFrequencyIndex[i] == sampleRate)
            {
                index = i;
            }
        }

        if (index == -1)
        {
            return null;
        }

        // AudioSpecificConfig: object type, sampling frequency index, channel configuration
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        // First byte holds the 5-bit object type, then the top 3 bits of the index; with object
        // type 2 and 44100 Hz (index 4) this is (2<<3)|(4>>1) = 0x12.
        byteBuffer.put((byte) ((audioProfile << 3) | (index >> 1)));
        byteBuffer.position(1);
        // Second byte holds the low bit of the index, then the 4-bit channel configuration; for
        // index 4 and 2 channels this is 0|(2<<3) = 0x10, giving csd-0 bytes 0x12 0x10.
        byteBuffer.put((byte) (((index << 7) & 0x80) | (channel << 3)));
        // Flip sets the limit to 2 and the position to 0 so the codec reads both bytes.
        byteBuffer.flip();

        format.setByteBuffer("csd-0", byteBuffer);

        return format;
    }

    @SuppressLint("NewApi")
    public int Init(int audioProfileType, int sampleRate, int channel)
    {
        synchronized (this)
        {
            try
            {
                if (!IsAvailable())
                {
                    Log.e(TAG, "err: aac hw decoder is not available");
                    return -1;
                }

                mAudioProfile = 2;  // means AAC-LC
                mSampleRate = sampleRate;
                mChannel = channel;

                // KEY_AAC_PROFILE gets the MediaCodecInfo.CodecProfileLevel value (2 LC, 5 HE, 29
                // HE with parametric stereo), while csd-0 keeps object type 2 with the halved rate
                // and, for 0x1c, one channel; for example 0x4 at 44100 Hz configures 22050 Hz,
                // index 7.
                int realProfile = 2;
                if (audioProfileType == 0x1c)
                {
                    realProfile = 29;
                    mSampleRate /= 2;   // downsampling by 2
                    mChannel = 1;       // downsampling, merged to mono
                }
                else if (audioProfileType == 0x4)
                {
                    realProfile = 5;
                    mSampleRate /= 2;   // downsampling by 2
                }

                mMediaFormat = mediaFormatConfig(mAudioProfile, mSampleRate, mChannel, realProfile);
                if (null == mMediaFormat)
                {
                    Log.e(TAG, "err: media format create fail");
                    return -1;
                }
                
                // Requests the platform's software AAC decoder by name rather than any decoder for
                // the MIME type.
                aacDec = MediaCodec.createByCodecName("OMX.google.aac.decoder");
                if (aacDec == null)
                {
                    Log.e(TAG, "err: cann't create audio decoder");
                    return -1;
                }
                
                aacDec.configure(mMediaFormat, null, null, 0);
                aacDec.start();
                
                if (mPlayTestFlg)
                {
                    // Test playback is sized from the configured input rate; PushAndDecodeFrame
                    // later corrects its rate through setPlaybackRate once the real output rate is
                    // known.
                    int buffSize = AudioTrack.getMinBufferSize(mSampleRate, AudioFormat.CHANNEL_OUT_FRONT_RIGHT | AudioFormat.CHANNEL_OUT_FRONT_LEFT, 
                            AudioFormat.ENCODING_PCM_16BIT);
                    
                    mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, AudioFormat.CHANNEL_OUT_FRONT_RIGHT | AudioFormat.CHANNEL_OUT_FRONT_LEFT, 
                            AudioFormat.ENCODING_PCM_16BIT, buffSize, AudioTrack.MODE_STREAM);
                    mAudioTrack.play();
                }

                return 0;
            }
            catch (Exception e)
            {
                Log.e(TAG, Log.getStackTraceString(e));
                // Releases a codec created before the failure and nulls the field, so a later Init
                // starts without a decoder.
                if (aacDec != null)
                {
                    aacDec.release();
                    aacDec = null;
                }
            }

            return -1;
        }
    }

    @SuppressLint("NewApi")
    public void DeInit()
    {
        synchronized (this)
        {
            try
            {
                // The AudioTrack exists only in test mode, so it is released only when present.
                if (mAudioTrack != null)
                {
                    mAudioTrack.release();
                    mAudioTrack = null;
                }
                aacDec.stop();
                aacDec.release();
                aacDec = null;
            }
            catch (Exception e)
            {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @SuppressLint("NewApi")
    public int GetOutputSampleRate()
    {
        synchronized (this)
        {
            return mOutPutSampleRate;
        }
    }
    
    @SuppressLint("NewApi")
    public int GetOutputChannel()
    {
        synchronized (this)
        {
            return mOutPutChannel;
        }
    }
    
    @SuppressLint("NewApi")
    public int DequeueInputBuffer()
    {
        synchronized (this)
        {
            // Both arrays are fetched again on every call so indices returned by the codec are
            // looked up in its current buffer set; PushAndDecodeFrame uses the outputs array taken
            // here.
            inputs = aacDec.getInputBuffers();
            outputs = aacDec.getOutputBuffers();

            // Waits at most TIMEOUT_US (1 ms); a negative result means no buffer was free and must
            // not be passed to PushAndDecodeFrame.
            int inputBufIndex = aacDec.dequeueInputBuffer(TIMEOUT_US);
            if (inputBufIndex >= 0)
            {
                // The buffer is cleared through a Buffer cast so position 0 and full capacity are
                // ready for the caller's write, and the call links to Buffer.clear() on runtimes
                // lacking the covariant ByteBuffer override.
                inputTmp = inputs[inputBufIndex];
                ((Buffer) inputTmp).clear();
            }

            return inputBufIndex;
        }
    }

    @SuppressLint("NewApi")
    public int PushAndDecodeFrame(int inputBufIndex, int inSize, long pts)
    {
        synchronized (this)
        {
            try
            {
                // Queues inSize bytes from offset 0 of the buffer claimed by DequeueInputBuffer,
                // stamped with pts in microseconds.
                aacDec.queueInputBuffer(inputBufIndex, 0, inSize, pts, 0);
            
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                int outputBufIndex = 0;

                // Every MediaCodec status code is negative, so the body runs at most once: a ready
                // buffer returns its index, and each other outcome yields -1, including
                // output-buffers-changed, which refreshes outputs and then leaves the loop to the
                // final return.
                while (outputBufIndex >= 0)
                {
                    outputBufIndex = aacDec.dequeueOutputBuffer(info, TIMEOUT_US);

                    if (outputBufIndex >= 0)
                    {
                        // The caller reads outSize bytes from outputTmp and then must call
                        // ReleaseOutputBuffer with this index before the codec can reuse the
                        // buffer.
                        outputTmp = outputs[outputBufIndex];
                        outSize = info.size;
                        outPts = info.presentationTimeUs;
                        
                        if (mPlayTestFlg)
                        {
                            // Copies the PCM starting at info.offset into a new array for
                            // AudioTrack.write, which also moves outputTmp's position.
                            byte[] data = new byte[info.size];
                            outputTmp.position(info.offset);
                            outputTmp.get(data);
                            mAudioTrack.write(data, 0, info.size);
                        }
                        
                        return outputBufIndex;
                    }
                    else
                    {
                        if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                        {
                            outputs = aacDec.getOutputBuffers();
                        }
                        else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                        {
                            // Records the decoded rate and channel count exposed by the getters;
                            // the -1 that follows tells the caller no PCM came out for this frame.
                            MediaFormat format = aacDec.getOutputFormat();
                            mOutPutSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                            mOutPutChannel = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                            
                            if (mPlayTestFlg)
                            {
                                mAudioTrack.setPlaybackRate(mOutPutSampleRate);
                            }
                            
                            return -1;
                        }
                        else if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER)
                        {
                            return -1;
                        }
                        else
                        {
                            Log.e(TAG, "aac dec err");
                            return -1;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, Log.getStackTraceString(e));
            }

            return -1;
        }
    }
    
    @SuppressLint("NewApi")
    public void ReleaseOutputBuffer(int outputBufIndex)
    {
        synchronized (this)
        {
            ((Buffer) outputTmp).clear();
            // Hands the buffer back with render false since the PCM is only read and not shown on
            // a surface; outputTmp is the buffer from the last successful PushAndDecodeFrame.
            aacDec.releaseOutputBuffer(outputBufIndex, false);
        }
    }
}
