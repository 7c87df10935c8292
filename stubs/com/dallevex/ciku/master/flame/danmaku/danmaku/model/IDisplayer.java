/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.danmaku.model;

import app.core.DanmakuItem;

/** The surface danmaku are measured and drawn on. */
public interface IDisplayer {

    int draw(DanmakuItem danmaku);

    void measure(DanmakuItem danmaku, boolean fromWorkerThread);

    void prepare(DanmakuItem danmaku, boolean fromWorkerThread);

    int getWidth();

    int getHeight();

    float getDensity();

    int getDensityDpi();

    boolean isHardwareAccelerated();

    int getMaximumCacheWidth();

    int getMaximumCacheHeight();
}
