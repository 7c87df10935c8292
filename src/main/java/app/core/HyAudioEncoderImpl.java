/*
 * Wraps a native HYAudioEncoder behind IAudioEncoder. start creates or reuses the encoder and
 * initializes it with the given bitrate and fixed parameters, writing output into one shared
 * 8192-byte direct buffer. pushPcmData encodes PCM through encodePcmData. That method copies each
 * output frame out of the buffer and passes it to the listener, with the timestamp reduced by the
 * codec delay. stop destroys the encoder; until start runs again, pushes are logged and dropped.
 */
package app.core;

import com.dallevex.mint.common.encode.AudioEncoderListener;
import com.dallevex.mint.common.encode.IAudioEncoder;

import hy.org.webrtc.voiceengine.HYAudioEncoder;

import java.nio.ByteBuffer;

public class HyAudioEncoderImpl implements IAudioEncoder {

    private static final String TAG = "HyAudioEncode";

    public HYAudioEncoder encoder;
    public ByteBuffer outputBuffer;
    public AudioEncoderListener listener;
    public boolean started = false;
    public int mFrameEncoded = 0;

    public HyAudioEncoderImpl () {
        LogHelper2.info(TAG,"new HyAudioEncode");
        outputBuffer = ByteBuffer.allocateDirect(8192);
    }

    /**
     * start HyAudioEncode with bitrate in bps.
     */
    @Override
    public void start(int bitrateInbps, boolean needAdts) {
        LogHelper2.infoFormat(TAG, "start, bitrateInbps=%d,needAdts %s", bitrateInbps,needAdts);
        // A second start without stop returns early, so the bitrate and ADTS setting from the
        // first call stay in effect.
        if (started)
        {
            LogHelper2.info(TAG,"HyAudioEncode is start,return");
            return;
        }
        mFrameEncoded = 0;
        // Set before Init; a failed Init clears it and drops the encoder again.
        started = true;
        HYAudioEncoder localEncoder = encoder;
        try {
            if (localEncoder == null) {
                localEncoder = new HYAudioEncoder();
                encoder = localEncoder;
            }
            localEncoder.Init(44100, 2, 1,
                    bitrateInbps,needAdts, outputBuffer);
        } catch (Exception e) {
            LogHelper2.errorThrowable(TAG,e);
            encoder = null;
            started = false;
        }
    }

    /**
     * stop encoder, release resources
     *
     */
    @Override
    public void stop () {
        if (encoder != null)
        {
            encoder.Destroy();
        }
        encoder = null;
        started = false;
    }


    @Override
    public void pushPcmData(byte[] data, int len, long presentationTimeMs) {
        // Zero or negative lengths never reach the native encoder.
        if (len <= 0) {
            LogHelper2.error(TAG,"pushPcmData, len <= 0");
            return;
        }
        try {
            encodePcmData(encoder, data, len, presentationTimeMs, listener);
        } catch (Exception e) {
            LogHelper2.errorFormat(TAG, "encodePcmData, exception=%s", e);
        }
    }

    /**
     * set encoder listener
     */
    @Override
    public void setListener(AudioEncoderListener listener) {
        this.listener = listener;
    }

    /**
     * Synchronized because every call shares outputBuffer and mFrameEncoded.
     */
    public final synchronized void encodePcmData(HYAudioEncoder mEncoder, byte[] data, int length, long presentationTimeMs, AudioEncoderListener listener) {
        if (mEncoder == null) {
            LogHelper2.info(TAG, "pushPcmData, mEncoder is null");
            return;
        }
        int outLen = mEncoder.Process(data,length);
        int delay = mEncoder.GetCodecDelay();
        if(outLen <= 0)
        {
            LogHelper2.info(TAG,"encodePcmData is 0,return");
            return;
        }
        // Only the first three non-empty outputs are counted. Any of them shorter than 0x14 (20)
        // bytes is dropped. From the fourth output on, every length is passed through.
        if (mFrameEncoded < 3) {
            mFrameEncoded++;
            if (outLen < 0x14)
            {
                LogHelper2.info(TAG,"encodePcmData outLen is " + outLen + ",retrun");
                return;
            }
        }
        byte[] result = new byte[outLen];
        // clear() sets the position back to zero, so get() copies the first outLen bytes of the
        // buffer.
        outputBuffer.clear();
        outputBuffer.get(result, 0, outLen);
        if (listener != null)
        {
            // Example: presentationTimeMs 1000 with a codec delay of 23 is reported as 977.
            listener.onAudioEncoded(result, outLen, presentationTimeMs-delay, false);
        }
    }
}
