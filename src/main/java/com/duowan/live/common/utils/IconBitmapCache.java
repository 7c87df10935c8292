/*
 * Process-wide LRU store for icon bitmaps, keyed by path, URL or composed name and bounded by
 * total bitmap bytes. The single instance comes from InstanceHolder. put never replaces an
 * existing entry, so the first bitmap stored for a key is the one all callers share.
 */
package com.duowan.live.common.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import com.duowan.auk.util.L;

/**
 * 图标的缓存，Bitmap只申请一次，之后用缓存渲染
 */
public class IconBitmapCache {

    /**
     * Capacity is 5 MiB, because sizeOf counts each entry's byte count, so size() and trimToSize
     * work in bytes.
     */
    public LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(5*1024*1024){
        @Override
        public int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }

        @Override
        public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            L.info("Bitmap clear key = " + key);
        }
    };

    public static IconBitmapCache getInstance() {
        return IconBitmapCache.InstanceHolder.instance;
    }

    public void put(String key, Bitmap bitmap){
        if (TextUtils.isEmpty(key)){ return; }
        //设置过，就不再设置了
        if (get(key) == null){
            cache.put(key, bitmap);
        }
    }

    public int clearAll(){
        return trimCache(0);
    }

    /**
     * Keeps reaminRatio of the current byte size and returns the bytes freed. For example, 0.25 of
     * 4,000,000 trims to 1,000,000 and returns 3,000,000. Ratios of 1 or more do nothing and
     * return 0.
     */
    public int trimCache(float reaminRatio){
        if (reaminRatio >= 1) {
            L.info("IconBitmapCache", "clear remainRatio too big:" + reaminRatio);
            return 0;
        }
        int beforeSize = cache.size();
        L.info("IconBitmapCache", "clear before size:" + beforeSize);
        cache.trimToSize((int) (reaminRatio * beforeSize) );
        int afterSize = cache.size();
        L.info("IconBitmapCache", "clear after size:" + afterSize);
        return beforeSize - afterSize;
    }

    public Bitmap get(String key){
        if (TextUtils.isEmpty(key)){ return null;}
        return cache.get(key);
    }

    public boolean contains(String key){
        if (TextUtils.isEmpty(key)){ return false;}
        return cache.get(key) != null;
    }



    private IconBitmapCache(){}
    public static class InstanceHolder {
        public static IconBitmapCache instance = new IconBitmapCache();
    }


}
