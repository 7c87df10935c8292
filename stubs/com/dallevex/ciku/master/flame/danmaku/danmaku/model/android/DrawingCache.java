/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.danmaku.model.android;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDrawingCache;

import app.core.TiledBitmapCanvas;

/** Drawing cache backed by a TiledBitmapCanvas. */
public class DrawingCache implements IDrawingCache<TiledBitmapCanvas> {

    public final TiledBitmapCanvas mHolder = new TiledBitmapCanvas();

    @Override
    public void build(int w, int h, int density, boolean checkSizeEquals, int bitsPerPixel) {
        mHolder.configure(w, h, density, checkSizeEquals, bitsPerPixel);
    }

    @Override
    public TiledBitmapCanvas get() {
        if (mHolder.bitmap == null) {
            return null;
        }
        return mHolder;
    }
}
