/*
 * Event payload carrying a captured frame bitmap and a flag that starts false.
 */
package com.duowan.kiwi.tipoff.api.event;

import android.graphics.Bitmap;

public class OnCaptureFrame {
    public boolean mDelegate = false;
    public Bitmap bitmap;

    public OnCaptureFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
