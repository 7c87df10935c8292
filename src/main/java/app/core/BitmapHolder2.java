/*
 * Mutable holder for one Bitmap reference, which can be replaced through the public field.
 */
package app.core;

import android.graphics.Bitmap;

public class BitmapHolder2 {
    public Bitmap bitmap;

    public BitmapHolder2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
