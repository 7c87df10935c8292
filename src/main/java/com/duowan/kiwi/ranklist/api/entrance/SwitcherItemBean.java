/*
 * Holds one marquee item: its text, optional left and right icon resource ids, an optional left
 * icon URL and a payload of any type. The constructors fill subsets of these fields, and reset and
 * isEmpty share the same defaults.
 */
package com.duowan.kiwi.ranklist.api.entrance;

/**
 * the switcher's item bean
 */

public class SwitcherItemBean<T> {

    /**
     * 0 is not a valid Android resource id, so it marks "no icon"; MarqueeViewSwitcher checks both
     * ids against 0.
     */
    public static final int INVALID_RES_ID = 0;
    public String mText = null;
    public int mDrawableLeftId = INVALID_RES_ID;
    public int mDrawableRightId = INVALID_RES_ID;
    public T mExtraInfo;
    public String mLeftIconUrl = null;

    public SwitcherItemBean() {
    }

    public SwitcherItemBean(String text, T extraInfo) {
        mText = text;
        mExtraInfo = extraInfo;
    }

    public SwitcherItemBean(String text, int drawableLeftId, int drawableRightId) {
        mText = text;
        mDrawableLeftId = drawableLeftId;
        mDrawableRightId = drawableRightId;
    }

    public T getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(T extraInfo) {
        mExtraInfo = extraInfo;
    }

    public void reset() {
        mText = null;
        mDrawableLeftId = INVALID_RES_ID;
        mDrawableRightId = INVALID_RES_ID;
        mExtraInfo = null;
        mLeftIconUrl = null;
    }

    public String getLeftIconUrl() {
        return mLeftIconUrl;
    }

    public void setLeftIconUrl(String leftIconUrl) {
        mLeftIconUrl = leftIconUrl;
    }

    /**
     * True only when every field, the payload included, is still at its default; an item holding
     * only a payload is not empty.
     */
    public boolean isEmpty() {
        if(mText == null && mDrawableLeftId== INVALID_RES_ID
                && mDrawableRightId == INVALID_RES_ID
                && mLeftIconUrl == null
                && mExtraInfo == null) {
            return true;
        }
        return false;
    }
}
