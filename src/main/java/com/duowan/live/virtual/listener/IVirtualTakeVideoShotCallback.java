/*
 * Callback that receives a video shot Bitmap and returns a boolean result.
 */
package com.duowan.live.virtual.listener;

import android.graphics.Bitmap;

public interface IVirtualTakeVideoShotCallback {
    boolean onTakeVideoShotCallback(Bitmap bitmap);
}
