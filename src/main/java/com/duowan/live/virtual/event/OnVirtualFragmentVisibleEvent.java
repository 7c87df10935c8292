/*
 * Visibility event with a final show flag; the one-argument constructor leaves mIsLand at its
 * default of false.
 */
package com.duowan.live.virtual.event;

/**
 * 虚拟页面显隐事件
 */

public class OnVirtualFragmentVisibleEvent {

    public final boolean mShow;
    public boolean mIsLand;          //是否横屏

    public OnVirtualFragmentVisibleEvent(boolean show) {
        mShow = show;
    }

    public OnVirtualFragmentVisibleEvent(boolean show, boolean isLand) {
        mIsLand = isLand;
        mShow = show;
    }
}
