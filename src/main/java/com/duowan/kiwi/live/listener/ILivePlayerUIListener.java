package com.duowan.kiwi.live.listener;

/**
 * Told when the multi-line module switches the stream, so that the page can show the toasts.
 */
public interface ILivePlayerUIListener {
    void onStartAutoStreamSwitch(String line, boolean isSwitchDefaultBitRate);

    void onSwitchStreamResult(boolean success, String line, boolean isSwitchDefaultBitRate);
}
