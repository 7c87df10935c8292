/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.danmaku.parser;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDanmakus;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDisplayer;

/** Gives a view its first danmaku; the view hands it its displayer when it prepares. */
public abstract class BaseDanmakuParser {

    public IDisplayer mDisp;

    public abstract IDanmakus parse();

    public BaseDanmakuParser setDisplayer(IDisplayer disp) {
        mDisp = disp;
        return this;
    }

    public IDisplayer getDisplayer() {
        return mDisp;
    }
}
