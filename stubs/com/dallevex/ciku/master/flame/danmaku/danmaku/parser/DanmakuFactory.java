/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.danmaku.parser;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.Duration;

import app.core.DanmakuContext2;
import app.core.DanmakuItem;
import app.core.RightToLeftDanmaku;

/** Makes danmaku of a type for one context; they share the context's scroll duration and flags. */
public class DanmakuFactory {

    /** Time a scrolling danmaku takes to cross the screen at speed factor 1. */
    public static final long COMMON_DANMAKU_DURATION = 3800;

    public final Duration mScrollDuration = new Duration(COMMON_DANMAKU_DURATION);

    public final DanmakuContext2 mFlags;

    public DanmakuFactory(DanmakuContext2 flags) {
        mFlags = flags;
    }

    public void updateDurationFactor(float factor) {
        mScrollDuration.setFactor(factor);
    }

    /** Type 1 is right to left scrolling, the only type made here; others answer null. */
    public DanmakuItem createDanmaku(int type) {
        DanmakuItem instance = null;
        if (type == 1) {
            instance = new RightToLeftDanmaku(mScrollDuration);
        }
        if (instance != null) {
            instance.context = mFlags;
        }
        return instance;
    }
}
