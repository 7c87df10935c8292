package com.dallevex.lizard.component.text;

import android.graphics.Bitmap;

/**
 * The callback for fetching image.
 */
public interface HtmlImageCallback {
    /**
     * Receives the fetched image; the bitmap may be null, so implementations should check before
     * use.
     */
    public void onFinish(Bitmap bitmap);
}
