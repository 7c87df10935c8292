/*
 * Callbacks to return to the live room, update the window and reset scaling.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.content.Intent;

public interface IFloatingVideoCallback {

    void returnLivingRoom(boolean isFullscreenPortrait, Intent sourceIntent);

    void updateWindow();

    void resetScaleMode();

}
