/*
 * No-op implementation of IHYLiveGlobalListener, so a listener can subclass it and override only
 * the global SDK callbacks it needs. These cover SDK initialization and readiness, login
 * verification, network status, audio device events, and raw audio data.
 */
package com.dallevex.sdk.api;

public class HYLiveGlobalListenerAdapter implements IHYLiveGlobalListener {
    @Override
    public void onSdkInitResult(boolean sdkInitResult) {

    }

    @Override
    public void onMediaSdkReady(long mediaId, long reason, int resultCode) {

    }

    @Override
    public void onLoginVerify(int authRes) {

    }

    @Override
    public void onNoAvailableVPInfo(int appid, long reason, long bypassTime, int mUid) {

    }

    @Override
    public void onNetworkStatus(boolean isBad) {

    }

    @Override
    public void onAudioBluetoothConnect(int isConnect) {

    }

    @Override
    public void onUsbAudioDeviceReconnectResult(int errorCode) {

    }

    /**
     * The raw audio callbacks each pass a sample rate, a size and a byte array; this default
     * discards the data.
     */
    @Override
    public void onAudioPlaybackData(int sampleRate, long size, byte[] data) {

    }

    @Override
    public void onAudioFrameDecodedback(int sampleRate, long size, byte[] data) {

    }

    @Override
    public void onAudioLoopbackAndMicRemix(int sampleRate, long size, byte[] data) {

    }

    @Override
    public void onHYStreamServerTimeSync(long mUid, long nLocalTime) {

    }

    @Override
    public void onAudioLoopbackRecordError(int error) {
    }

    @Override
    public void onAudioHeadsetPlug(int inCode) {
    }

    @Override
    public void onAudioUsbOtgPlug(int inCode) {
    }

    /**
     * Reports a change of app id from the old value to the new one; the default ignores it.
     */
    @Override
    public void onAppIdChanged(int oldAppId, int newAppId) {

    }
}
