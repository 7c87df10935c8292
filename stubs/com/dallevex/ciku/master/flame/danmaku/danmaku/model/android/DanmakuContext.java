/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.danmaku.model.android;

import com.dallevex.ciku.master.flame.danmaku.danmaku.parser.DanmakuFactory;

import java.util.HashMap;
import java.util.Map;

import app.core.DanmakuCacheStuffer;
import app.core.DanmakuContext2;

/** Settings of one danmaku view, set in chains; the factory makes items for it. */
public class DanmakuContext {

    public final DanmakuContext2 mGlobalFlagValues = new DanmakuContext2();

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(mGlobalFlagValues);

    public int shadowType;
    public float[] shadowValues;
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1.0f;
    public float scaleTextSize = 1.0f;
    public DanmakuCacheStuffer mCacheStuffer;
    public Object mCacheStufferAdapter;
    public Map<Integer, Integer> mMaximumLinesPairs = new HashMap<>();
    public Map<Integer, Boolean> mOverlappingEnablePairs = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        shadowType = style;
        shadowValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        if (duplicateMergingEnabled != enable) {
            duplicateMergingEnabled = enable;
            mGlobalFlagValues.incrementThird();
        }
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float p) {
        if (scrollSpeedFactor != p) {
            scrollSpeedFactor = p;
            mDanmakuFactory.updateDurationFactor(p);
            mGlobalFlagValues.incrementAll();
        }
        return this;
    }

    public DanmakuContext setScaleTextSize(float p) {
        if (scaleTextSize != p) {
            scaleTextSize = p;
            mGlobalFlagValues.incrementFirst();
        }
        return this;
    }

    public DanmakuContext setCacheStuffer(DanmakuCacheStuffer cacheStuffer, Object cacheStufferAdapter) {
        mCacheStuffer = cacheStuffer;
        mCacheStufferAdapter = cacheStufferAdapter;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        mMaximumLinesPairs = pairs;
        mGlobalFlagValues.incrementThird();
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        mOverlappingEnablePairs = pairs;
        mGlobalFlagValues.incrementThird();
        return this;
    }
}
