/*
 * Stand-in for the maker's danmaku engine (a fork of DanmakuFlameMaster under
 * com.dallevex.ciku.master.flame.danmaku, whose model classes live in app.core; not served by the
 * registry): only the members the app calls.
 */
package com.dallevex.ciku.master.flame.danmaku.danmaku.model;

import java.util.Comparator;

import app.core.DanmakuItem;
import app.core.DanmakuUtils;

/**
 * A collection of danmaku. The short names are the fork's: d add, e remove, a contains,
 * f a new collection of the items between two times, c the shared sub-collection, b the lock.
 */
public interface IDanmakus {

    boolean d(DanmakuItem item);

    boolean e(DanmakuItem item);

    boolean a(DanmakuItem item);

    IDanmakus f(long startTime, long endTime);

    IDanmakus c(long startTime, long endTime);

    boolean isEmpty();

    DanmakuItem last();

    DanmakuItem first();

    void forEach(Consumer<? super DanmakuItem, ?> consumer);

    void forEachSync(Consumer<? super DanmakuItem, ?> consumer);

    void clear();

    Object b();

    int size();

    /** Visits items; accept answers 0 go on, 1 stop, 2 remove and go on, 3 remove and stop. */
    abstract class Consumer<Progress, Result> {

        public static final int ACTION_CONTINUE = 0;
        public static final int ACTION_BREAK = 1;
        public static final int ACTION_REMOVE = 2;
        public static final int ACTION_REMOVE_AND_BREAK = 3;

        public abstract int accept(Progress t);

        public void before() {
        }

        public void after() {
        }

        public Result result() {
            return null;
        }
    }

    /** Orders items; with duplicate merging on, items of the same text count as one. */
    abstract class BaseComparator implements Comparator<DanmakuItem> {

        public boolean mDuplicateMergingEnable;

        public BaseComparator(boolean duplicateMergingEnabled) {
            setDuplicateMergingEnabled(duplicateMergingEnabled);
        }

        public void setDuplicateMergingEnabled(boolean enable) {
            mDuplicateMergingEnable = enable;
        }
    }

    /** By time. */
    class a extends BaseComparator {

        public a(boolean duplicateMergingEnabled) {
            super(duplicateMergingEnabled);
        }

        @Override
        public int compare(DanmakuItem obj1, DanmakuItem obj2) {
            if (mDuplicateMergingEnable && DanmakuUtils.isSameText(obj1, obj2)) {
                return 0;
            }
            return DanmakuUtils.compareDanmaku(obj1, obj2);
        }
    }

    /** By top, upwards. */
    class b extends BaseComparator {

        public b(boolean duplicateMergingEnabled) {
            super(duplicateMergingEnabled);
        }

        @Override
        public int compare(DanmakuItem obj1, DanmakuItem obj2) {
            if (mDuplicateMergingEnable && DanmakuUtils.isSameText(obj1, obj2)) {
                return 0;
            }
            return Float.compare(obj1.getTop(), obj2.getTop());
        }
    }

    /** By top, downwards. */
    class c extends BaseComparator {

        public c(boolean duplicateMergingEnabled) {
            super(duplicateMergingEnabled);
        }

        @Override
        public int compare(DanmakuItem obj1, DanmakuItem obj2) {
            if (mDuplicateMergingEnable && DanmakuUtils.isSameText(obj1, obj2)) {
                return 0;
            }
            return Float.compare(obj2.getTop(), obj1.getTop());
        }
    }
}
