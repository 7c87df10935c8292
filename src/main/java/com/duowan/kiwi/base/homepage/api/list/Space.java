/*
 * Four shared static instances mark different gaps; mShowLine is mutable, so changing it on one
 * shared instance affects every user.
 */
package com.duowan.kiwi.base.homepage.api.list;

import java.io.Serializable;

/**
 * 表示空余
 */
public class Space implements Serializable {

    public static final Space LIVE_PAIR_DIVIDER = new Space();

    public static final Space LIVE_LIST_TOP_DIVIDER = new Space();

    public static final Space LIVE_REC_GAME_BOTTOM_DIVIDER = new Space();

    public static final Space LIST_LOCATION_TIP = new Space();

    public boolean mShowLine = true;
}
