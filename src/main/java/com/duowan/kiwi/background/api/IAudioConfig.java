/*
 * Settings contract for background audio playback: the on/off switch and whether it was ever set,
 * the A/B test style, dialog and notification display flags, and whether audio focus is ignored.
 */
package com.duowan.kiwi.background.api;

public interface IAudioConfig {

    void setBackgroundPlayAudio(boolean isOpen);
    boolean isBackgroundPlayAudio();
    boolean hasBackgroundPlayAudioSet();

    boolean isFirstInstall();

    int getShowBackgroundPlayStyle();

    void showBackgroundPlayDialog();

    void setShowBackgroundPlayDialog(boolean isShow);

    boolean hasShowBackgroundPlayDialog();

    void setShowBackgroundABTestStyle(int abTest);

    boolean needShowBackgroundNotification();

    /**
     * Takes an int, unlike the boolean getter; BackgroundPlayModule passes the dynamic-config
     * value, default 1.
     */
    void setShowBackgroundNotification(int value);

    void setNeedShowDialogWhenAppIsForeGround(boolean isForeGround);

    void showAudioBackgroundPlayDialog();

    void setShowBackgroundABTestDialog(boolean value);

    boolean hasShowBackgroundABTestDialog();

    void setShowIgnoreAudioFocus(boolean isShowIgnoreAudioFocus);

    boolean isShowIgnoreAudioFocus();

    void setIgnoreAudioFocus(boolean isIgnoreAudioFocus);

    boolean isIgnoreAudioFocus();
}
