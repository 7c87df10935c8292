package com.dallevex.live.anchor.videopoint.api;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the red-dot view, empty until setViewVideoPointPoint supplies one.
 */
public class VideoEditOption {
    public WeakReference<View> mViewVideoPointPoint = new WeakReference<>(null);

    public void  setViewVideoPointPoint(View view) {
        this.mViewVideoPointPoint = new WeakReference<>(view);
    }
}
