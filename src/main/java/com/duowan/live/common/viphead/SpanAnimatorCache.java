/*
 * Keeps one SpanAnimator per total cycle duration so that spans with equal cycles share one timer.
 * A lazily created singleton wraps an LruCache. putAnimator keeps the first animator stored for a
 * key, and clear cancels every cached animator before emptying the cache.
 */
package com.duowan.live.common.viphead;

import android.util.LruCache;

import com.duowan.auk.util.L;

import java.util.Collection;
import java.util.Map;

import app.core.MapUtils2;

public class SpanAnimatorCache {

    /**
     * sizeOf returns 1, so the limit of 1024 counts entries; entryRemoved does nothing, so
     * eviction alone never cancels an animator.
     */
    public LruCache<Integer, SpanAnimator> cache = new LruCache<Integer, SpanAnimator>(1024) {
        @Override
        public int sizeOf(Integer key, SpanAnimator value) {
            return 1;
        }

        @Override
        public void entryRemoved(boolean evicted, Integer key, SpanAnimator oldValue, SpanAnimator newValue) {
        }
    };

    public static class InstanceHolder{
        /**
         * Created when getInstance first loads the holder class; class initialization runs once,
         * so there is a single instance.
         */
        public static SpanAnimatorCache INSTANCE = new SpanAnimatorCache();
    }

    public static SpanAnimatorCache getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private SpanAnimatorCache(){
        
    }
    
    public void putAnimator(Integer key, SpanAnimator animator) {
         if (getAnimator(key) == null) {
             cache.put(key, animator);
         }
    }

    public void clear() {
        L.info("SpanAnimatorCache", "clear: " + cache.size());
        // Cancels from a snapshot copy, then evicts all entries.
        Map<Integer, SpanAnimator> map = cache.snapshot();
        if (map != null) {
            Collection<SpanAnimator> animators = MapUtils2.values(map);
            for(SpanAnimator animator: animators) {
                animator.cancel();
            }
        }
        cache.evictAll();
    }
    
    public SpanAnimator getAnimator(Integer dp) {
        return cache.get(dp);
    }

}
