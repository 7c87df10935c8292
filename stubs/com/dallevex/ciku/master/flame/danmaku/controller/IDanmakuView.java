/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.controller;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.android.DanmakuContext;
import com.dallevex.ciku.master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import app.core.DanmakuItem;

/** A view that shows danmaku. */
public interface IDanmakuView {

    void setVisibility(int visibility);

    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void enableDanmakuDrawingCache(boolean enable);

    boolean isPrepared();

    boolean isPaused();

    void start();

    void pause();

    void resume();

    void release();

    long getCurrentTime();

    void addDanmaku(DanmakuItem item);

    void invalidateDanmaku(DanmakuItem item, boolean remeasure);
}
