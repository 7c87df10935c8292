/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.danmaku.model;

import android.graphics.Canvas;

import app.core.DanmakuItem;

/** A displayer that can draw one danmaku onto a canvas at the given place. */
public abstract class AbsDisplayer implements IDisplayer {

    public abstract void drawDanmaku(DanmakuItem danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread);
}
