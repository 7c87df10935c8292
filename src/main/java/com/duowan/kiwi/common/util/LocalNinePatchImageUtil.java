/*
 * Decodes image files from local storage into Drawables and delivers them to a listener on the
 * main thread. The nine-patch path first checks a path-keyed LruCache of weak references, then
 * returns null at once for a missing file. It moves decoding off the main thread and builds a
 * NinePatchDrawable only when the decoded bitmap carries a valid chunk, then caches it. The plain
 * path decodes on the calling thread without caching. Results and null failures all go through
 * callback, which switches to the main thread when needed.
 */
package com.duowan.kiwi.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 本地图片功能,和网络请求独立
 */
public class LocalNinePatchImageUtil {

    /**
     * Budget in the units returned by sizeOf, which are decoded bitmap bytes, so about 3 MiB.
     */
    public static final int MAX_LRU_MEMORY_SIZE = 3 * 1024 * 1024;
    public static final String TAG = LocalNinePatchImageUtil.class.getSimpleName();
    /**
     * 缓存加载过的Drawable，使用弱引用缓存
     */
    public final LruCache<String, WeakReference<Drawable>> mSycLoadBitmapCache = new LruCache<String, WeakReference<Drawable>>(
            MAX_LRU_MEMORY_SIZE) {
        @Override
        public void trimToSize(int maxSize) {
            try {
                super.trimToSize(maxSize);
            } catch (Exception e) {
                KLog.info(TAG, "====trimToSize====>%s", e.getMessage());
                ArkUtils.crashIfDebug("====trimToSize====>%s", e.getMessage());
            }
        }

        @Override
        public void entryRemoved(boolean evicted, String key,
                                    WeakReference<Drawable> oldValue,
                                    WeakReference<Drawable> newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            KLog.info(TAG, "=======entryRemoved=======>" + key);
        }

        @Override
        public int sizeOf(String key, WeakReference<Drawable> value) {
            // Reads the byte count that load recorded under the key's hashCode, so load must
            // record it before calling put; a key with no record counts as 0.
            return mArray.get(key.hashCode());
        }
    };
    public SparseIntArray mArray = new SparseIntArray(7);

    private LocalNinePatchImageUtil() {
    }

    /**
     * The holder class is initialized on first access, so the JVM creates the instance lazily and
     * once.
     */
    public static LocalNinePatchImageUtil getInstance() {
        return InstanceHolder.instance;
    }

    public static void loadLocalImageSync(@NonNull final String path, @NonNull IImageLoaderStrategy.DrawableLoadListener requestListener) {
        // No nine-patch check, no cache and no thread switch: decoding runs on the caller's
        // thread, assuming an xxhdpi source density.
        loadNoNinePatch(path, DisplayMetrics.DENSITY_XXHIGH, requestListener);
    }

    public static void loadLocalNinePatchImageSync(@NonNull final String path, final int density, @NonNull IImageLoaderStrategy.DrawableLoadListener requestListener) {
        // density is a multiple of 160 dpi; for example, 3 gives 480, the same as the two-argument
        // overload's default.
        loadLocalNinePatchImageSyncAction(path, density * DisplayMetrics.DENSITY_MEDIUM, requestListener);
    }

    public static void loadLocalNinePatchImageSync(@NonNull final String path, @NonNull final IImageLoaderStrategy.DrawableLoadListener requestListener) {
        loadLocalNinePatchImageSyncAction(path, DisplayMetrics.DENSITY_XXHIGH, requestListener);
    }

    public static void loadLocalNinePatchImageSyncAction(@NonNull final String path, final int density, @NonNull final IImageLoaderStrategy.DrawableLoadListener requestListener) {

        WeakReference<Drawable> weakReference = LocalNinePatchImageUtil.getInstance().mSycLoadBitmapCache.get(path);
        // The weak reference can be cleared by the GC while its entry remains, so a cleared entry
        // falls through to a fresh decode.
        if (weakReference != null && weakReference.get() != null) {
            callback(weakReference.get(), requestListener);
            return;
        }

        if (!new File(path).exists()) {
            callback(null, requestListener);
            KLog.info(TAG, "=======loadLocalNinePatchImageSync=======>" + "file not exit" + path);
            return;
        }

        // Decoding is moved to a background task only when called on the main thread; on any other
        // thread it runs inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadUtils.runAsync(new Runnable() {

                @Override
                public void run() {
                    load(path, density, requestListener);
                }
            });

        } else {
            load(path, density, requestListener);
        }
    }


    public static void load(final String path, final int density, @NonNull IImageLoaderStrategy.DrawableLoadListener requestListener) {
        Bitmap bitmap = loadAction(path, density);
        // A bitmap without a valid nine-patch chunk yields null, not a plain drawable.
        if (bitmap != null && NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
            Drawable drawable = new NinePatchDrawable(BaseApp.gContext.getResources(), bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
            LocalNinePatchImageUtil util = LocalNinePatchImageUtil.getInstance();
            synchronized (util.mSycLoadBitmapCache) {
                // The size is stored before put because put calls sizeOf; a 100-pixel-wide RGB_565
                // bitmap has 200 row bytes, so 50 rows count 10,000 bytes against the budget.
                util.mArray.put(path.hashCode(), bitmap.getRowBytes() * bitmap.getHeight());
                util.mSycLoadBitmapCache.put(path, new WeakReference<>(drawable));
            }
            callback(drawable, requestListener);
        } else {
            callback(null, requestListener);
        }
    }

    public static void loadNoNinePatch(final String path, final int density, @NonNull IImageLoaderStrategy.DrawableLoadListener requestListener) {
        Bitmap bitmap = loadAction(path, density);
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(BaseApp.gContext.getResources(), bitmap);
            callback(drawable, requestListener);
        } else {
            callback(null, requestListener);
        }
    }

    public static Bitmap loadAction(final String path, final int density) {
        Bitmap bitmap;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel and drops alpha.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            // The decoder scales from inDensity to the screen's dpi, so a 480-dpi source on a
            // 320-dpi screen is scaled by 2/3.
            opts.inDensity = density;
            opts.inTargetDensity = BaseApp.gContext.getResources().getDisplayMetrics().densityDpi;
            bitmap = BitmapFactory.decodeFile(path, opts);
        } catch (Exception | OutOfMemoryError e) {
            KLog.error(TAG, "image maybe too large");
            bitmap = null;
        }
        return bitmap;
    }


    public static void callback(final Drawable drawable, @NonNull final IImageLoaderStrategy.DrawableLoadListener requestListener) {

        // Listeners receive the result on the main thread: directly when already there, otherwise
        // posted.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            requestListener.onDrawableLoaded(drawable);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    requestListener.onDrawableLoaded(drawable);
                }
            });

        }
    }

    public static class InstanceHolder {
        public static LocalNinePatchImageUtil instance = new LocalNinePatchImageUtil();
    }


}
