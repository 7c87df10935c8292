/*
 * Extends BitmapDrawable so that its bitmap is recycled once nothing uses or caches it. setInUse
 * adjusts the use count and then calls recycleIfUnused, which recycles the bitmap only when both
 * counts are at or below zero, recyclable is true and the bitmap is still valid. Because
 * recyclable starts false, nothing is recycled until a caller sets it.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class RecycleBitmapDrawable extends BitmapDrawable {

    /** The number of active users of the bitmap. */
    public int inUseCount = 0;

    /** The number of caches holding the bitmap. */
    public int cacheCount = 0;

    /** Whether this bitmap may be recycled. */
    public boolean recyclable;

    public RecycleBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    public final synchronized void recycleIfUnused() {
        // Once inUseCount, cacheCount and the recyclable flag allow it, the bitmap is recycled,
        // and isBitmapValid then returns false, so later calls do nothing.
        if (inUseCount <= 0 && cacheCount <= 0 && recyclable && isBitmapValid()) {
            if (ArkValue.debuggable()) {
                KLog.debug("RecycleBitmapDrawable", "No longer being used or cached so recycling. " + toString());
            }
            getBitmap().recycle();
        }
    }

    public final synchronized boolean isBitmapValid() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Calls must be paired: two true calls followed by one false leave the count at 1 with no
     * recycle, and a second false brings it to 0 and allows recycling.
     */
    public void setInUse(boolean inUse) {
        synchronized (this) {
            if (inUse) {
                inUseCount++;
            } else {
                inUseCount--;
            }
        }
        // The check runs outside the synchronized block, and recycleIfUnused synchronizes on this
        // object itself.
        recycleIfUnused();
    }
}
