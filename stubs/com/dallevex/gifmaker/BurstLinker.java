package com.dallevex.gifmaker;

import android.graphics.Bitmap;

/**
 * Stand-in for the native BurstLinker GIF encoder (its library is not rebuilt here): frames are
 * accepted and dropped, no GIF file is written.
 */
public class BurstLinker {

    public void init(int width, int height, String path, int threadNum) {
    }

    public void connect(Bitmap bitmap, int quantizerType, int ditherType, int left, int top, int delayMs) {
    }

    public void release() {
    }
}
