/*
 * Keeps BitmapDrawables in a process-wide LRU cache keyed by string. Each entry is weighed by its
 * bitmap's byte count against a byte budget, and the least recently used entries are evicted
 * first. Callers reach the cache through the companion's instance, which returns the object held
 * by the nested holder. Adds skip keys that are already present. The clear methods shrink the
 * cache to a fraction of its current byte size and report how many bytes were dropped.
 */
package com.duowan.live.common.utils

import android.graphics.drawable.BitmapDrawable
import android.util.LruCache

import com.duowan.auk.util.L

/**
 * Bitmap cache for fans, limited by the total byte count of the cached bitmaps.
 */
class BitmapDrawableCache private constructor() {
    /**
     * The budget is 1024 * 1024 * 5 = 5,242,880 bytes because sizeOf reports bytes, and a drawable
     * without a bitmap weighs 0.
     */
    var mCache: LruCache<String, BitmapDrawable> = object : LruCache<String, BitmapDrawable>(1024 * 1024 * 5) {

        override fun sizeOf(key: String, value: BitmapDrawable): Int {
            return value.bitmap?.byteCount ?: 0
        }

        // Only logs the key, whether the entry was evicted, removed or replaced.
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: BitmapDrawable, newValue: BitmapDrawable?) {
            L.info("Bitmap clear key = $key")
        }

    }

    /**
     * The first drawable stored under a key stays, because a later add for the same key is ignored
     * while it is cached.
     */
    fun addBitmapToMemory(key: String?, bitmap: BitmapDrawable?) {
        if (getBitmapFromMemCache(key) == null) {
            mCache.put(key, bitmap)
        }
    }

    /**
     * A ratio of 0 trims the target to 0 bytes, which empties the cache.
     */
    fun clear(): Int {
        return clear(0f)
    }

    fun getBitmapFromMemCache(key: String?): BitmapDrawable? {
        return mCache[key]
    }

    fun isContain(key: String?): Boolean {
        return getBitmapFromMemCache(key) != null
    }

    fun removeBitmapFromMemory(key: String?) {
        mCache.remove(key)
    }

    companion object {
        val TAG = "BitmapDrawableCache"

        val instance: BitmapDrawableCache
            get() = FansBitmapCacheHolder.instance
    }

    object FansBitmapCacheHolder {
        var instance = BitmapDrawableCache()
    }

    /**
     * 清除部分内存
     *
     * @param remainRatio 保留内存比例 0.0 - 1.0
     * @return 用户下降了多少byte内存
     */
    fun clear(remainRatio: Float): Int {
        // A ratio of 1 or more could not free anything, so nothing is trimmed and 0 is returned.
        if (remainRatio >= 1.0) {
            L.info(TAG, "clear remainRatio too big:$remainRatio")
            return 0
        }
        val sizeBefore = mCache.size()
        L.info(TAG, "clear before size:$sizeBefore")
        // For example, 4,000,000 bytes with ratio 0.25 trims to 1,000,000, evicting least recently
        // used entries until the size is at or below that.
        mCache.trimToSize((sizeBefore * remainRatio).toInt())
        val sizeAfter = mCache.size()
        L.info(TAG, "clear after size:$sizeAfter")
        return sizeBefore - sizeAfter
    }
}
