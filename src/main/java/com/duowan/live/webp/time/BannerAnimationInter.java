/*
 * Holds shared banner flags and view; each subclass defines how to match another banner.
 */
package com.duowan.live.webp.time;

import android.view.View;

public abstract class BannerAnimationInter {
    public boolean mIsLow = true;
    public boolean mIsShowing = false;
    public View mLayout = null;

    public abstract boolean equals(BannerAnimationInter obj);
}
