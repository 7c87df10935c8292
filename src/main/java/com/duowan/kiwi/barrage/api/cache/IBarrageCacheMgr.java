/*
 * Contract for adding, looking up and clearing drawing caches, each looked up by an item id
 * together with a data object.
 */
package com.duowan.kiwi.barrage.api.cache;

import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;

public interface IBarrageCacheMgr<CONTENT> {

    boolean addCache(int itemId, Object data, AbsDrawingCache<CONTENT> cache);

    AbsDrawingCache<CONTENT> getCache(int itemId, Object data);

    void clearCache();
}
