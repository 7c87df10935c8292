/*
 * Glide target that passes a loaded bitmap to an IGlideImageTargetCallback. On clear it sends null
 * once and then drops the callback, so no later call reaches it.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideImageTarget extends CustomTarget<Bitmap> {

    public IGlideImageTargetCallback mCallback = null;

    public GlideImageTarget(IGlideImageTargetCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // A ready resource is reported each time while the callback is still held.
        if (mCallback != null) {
            mCallback.onFinish(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (mCallback != null) {
            mCallback.onFinish(null);
            mCallback = null;
        }
    }

}
