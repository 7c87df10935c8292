/*
 * Declares image loading into a view by URL, with the outcome reported as a Bitmap or a nullable
 * failure reason.
 */
package com.dallevex.oak.miniapp.delegate;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

public interface IImageLoaderDelegate {
    interface BitmapLoadCallback {
        void onBitmapLoaded(Bitmap bitmap);
        void onLoadFailed(@Nullable String reason);
    }
    void loadImage(View view, String url, BitmapLoadCallback loadCallback);
}
