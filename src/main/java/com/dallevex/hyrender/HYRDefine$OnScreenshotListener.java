package com.dallevex.hyrender;

import android.graphics.Bitmap;

public interface HYRDefine$OnScreenshotListener {
    /**
     * Gets the captured frame as a Bitmap when a screenshot request completes.
     */
    void onScreenshot(Bitmap bitmap);
}
