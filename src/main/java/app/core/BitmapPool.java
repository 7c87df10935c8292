/*
 * Contract for obtaining, returning, trimming and clearing reusable bitmaps by size and config.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap getOrCreate(int width, int height, Bitmap.Config config);

    boolean put(Bitmap bitmap);

    void trim(int level);

    void clear();

    Bitmap borrow(int width, int height, Bitmap.Config config);
}
