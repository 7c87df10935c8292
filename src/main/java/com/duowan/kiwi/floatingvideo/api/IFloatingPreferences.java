/*
 * Reads and saves floating-window preferences, including position and the close-prompt flag.
 */
package com.duowan.kiwi.floatingvideo.api;

public interface IFloatingPreferences {
    boolean isFloatingShowOtherApp();

    boolean isNeedShowFloating();

    boolean isNeedShowFloatingClosePrompt();

    void saveFloatingPositionInfo(String positionInfo);

    void saveShowFloatingClosePrompt();
}
