/*
 * Implements the SDK event listener with an empty body for every callback. A subclass can override
 * only the events it handles, such as audio data, device plug or network status, and ignore the
 * rest.
 */
package app.core;

import com.dallevex.sdk.newapi.IHYSDKEventListener;

public class HYSDKEventAdapter implements IHYSDKEventListener {

    @Override
    public void onAudioBluetoothConnect(int state) {

    }

    /**
     * Decoded frame data arriving here is dropped unless a subclass overrides this.
     */
    @Override
    public void onAudioFrameDecodedback(int rate, long time, byte[] data) {

    }

    @Override
    public void onAudioHeadsetPlug(int state) {

    }

    @Override
    public void onAudioLoopbackAndMicRemix(int rate, long time, byte[] data) {

    }

    @Override
    public void onAudioLoopbackRecordError(int state) {

    }

    @Override
    public void onAudioPlaybackData(int rate, long time, byte[] data) {

    }

    @Override
    public void onAudioUsbOtgPlug(int state) {

    }

    @Override
    public void onNetworkStatus(boolean isBad) {

    }

    @Override
    public void onSdkInitResult(boolean result) {

    }

    @Override
    public void onUsbAudioDeviceReconnectResult(int state) {

    }
}
