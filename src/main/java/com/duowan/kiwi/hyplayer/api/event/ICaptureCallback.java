/*
 * Receives one captured frame as an Android Bitmap.
 */
package com.duowan.kiwi.hyplayer.api.event;

import android.graphics.Bitmap;

public interface ICaptureCallback {
    public void callbackFrame(Bitmap bitmap);
}
