/*
 * Abstract store that keys barrage drawing caches by an int code. Subclasses decide how items are
 * stored, looked up and removed, and the BitmapManager passed at construction stays available to
 * them.
 */
package com.duowan.kiwi.barrage.newcache;

import app.core.BitmapManager;

/**
 * Manages {@link AbsDrawingCache} items by code.
 * @param <CONTENT> 弹幕内容
 *
 */
public abstract class AbsDrawingCacheManager<CONTENT> {

    public final BitmapManager mBitmapManager;

    public AbsDrawingCacheManager(final BitmapManager bitmapManager){
        mBitmapManager = bitmapManager;
    }

    public abstract AbsDrawingCache<CONTENT> getCache(final int code);

    public abstract void add2Cache(final int code, final AbsDrawingCache<CONTENT> item);

    public abstract void removeCache(final int code);
}
