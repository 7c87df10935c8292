/*
 * Wraps one public Bitmap; the String constructor leaves it null.
 */
package app.core;

import android.graphics.Bitmap;

public class BitmapHolder3 {
    public Bitmap bitmap;


    public BitmapHolder3(String url) {
    }

    public BitmapHolder3(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
