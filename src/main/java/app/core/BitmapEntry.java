/*
 * Pairs a bitmap with a caller-supplied creation time in a plain mutable holder.
 */
package app.core;

import android.graphics.Bitmap;

public class BitmapEntry {

    public Bitmap bitmap;
    public long createdAt;

    public BitmapEntry(Bitmap anyBitmap, long createdAt) {
        this.bitmap = anyBitmap;
        this.createdAt = createdAt;
    }
}
