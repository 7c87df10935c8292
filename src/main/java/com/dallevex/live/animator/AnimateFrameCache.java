package com.dallevex.live.animator;

import android.util.LruCache;

import com.duowan.auk.util.L;
import com.duowan.live.webp.bean.DrawableFrame;

import java.util.List;

/**
 * Animate Frame 缓存
 *
 */

public class AnimateFrameCache {


    /**
     * Singleton implementation
     *
     */
    public static class SingletonHolder2 {
        /**
         * Holder idiom: the class loader creates the cache lazily and once, on the first
         * getInstance call.
         */
        public static AnimateFrameCache sharedCache = new AnimateFrameCache();
    }

    /**
     * Get singleton instance of AnimateFrameCache.
     *
     * @return AnimateFrameCache instance
     */
    public static AnimateFrameCache getInstance() {
        return SingletonHolder2.sharedCache;
    }

    public LruCache<String, List<DrawableFrame>> frameCache;



    private AnimateFrameCache() {
        // sizeOf counts frames, not bytes, so the 5 * 1024 * 1024 limit is a frame count; the
        // cache evicts least-recently-used lists only after about 5.2 million frames in total.
        frameCache = new LruCache<String, List<DrawableFrame>>(5 * 1024 * 1024) {
            @Override
            public void entryRemoved(boolean evicted, String key, List<DrawableFrame> oldValue,
                    List<DrawableFrame> newValue) {

                L.info("Bitmap clear key = " + key);
            }

            @Override
            public int sizeOf(String key, List<DrawableFrame> value ) {
                // Each list weighs its element count, so an empty list adds nothing toward the
                // limit.
                return value.size();
            }
        };
    }

    /**
     * method to add frames to memory cache if the key is not cached yet.
     *
     * @param key Key used to locate the frames
     * @param data The frame data
     */
    public void addBitmapToMemory(String key, List<DrawableFrame> data) {
        // An existing entry is never replaced; a second put for a cached key is ignored and the
        // first list stays.
        if( getBitmapFromMemCache(key) == null)
            frameCache.put(key, data);
    }

    public boolean containsBitmap(String url ){
        return frameCache.get(url) != null ;
    }
    public List<DrawableFrame> getBitmapFromMemCache(String key) {
        return frameCache.get(key);
    }

}
