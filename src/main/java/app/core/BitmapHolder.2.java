package app.core;

import android.graphics.Bitmap;

/**
 * Mutable wrapper so a bitmap reference can be shared and replaced.
 */
public class BitmapHolder {

    public Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
