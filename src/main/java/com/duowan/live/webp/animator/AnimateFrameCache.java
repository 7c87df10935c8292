package com.duowan.live.webp.animator;

import android.util.LruCache;

import com.duowan.auk.util.L;
import com.duowan.live.webp.bean.DrawableFrame;

import java.util.List;

/**
 * Process-wide LRU cache of decoded animation frame lists, keyed by string.
 */
public class AnimateFrameCache {

    private AnimateFrameCache() {
    }

    public static final String TAG = "IconBitmapCache";
    /**
     * sizeOf counts frames, not bytes, so CACHE_SIZE caps the total frame count at 5242880 rather
     * than five megabytes.
     */
    public LruCache<String, List<DrawableFrame>> mCache = new LruCache<String, List<DrawableFrame>>(CACHE_SIZE) {
        @Override
        public void entryRemoved(boolean evicted, String key, List<DrawableFrame> oldValue, List<DrawableFrame> newValue) {
            L.info("Bitmap clear key = " + key);
        }

        @Override
        public int sizeOf(String key, List<DrawableFrame> drawables) {
            return drawables.size();
        }
    };

    public static final int CACHE_SIZE = 5 * 1024 * 1024;

    public static class AnimateFrameCacheHolder {
        /**
         * The holder class delays creating the instance until the first getInstance call, and
         * class loading makes that creation thread-safe.
         */
        public static AnimateFrameCache sInstance = new AnimateFrameCache();
    }

    public static AnimateFrameCache getInstance() {
        return AnimateFrameCacheHolder.sInstance;
    }

    /**
     * Add frames to the memory cache if the key is not cached yet
     *
     * @param key    A unique identifying string for the frames
     * @param frames The frames to cache
     */
    public void addBitmapToMemory(final String key, final List<DrawableFrame> frames) {
        // An existing entry is never replaced, so the first frames stored for a key win until they
        // are evicted or removed.
        if (getBitmapFromMemCache(key) == null) {
            mCache.put(key, frames);
        }
    }

    /**
     * Get from memory cache.
     *
     * @param key Unique identifying string for the frames.
     * @return The cached frames or null if not found.
     */
    public List<DrawableFrame> getBitmapFromMemCache(String key) {
        L.debug(TAG, "mCache size: "+mCache.size());
        return mCache.get(key);
    }


    /**
     * Used to query whether there are cached frames for the key
     *
     * @param url the cache key
     * @return Whether the frames are cached
     */
    public boolean isContain(String url) {
        // Unlike get, this skips the debug log, but it still counts as an access and refreshes the
        // entry's LRU order.
        return mCache.get(url) != null;
    }

    /**
     * Remove the cached frames for the key
     */
    public void removeBitmapFromMemory(String url) {
        mCache.remove(url);
    }

}
