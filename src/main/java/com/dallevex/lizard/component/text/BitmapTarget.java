/*
 * Glide target that forwards a loaded bitmap to an HtmlImageCallback and reports null once when
 * the load is cleared.
 */
package com.dallevex.lizard.component.text;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapTarget extends CustomTarget<Bitmap> {

    public HtmlImageCallback mCallback = null;

    public BitmapTarget(HtmlImageCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (mCallback != null) {
            mCallback.onFinish(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Clearing sends null and then drops the callback, so later clears or results reach
        // nobody.
        if (mCallback != null) {
            mCallback.onFinish(null);
            mCallback = null;
        }
    }
}
