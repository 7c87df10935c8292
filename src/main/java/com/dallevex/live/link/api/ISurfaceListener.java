/*
 * Receives the preview view's margins as a Rect.
 */
package com.dallevex.live.link.api;

import android.graphics.Rect;

public interface ISurfaceListener {
    void onPreviewViewMargin(Rect rect);
}
