/*
 * Receives the bitmap from GlideImageTarget, or null when the load is cleared.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler.image;

import android.graphics.Bitmap;

public interface IGlideImageTargetCallback {
    void onFinish(Bitmap bitmap);
}
