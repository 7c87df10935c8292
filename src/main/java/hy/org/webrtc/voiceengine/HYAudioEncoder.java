/*
 * Wraps a native audio encoder in a Java object: the constructor creates the native instance and
 * keeps its handle, every other method forwards that handle with its arguments, and Destroy frees
 * it. Init receives the bitrate limits and a direct buffer, which it hands to native code.
 */
package hy.org.webrtc.voiceengine;

import java.nio.ByteBuffer;

public class HYAudioEncoder {
    public static final String TAG = "HYAudioEncoder";
    /**
     * Handle to the native encoder; it is zero after Destroy.
     */
    public long m_HYAudioEncoderWrapper = 0;

    public HYAudioEncoder() {
        m_HYAudioEncoderWrapper = nativeCreateAudioEncoder();
    }

    public int GetEncBitRate() {
        return nativeGetEncBitRate(m_HYAudioEncoderWrapper);
    }

    public int GetCodecDelay() {
        return nativeGetCodecDelay(m_HYAudioEncoderWrapper);
    }

    /**
     * Passes the bitrate settings and the direct buffer straight to native code and returns the
     * native result unchanged.
     */
    public int Init(int nLowBitRate, int nMinBitRate, int nMaxBitRate, int nRatioBandWidthDelay, boolean bFixedBitRate, ByteBuffer directBuffer) {
        return nativeInit(m_HYAudioEncoderWrapper,
                nLowBitRate,
                nMinBitRate,
                nMaxBitRate,
                nRatioBandWidthDelay,
                bFixedBitRate,
                directBuffer);
    }

    public int Process(byte[] audioData, int audioDataLen){
        return nativeProcess(m_HYAudioEncoderWrapper, audioData, audioDataLen);
    }

    /**
     * Zeroing the handle marks the wrapper as destroyed; any call made afterwards passes 0 to
     * native code.
     */
    public void Destroy() {
        nativeDestroy(m_HYAudioEncoderWrapper);
        m_HYAudioEncoderWrapper = 0;
    }

    // Native methods
    public native long nativeCreateAudioEncoder();
    public native int nativeGetEncBitRate(long nativeAudioEncoder);
    public native int nativeGetCodecDelay(long m_HYAudioEncoderWrapper);
    public native int nativeInit(long nativeAudioEncoder, int nLowBitRate, int nMinBitRate, int nMaxBitRate, int nRatioBandWidthDelay, boolean bFixedBitRate, ByteBuffer directBuffer);
    public native int nativeProcess(long nativeAudioEncoder, byte[] audiocData, int audioDataLen);
    public native void nativeDestroy(long nativeAudioEncoder);
}
