/*
 * Base cache manager whose lookup always returns null, so a subclass that doesn't override
 * getCache never finds a cached drawing.
 */
package com.duowan.kiwi.barrage.api.cache;

import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;

public abstract class AbsBarrageCacheMgr<CONTENT> implements IBarrageCacheMgr<CONTENT> {

    @Override
    public AbsDrawingCache<CONTENT> getCache(int itemId, Object data){
        return null;
    }
}
