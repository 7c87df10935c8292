package com.duowan.biz.util.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.StatFs;
import android.util.LruCache;

import androidx.annotation.IdRes;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.core.AppUtils3;
import app.core.MathUtils2;
import app.core.RecycleBitmapDrawable;
import app.core.CollectionUtils;

/**
 * Memory LRU cache of drawables, plus a pool of soft-referenced bitmaps that decoding can reuse
 * through inBitmap.
 */
public class BitmapCache {
    public static final boolean DEFAULT_MEM_CACHE_ENABLED = true;
    /**
     * Also the threshold used by setMemCacheSizePercent: caches at or below this size turn bitmap
     * reuse off.
     */
    public static final int DEFAULT_MEM_CACHE_SIZE = 64 * 1024; // 64 MB in kilobytes

    public static final String TAG = "BitmapCache";


    public static volatile BitmapCache mInstance = null;
    public static volatile ImageCacheParams sCacheParams = null;
    public static volatile boolean sCanReuse = true;

    public LruCache<String, BitmapDrawable> mMemoryCache;
    public Set<SoftReference<Bitmap>> mReusableBitmaps;

    public BitmapCache(ImageCacheParams imageCacheParams) {
        init(imageCacheParams);
    }

    /**
     * The default params use 35% of the max heap and are created only if initParams has not
     * supplied any first.
     */
    public static BitmapCache getInstance() {
        if (mInstance == null) {
            synchronized (BitmapCache.class) {
                if (sCacheParams == null) {
                    sCacheParams = new ImageCacheParams();
                    sCacheParams.setMemCacheSizePercent(0.35f);
                }

                if (mInstance == null) {
                    mInstance = new BitmapCache(sCacheParams);
                }
            }
        }
        return mInstance;
    }

    private void init(ImageCacheParams cacheParams) {
        sCacheParams = cacheParams;

        // Set up memory cache
        if (sCacheParams.memCacheEnabled) {
            if (ArkValue.debuggable())
                KLog.debug(TAG, "Memory cache created (size = " + sCacheParams.memCacheSize + ")");

            // If we're running on Honeycomb or newer, create a set of reusable bitmaps that can be
            // populated into the inBitmap field of BitmapFactory.Options. Note that the set is
            // of SoftReferences which will actually not be very effective due to the garbage
            // collector being aggressive clearing Soft/WeakReferences. A better approach
            // would be to use a strongly references bitmap cache that evicts the least recently
            // used bitmaps when the memory cache is full.
            if (AppUtils3.isApi11OrAbove()) {
                mReusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
            }

            // The capacity is in kilobytes because sizeOf returns KB.
            mMemoryCache = new LruCache<String, BitmapDrawable>(sCacheParams.memCacheSize) {

                /**
                 * Measure item size in kilobytes rather than units which is more practical
                 * for a bitmap cache
                 * 可以返回每个缓存对象在LruCache中所占用的空间大小
                 */
                @Override
                public int sizeOf(String key, BitmapDrawable bitmap) {
                    int bitmapSize = getBitmapSize(bitmap) / 1024;
                    // Bitmaps under 1 KB count as 1, so every entry has a nonzero size.
                    return bitmapSize == 0 ? 1 : bitmapSize;
                }

                /**
                 * 在LruCache缓存中的某个条目被移除时的回调(尤其是新的bitmap添加进来的时候)，通常情况下，当某个条目由于容量被占满而被移除时回调evicted=true，
                 * 我们把被移除Bitmap的缓存放入Set池中以便后续的新添加的bitmap使用
                 */
                @Override
                public void entryRemoved(boolean evicted, String key,
                                            BitmapDrawable oldValue, BitmapDrawable newValue) {
                    // RecycleBitmapDrawable entries are only marked as not in use; other evicted
                    // bitmaps go into the reuse pool.
                    if (oldValue instanceof RecycleBitmapDrawable) {
                        ((RecycleBitmapDrawable) oldValue).setInUse(false);
                    } else {
                        if (AppUtils3.isApi11OrAbove()) {
                            // We're running on Honeycomb or later, so add the bitmap to a SoftReference set for possible use with inBitmap later
                            CollectionUtils.add(mReusableBitmaps, new SoftReference<>(oldValue.getBitmap()));
                        }
                    }
                }
            };
        }
    }


    /**
     * The first pass only fills outWidth and outHeight, which canUseForInBitmap needs to choose a
     * reusable bitmap; the second pass does the actual decode.
     */
    public Bitmap decodeBitmapFromFileDescriptor(FileDescriptor fd, Rect outPadding) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFileDescriptor(fd, outPadding, options);

        options.inJustDecodeBounds = false;
        if (sCanReuse && AppUtils3.isApi11OrAbove()) {
            // If we're running on Honeycomb or newer, try to use inBitmap
            addInBitmapOptions(options);
        }
        return BitmapFactory.decodeFileDescriptor(fd, outPadding, options);
    }

    public Bitmap decodeBitmapFromFileName(String filePath) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        if (sCanReuse && AppUtils3.isApi11OrAbove()) {
            // If we're running on Honeycomb or newer, try to use inBitmap
            addInBitmapOptions(options);
        }
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * imageData must not be null; its length is read right away.
     */
    public Bitmap decodeBitmapFromByteArray(byte[] imageData) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

        options.inJustDecodeBounds = false;
        if (sCanReuse && AppUtils3.isApi11OrAbove()) {
            // If we're running on Honeycomb or newer, try to use inBitmap
            addInBitmapOptions(options);
        }
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
    }

    public Bitmap decodeBitmapFromResId(@IdRes int resId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeResource(BaseApp.gContext.getResources(), resId, options);

        options.inJustDecodeBounds = false;
        if (sCanReuse && AppUtils3.isApi11OrAbove()) {
            // If we're running on Honeycomb or newer, try to use inBitmap
            addInBitmapOptions(options);
        }
        return BitmapFactory.decodeResource(BaseApp.gContext.getResources(), resId, options);
    }

    public static void initParams(ImageCacheParams imageCacheParams) {
        sCacheParams = imageCacheParams;
    }

    @TargetApi(9)
    public static long getUsableSpace(File path) {
        if (AppUtils3.isApi9OrAbove()) {
            return path.getUsableSpace();
        }
        final StatFs stats = new StatFs(path.getPath());
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    /**
     * The pool is searched only after the bounds pass has set outWidth and outHeight.
     */
    private void addInBitmapOptions(BitmapFactory.Options options) {
        // inBitmap only works with mutable bitmaps so force the decoder to return mutable bitmaps.
        options.inMutable = true;

        // Try to find a bitmap to use for inBitmap 尝试先从缓存池中找
        Bitmap inBitmap = getBitmapFromReusableSet(options);
        if (inBitmap != null) {
            options.inBitmap = inBitmap;
        }
    }


    // This method iterates through the reusable bitmaps, looking for one to use for inBitmap:
    private Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
        Bitmap bitmap = null;
        if (mReusableBitmaps != null && !mReusableBitmaps.isEmpty()) {
            synchronized (mReusableBitmaps) {
                final Iterator<SoftReference<Bitmap>> iterator = CollectionUtils.iterator(mReusableBitmaps);
                Bitmap item;
                while (iterator.hasNext()) {
                    item = iterator.next().get();
                    // Entries that were collected or are immutable are dropped, since only mutable
                    // bitmaps can serve as inBitmap.
                    if (item != null && item.isMutable()) {
                        // Check to see it the item can be used for inBitmap.
                        if (canUseForInBitmap(item, options)) {
                            bitmap = item;
                            // Remove from reusable set so it can't be used again.
                            iterator.remove();
                            break;
                        }
                    } else {
                        // Remove from the set if the reference has been cleared.
                        iterator.remove();
                    }
                }
            }
        }
        return bitmap;
    }


    public void addBitmapToCache(String sKey, BitmapDrawable value) {
        if (sKey == null || value == null) {
            return;
        }

        // With reuse off, which happens for small caches, nothing is stored in memory either.
        if (!sCanReuse) {
            return;
        }

        // Also add to memory cache
        if (mMemoryCache != null) {
            if (value instanceof RecycleBitmapDrawable) {
                ((RecycleBitmapDrawable) value).setInUse(true);
            }


            mMemoryCache.put(sKey, value);
        }
    }


    public BitmapDrawable getBitmapFromMemCache(String sKey) {
        BitmapDrawable memVal = null;

        if (mMemoryCache != null) {
            memVal = mMemoryCache.get(sKey);
        }

        if (memVal != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "Memory cache hit");
            }
        }

        return memVal;
    }

    public void clearCache() {
        try {
            if (mMemoryCache != null) {
                mMemoryCache.evictAll();// 手动清除缓存
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "Memory cache cleared");
                }
            }

            if (mReusableBitmaps != null) {
                CollectionUtils.clear(mReusableBitmaps);
            }

        } catch (Exception e) {
            KLog.error(TAG, "clearCache fail:%s", e.getMessage());
        }
    }

    /**
     * A holder class that contains cache parameters.
     */
    public static class ImageCacheParams {
        public boolean memCacheEnabled = DEFAULT_MEM_CACHE_ENABLED;
        public int memCacheSize = DEFAULT_MEM_CACHE_SIZE;


        public void setMemCacheSizePercent(float percent) {
            // Out-of-range values crash only in debug builds; otherwise the call returns and the
            // old size stays.
            if (percent < 0.01f || percent > 0.8f) {

                ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException(
                        "setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)"));
                return;
            }
            // maxMemory is in bytes, so dividing by 1024 gives KB. Example: a 512 MB heap at 0.35
            // gives 0.35 × 524288 ≈ 183501 KB, which is above 65536, so reuse stays on.
            memCacheSize = Math.round(percent * (Runtime.getRuntime().maxMemory() / 1024L));

            if (memCacheSize <= DEFAULT_MEM_CACHE_SIZE) {// small caches disable bitmap reuse
                sCanReuse = false;
            } else {
                sCanReuse = true;
            }
            KLog.info(TAG, "ImageCacheParams memCacheSize:%s canReUse:%s", memCacheSize, sCanReuse);
        }
    }

    /**
     * Return the byte usage per pixel of a bitmap based on its configuration.
     *
     * @param config
     *         The bitmap configuration.
     *
     * @return The byte usage per pixel.
     *
     * 1 android.graphics.Bitmap.Config ALPHA_8 代表8位Alpha位图
     * 2 android.graphics.Bitmap.Config ARGB_4444 代表16位ARGB位图
     * 3 android.graphics.Bitmap.Config ARGB_8888 代表32位ARGB位图
     * 4 android.graphics.Bitmap.Config RGB_565 代表16位RGB位图
     *
     */
    public static int getBytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        // Unknown configs count as 1 byte per pixel, which can underestimate their size.
        return 1;
    }

    /**
     * Return the byte usage of a bitmap
     */
    @TargetApi(19)
    private int getBitmapSize(BitmapDrawable bitmapDrawable) {
        final Bitmap bitmap = bitmapDrawable.getBitmap();
        // KitKat 检查sdk>=19
        // getAllocationByteCount as available only in KitKat and above
        if (AppUtils3.isApi19OrAbove()) {
            return bitmap.getAllocationByteCount();
        }

        // HC-MR1 检查sdk>=12 && sdk<=18
        if (AppUtils3.isApi12OrAbove()) {
            return bitmap.getByteCount();
        }

        // Pre HC-MR1 检查sdk<12
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @TargetApi(19)
    public static boolean canUseForInBitmap(
            Bitmap candidate, BitmapFactory.Options targetOptions) {

        // Before KitKat a reused bitmap must have exactly the same size and there must be no
        // subsampling.
        if (!AppUtils3.isApi19OrAbove()) {
            // On earlier versions, the dimensions must match exactly and the inSampleSize must be 1
            return candidate.getWidth() == targetOptions.outWidth
                && candidate.getHeight() == targetOptions.outHeight && targetOptions.inSampleSize == 1;
        }

        // From Android 4.4 (KitKat) onward we can re-use if the byte size of the new bitmap is smaller than the reusable bitmap candidate
        // allocation byte count.
        final int width = targetOptions.outWidth / MathUtils2.max(targetOptions.inSampleSize, 1);
        final int height = targetOptions.outHeight / MathUtils2.max(targetOptions.inSampleSize, 1);
        final int byteCount = width * height * getBytesPerPixel(candidate.getConfig());
        return byteCount <= candidate.getAllocationByteCount();
    }

}
