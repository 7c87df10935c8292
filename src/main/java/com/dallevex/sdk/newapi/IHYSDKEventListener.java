package com.dallevex.sdk.newapi;

/**
 * Callbacks for SDK-level events: init, network, audio data and audio device changes.
 */
public interface IHYSDKEventListener {

    void onSdkInitResult(boolean result);

    /**
     * Whether the network is bad, as the SDK's network status reports it.
     */
    void onNetworkStatus(boolean isBad);

    /**
     * 回调PCM音频数据
     *
     */
    void onAudioPlaybackData(int rate, long time, byte[] data);

    /**
     * 回调PCM音频数据
     *
     */
    void onAudioFrameDecodedback(int rate, long time, byte[] data);

    /**
     * loopback和mic混音回调
     *
     */
    void onAudioLoopbackAndMicRemix(int rate, long time, byte[] data);

    /**
     * Device state values are passed through as ints whose meaning is defined by the sender.
     */
    void onAudioHeadsetPlug(int state);

    void onAudioBluetoothConnect(int state);

    void onAudioUsbOtgPlug(int state);

    void onUsbAudioDeviceReconnectResult(int state);

    void onAudioLoopbackRecordError(int state);
}
