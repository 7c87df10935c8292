package com.dallevex.sdk.api;

/**
 * SDK-wide live callbacks; HYLiveGlobalListenerAdapter implements each as a no-op.
 */
public interface IHYLiveGlobalListener {
    void onSdkInitResult(boolean sdkInitResult);

    void onMediaSdkReady(long mediaId, long reason, int resultCode);

    void onLoginVerify(int authRes);

    void onNoAvailableVPInfo(int appid, long reason, long bypassTime, int mUid);

    void onNetworkStatus(boolean isBad);

    void onAudioBluetoothConnect(int isConnect);

    void onUsbAudioDeviceReconnectResult(int errorCode);

    void onAudioPlaybackData(int sampleRate, long size, byte[] data);

    void onAudioFrameDecodedback(int sampleRate, long size, byte[] data);

    void onAudioLoopbackAndMicRemix(int sampleRate, long size, byte[] data);

    void onHYStreamServerTimeSync(long mUid, long nLocalTime);

    void onAudioLoopbackRecordError(int error);

    void onAudioHeadsetPlug(int inCode);

    void onAudioUsbOtgPlug(int inCode);

    void onAppIdChanged(int oldAppId, int newAppId);
}
