/*
 * Caches drawn barrages separately for each direction, keyed by a hash of the content, color index
 * and size type. Direction codes 0, 2 and 1 each get their own SparseArray of weak references, and
 * every other value shares a fourth. addCache, getCache and clearCacheByDirection must therefore
 * get the same direction code that stored an entry. An entry can disappear when the garbage
 * collector clears its referent. A full array is emptied all at once, not trimmed entry by entry.
 */
package com.duowan.kiwi.gotv.impl.barrage;

import android.util.SparseArray;

import com.duowan.HUYA.OnTVBarrage;
import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.cache.AbsBarrageCacheMgr;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * <p>
 * 用于TV直播的弹幕缓存管理。这里使用内容+颜色+type来生成缓存的key。
 *
 */
public class TvBarrageCacheMgr extends AbsBarrageCacheMgr<ByteBuffer> {
    public static final String TAG = "TvBarrageCacheMgr";
    /**
     * The limit for each direction; once a direction reaches it, the next addCache clears that
     * direction.
     */
    public static final int CAPACITY = 10;
    public SparseArray<WeakReference<AbsDrawingCache<ByteBuffer>>> mCacheArray = new SparseArray<>(CAPACITY);

    public SparseArray<WeakReference<AbsDrawingCache<ByteBuffer>>> mCacheArrayRTL = new SparseArray<>(CAPACITY);

    public SparseArray<WeakReference<AbsDrawingCache<ByteBuffer>>> mCacheArrayTTB = new SparseArray<>(CAPACITY);

    public SparseArray<WeakReference<AbsDrawingCache<ByteBuffer>>> mCacheArrayBTT = new SparseArray<>(CAPACITY);

    /**
     * Starts from content.hashCode, shifts it left by iTVColor+1 and then by 1, and adds iTVType.
     * E.g. hash 5, color 2, type 1 gives 5<<3 = 40, then 80, then 81. Bits shifted past bit 31 are
     * lost. A null notice, barrage or content yields 0.
     */
    private int getKey(OnTVBarrageNotice onTVBarrageNotice) {
        int key = 0;
        if (onTVBarrageNotice != null && onTVBarrageNotice.tBarrage != null) {
            OnTVBarrage tvBarrage = onTVBarrageNotice.tBarrage;
            String content = tvBarrage.sContent;
            if (content != null) {
                key = content.hashCode();
                key = key << (tvBarrage.iTVColor + 1);
                key = key << 1;
                key += tvBarrage.iTVType;
            }
        }
        return key;
    }

    // 0: left to right, 2: right to left, 1: top to bottom, others: bottom to top
    private boolean isFull(int barrageType) {
        if (barrageType == 0) {
            return mCacheArray.size() == CAPACITY;
        } else if (barrageType == 2) {
            return mCacheArrayRTL.size() == CAPACITY;
        } else if (barrageType == 1) {
            return mCacheArrayTTB.size() == CAPACITY;
        } else {
            return mCacheArrayBTT.size() == CAPACITY;
        }
    }

    @Override
    public boolean addCache(int barrageType, Object object, AbsDrawingCache<ByteBuffer> drawableCache) {
        if (!(object instanceof OnTVBarrageNotice) || drawableCache == null) {
            return false;
        }

        // A full direction is wiped and the new entry is not stored. So the eleventh distinct
        // barrage empties the cache, and the one after starts filling it again.
        if (isFull(barrageType)) {
            clearCacheByDirection(barrageType);
            return false;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "addCache");
        }
        // Re-adding a key that is already present replaces its entry without growing the array.
        int key = getKey((OnTVBarrageNotice) object);

        // Weak references let the drawing caches be collected once nothing else holds them.
        WeakReference<AbsDrawingCache<ByteBuffer>> value = new WeakReference<AbsDrawingCache<ByteBuffer>>(drawableCache);

        if (barrageType == 0) {
            mCacheArray.put(key, value);
        } else if (barrageType == 2) {
            mCacheArrayRTL.put(key, value);
        } else if (barrageType == 1) {
            mCacheArrayTTB.put(key, value);
        } else {
            mCacheArrayBTT.put(key, value);
        }

        return true;
    }

    @Override
    public void clearCache() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "clear cache");
        }
        mCacheArray.clear();
        mCacheArrayBTT.clear();
        mCacheArrayRTL.clear();
        mCacheArrayTTB.clear();
    }

    public void clearCacheByDirection(int barrageType) {
        if (barrageType == 0) {
            mCacheArray.clear();
        } else if (barrageType == 2) {
            mCacheArrayRTL.clear();
        } else if (barrageType == 1) {
            mCacheArrayTTB.clear();
        } else {
            mCacheArrayBTT.clear();
        }

    }

    @Override
    public AbsDrawingCache<ByteBuffer> getCache(int barrageType, Object object) {
        AbsDrawingCache<ByteBuffer> target = null;
        if (object instanceof OnTVBarrageNotice) {
            int key = getKey((OnTVBarrageNotice) object);
            WeakReference<AbsDrawingCache<ByteBuffer>> value = null;
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "key = %s", key);
            }
            if (barrageType == 0) {
                value = mCacheArray.get(key);

            } else if (barrageType == 2) {
                value = mCacheArrayRTL.get(key);
            } else if (barrageType == 1) {
                value = mCacheArrayTTB.get(key);
            } else {
                value = mCacheArrayBTT.get(key);
            }

            // A found entry can still give null if its referent was collected, so callers must
            // treat null as a miss.
            if (value != null) {
                target = value.get();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "hit cache");
                }
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "get cache failed");
                }
            }
        }
        return target;
    }
}
