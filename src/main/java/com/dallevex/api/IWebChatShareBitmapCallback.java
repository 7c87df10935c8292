package com.dallevex.api;

import android.graphics.Bitmap;

/**
 * Delivers a bitmap prepared for sharing.
 */
public interface IWebChatShareBitmapCallback {
    /**
     * Callback bitmap
     *
     * @param bitmap bitmap
     */
    void onBitmapReady(Bitmap bitmap);
}
