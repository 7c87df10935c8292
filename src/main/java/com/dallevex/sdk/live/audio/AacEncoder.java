/*
 * Wraps Android's AAC MediaCodec encoder in the same call cycle as the decoder: DequeueInputBuffer
 * exposes a cleared input buffer as inputTmp, the caller writes PCM into it and passes the index
 * with size and pts to PushAndEncodeFrame, which queues it and tries once for an encoded frame,
 * and ReleaseOutputBuffer returns that frame's buffer. Init must succeed before these calls and
 * DeInit ends the session, with every public method locking on the instance. Results travel
 * through the shared fields outputTmp, outSize and outPts, which hold only between a non-negative
 * PushAndEncodeFrame result and the matching release.
 */
package com.dallevex.sdk.live.audio;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.dallevex.sdk.live.utils.YCLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AacEncoder
{
	public static final String TAG = "[aacHwEncJava]"; 
    public static final int TIMEOUT_US = 1000;
    
    public MediaCodec aacEnc;
    public ByteBuffer[] inputs;
    public ByteBuffer[] outputs;
    public ByteBuffer inputTmp;
    public ByteBuffer outputTmp;
    public int outSize;
    public long outPts;
    
    public int mSampleRate;
    public int mChannel;
    public int mAudioProfile;
    
    public MediaFormat mMediaFormat;
    
    public static boolean IsAvailable()
    {
        return Build.VERSION.SDK_INT >= 16;
    }
    
    @SuppressLint("NewApi")
    private MediaFormat mediaFormatConfig(int audioProfile, int sampleRate, int channel, int realProfile, int bitrate)
    {
        MediaFormat format = new MediaFormat();
        
        format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channel);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, realProfile);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // Caps each input buffer at 8192 bytes; a 1024-sample stereo 16-bit frame is 4096 bytes
        // and fits.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);
        
        return format;
    }
    
    @SuppressLint("NewApi")
    public int Init(int audioProfileType, int sampleRate, int channel, int bitrate)
    {
        synchronized (this)
        {
            try
            {
            	YCLog.info(TAG, "init audioProfile=" + audioProfileType + " sampleRate=" + sampleRate + " channel=" + channel + " bitrate=" + bitrate);
                if (!IsAvailable())
                {
                	YCLog.error(TAG, "err: aac hw encoder is not available");
                    return -1;
                }
                
                YCLog.info(TAG, "Init.");

                mAudioProfile = 2;  // means AAC-LC
                mSampleRate = sampleRate;
                mChannel = channel;

                // Only KEY_AAC_PROFILE follows the requested type (2, 5 or 29 as
                // MediaCodecInfo.CodecProfileLevel values); unlike the decoder, rate and channel
                // count pass through unchanged.
                int realProfile = 2;
                if (audioProfileType == 0x1c)
                {
                    realProfile = 29;
                }
                else if (audioProfileType == 0x4)
                {
                    realProfile = 5;
                }

                YCLog.info(TAG, "mediaFormatConfig mAudioProfile=" + mAudioProfile
                        + " mSampleRate=" + mSampleRate + " mChannel="
                        + mChannel + " profileLevel=" + realProfile);

                mMediaFormat = mediaFormatConfig(mAudioProfile, mSampleRate, mChannel, realProfile, bitrate);
                if (null == mMediaFormat)
                {
                	YCLog.error(TAG, "err: media format create fail");
                    return -1;
                }
                
                // Any encoder for the MIME type is accepted, leaving the choice to the platform.
                aacEnc = MediaCodec.createEncoderByType(mMediaFormat.getString(MediaFormat.KEY_MIME));
                if (aacEnc == null)
                {
                	YCLog.error(TAG, "err: cann't create audio Encoder");
                    return -1;
                }
                
                try
                {
                    aacEnc.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    aacEnc.start();
                }
                catch (RuntimeException e)
                {
                    // A codec that fails to configure or start is released here, then the
                    // exception is rethrown so the outer handler logs it and Init returns -1.
                    aacEnc.release();
                    aacEnc = null;
                    throw e;
                }

                return 0;
            }
            catch (Exception e)
            {
            	YCLog.error(TAG, Log.getStackTraceString(e));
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
                aacEnc.stop();
                aacEnc.release();
                aacEnc = null;
            }
            catch (Exception e)
            {
            	YCLog.error(TAG, Log.getStackTraceString(e));
            }
        }
    }

	@SuppressLint("NewApi")
	public int DequeueInputBuffer()
	{
		synchronized (this)
		{
			// Arrays are refreshed on each call; PushAndEncodeFrame indexes the outputs array
			// captured here unless a buffers-changed event replaces it.
			inputs = aacEnc.getInputBuffers();
			outputs = aacEnc.getOutputBuffers();

			// Waits at most 1 ms; a negative index means no input buffer is free.
			int inputBufIndex = aacEnc.dequeueInputBuffer(TIMEOUT_US);
			if (inputBufIndex >= 0)
			{
				inputTmp = inputs[inputBufIndex];
				((Buffer) inputTmp).clear();
			}

			return inputBufIndex;
		}
	}

	@SuppressLint("NewApi")
	public int PushAndEncodeFrame(int inputBufIndex, int inSize, long pts)
	{
		synchronized (this)
		{
			try
			{
				aacEnc.queueInputBuffer(inputBufIndex, 0, inSize, pts, 0);

				MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
				int outputBufIndex = 0;

				// Status codes are negative, so at most one pass runs; after a buffers-changed
				// refresh the loop ends and the method returns -1 at the bottom.
				while (outputBufIndex >= 0)
				{
					outputBufIndex = aacEnc.dequeueOutputBuffer(info, TIMEOUT_US);

					if (outputBufIndex >= 0)
					{
						// An output flagged as codec config carries setup data rather than audio;
						// it is released here and reported as -1, so callers receive only encoded
						// frames and never release this buffer themselves.
						if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)
						{
							aacEnc.releaseOutputBuffer(outputBufIndex, false);
							YCLog.info(TAG, "ignore codec config buffer");
							return -1;
						}
						
						outputTmp = outputs[outputBufIndex];
						// The -3 result separates a missing output buffer from the -1 no-frame
						// cases, and outSize is zeroed so a stale size is not read.
						if (outputTmp == null)
						{
							outSize = 0;
							YCLog.error(TAG, "aac enc err, output is null");
							return -3;
						}
						
						outSize = info.size;
						outPts = info.presentationTimeUs;
						return outputBufIndex;
					}
					else
					{
						if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
						{
							YCLog.info(TAG, "output buffers changed");
							outputs = aacEnc.getOutputBuffers();
						}
						else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
						{
							YCLog.info(TAG, "output format changed to " + aacEnc.getOutputFormat());
							//不做处理，返回-1
							return -1;
						}
						else if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER)
						{
							YCLog.info(TAG, "aac enc timed out");
							return -1;
						}
						else
						{
							YCLog.error(TAG, "aac enc err");
							return -1;
						}
					}
				}
			}
			catch (Exception e)
			{
				YCLog.error(TAG, Log.getStackTraceString(e));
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
			// Returns the buffer from the last successful PushAndEncodeFrame; render is false
			// because there is no surface.
			aacEnc.releaseOutputBuffer(outputBufIndex, false);
		}
	}
	
}
