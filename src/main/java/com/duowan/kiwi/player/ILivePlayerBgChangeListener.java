package com.duowan.kiwi.player;

/**
 * The AI background replacement of the live picture: size, shown background, failures and style.
 */
public interface ILivePlayerBgChangeListener {
    void onBgSizeChanged(int width, int height, boolean keepScale);

    void onBgVisibilityChanged(int bgPosition, boolean bgShow);

    void onBgImageChanged(int bgPosition, String errorString, boolean bgShow);

    void onBgTypeChanged(int aiBgStyle);
}
