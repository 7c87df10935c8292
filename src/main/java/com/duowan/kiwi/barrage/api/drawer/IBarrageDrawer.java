/*
 * Contract for turning a channel and a data object into a drawing cache.
 */
package com.duowan.kiwi.barrage.api.drawer;

import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;

public interface IBarrageDrawer<CONTENT> {

    AbsDrawingCache<CONTENT> createDrawingCache(int channel, Object data);
}
