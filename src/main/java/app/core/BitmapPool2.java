/*
 * Contract for a bitmap pool: taking a bitmap, optionally by size and config; returning one; and
 * sizing or keying it.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapPool2 {

    Bitmap obtain();
    Bitmap obtainSized(int width, int height, Bitmap.Config config);
    void put(Bitmap bitmap);

    int sizeOf(Bitmap bitmap);
    String keyOf(Bitmap bitmap);
    String keyFor(int width, int height, Bitmap.Config config);
}
