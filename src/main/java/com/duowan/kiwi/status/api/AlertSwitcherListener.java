package com.duowan.kiwi.status.api;

/**
 * Actions of the buttons on a live status alert (retry, switch line, 4G, background play, ...).
 */
public interface AlertSwitcherListener {

    void changedTo4G();

    void switchLine();

    void activateFreeFlow();

    void openBackgroundPlay();

    void refresh(AlertId alertId);

    void exit();

    void closeVoicePlay();

    void setBackgroundTransparent(boolean transparent);

    void videoLoading();

    void renderStart();

    void showVideoLoadFailed();
}
