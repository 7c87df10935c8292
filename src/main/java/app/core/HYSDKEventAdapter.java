package app.core;

import com.dallevex.sdk.newapi.IHYSDKEventListener;

/**
 * Empty bodies for every listener callback, so a subclass overrides only the events it handles and
 * ignores the rest.
 */
public class HYSDKEventAdapter implements IHYSDKEventListener {

    @Override
    public void onAudioBluetoothConnect(int i) {

    }

    @Override
    public void onAudioFrameDecodedback(int i, long l, byte[] bytes) {

    }

    @Override
    public void onAudioHeadsetPlug(int i) {

    }

    @Override
    public void onAudioLoopbackAndMicRemix(int i, long l, byte[] bytes) {

    }

    @Override
    public void onAudioLoopbackRecordError(int i) {

    }

    @Override
    public void onAudioPlaybackData(int i, long l, byte[] bytes) {

    }

    @Override
    public void onAudioUsbOtgPlug(int i) {

    }

    @Override
    public void onNetworkStatus(boolean b) {

    }

    @Override
    public void onSdkInitResult(boolean b) {

    }

    @Override
    public void onUsbAudioDeviceReconnectResult(int i) {

    }
}
