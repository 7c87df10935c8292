/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.danmaku.model;

/** A bitmap cache a danmaku is drawn into once and then blitted from. */
public interface IDrawingCache<T> {

    void build(int w, int h, int density, boolean checkSizeEquals, int bitsPerPixel);

    T get();
}
