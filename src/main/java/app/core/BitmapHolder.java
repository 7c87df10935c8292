/*
 * Mutable box around one Bitmap, which callers can swap through the public field.
 */
package app.core;

import android.graphics.Bitmap;

public class BitmapHolder {
    public Bitmap bitmap;

    public BitmapHolder(Bitmap value) {
        bitmap = value;
    }
}
