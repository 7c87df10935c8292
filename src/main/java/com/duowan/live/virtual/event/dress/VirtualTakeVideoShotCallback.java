/*
 * Event object that carries a video shot Bitmap in a public, mutable field set by the constructor.
 */
package com.duowan.live.virtual.event.dress;

import android.graphics.Bitmap;

import com.duowan.auk.NoProguard;

public class VirtualTakeVideoShotCallback implements NoProguard {
    public Bitmap bitmap;

    public VirtualTakeVideoShotCallback(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
