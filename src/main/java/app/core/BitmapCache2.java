/*
 * Process-wide cache of bitmaps decoded from drawable resources, keyed by resource id. It is
 * created lazily through the holder class on the first getInstance call.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.duowan.ark.ArkValue;

public class BitmapCache2 {

    public LruCache<Integer, Bitmap> cache = null;


    private BitmapCache2() {
        // LruCache counts each entry as 1 by default, so this keeps at most 20 bitmaps.
        cache = new LruCache<>(20);
    }

    public static class Holder {
        public static BitmapCache2 instance = new BitmapCache2();
    }

    public static BitmapCache2 getInstance() {
        return Holder.instance;
    }

    public Bitmap loadBitmap(int resId) {
        Bitmap bm = cache.get(resId);
        if (bm == null) {
            bm = BitmapFactory.decodeResource(ArkValue.gContext.getResources(), resId);
            // A failed decode is not cached, so the next call tries again.
            if (bm != null) {
                cache.put(resId, bm);
            }
        }

        return bm;
    }
}
