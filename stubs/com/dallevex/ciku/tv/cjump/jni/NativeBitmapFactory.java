/*
 * Stand-in for the danmaku engine's native bitmap factory (a JNI library, not rebuilt here): makes
 * plain Java-heap bitmaps.
 */
package com.dallevex.ciku.tv.cjump.jni;

import android.graphics.Bitmap;

public class NativeBitmapFactory {

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
