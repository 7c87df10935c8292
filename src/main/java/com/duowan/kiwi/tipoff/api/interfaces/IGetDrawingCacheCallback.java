/*
 * Callback pair that receives a captured bitmap and is then told capture has finished.
 */
package com.duowan.kiwi.tipoff.api.interfaces;

import android.graphics.Bitmap;

public interface IGetDrawingCacheCallback {

    void onGetDrawingCacheStart(Bitmap bitmap);

    void onGetDrawingCacheFinish();
}
