/*
 * An empty view that tells one optional listener about every layout pass. The view draws nothing
 * of its own; its only added behaviour is the callback fired from onLayout once super.onLayout has
 * run.
 */
package com.duowan.kiwi.matchcommunity.impl.view.slider;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class SpaceView extends View {

    public SpaceView(Context context) {
        this(context, null);
    }

    public SpaceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Fires on every layout pass, not only on changes; the changed flag lets the listener
        // ignore passes where the bounds stayed the same.
        if (mOnSpaceViewLayoutChangedListener != null) {
            mOnSpaceViewLayoutChangedListener.onLayoutChanged(changed);
        }
    }


    public void setOnSpaceViewLayoutChangedListener(OnSpaceViewLayoutChangedListener onSpaceViewLayoutChangedListener) {
        mOnSpaceViewLayoutChangedListener = onSpaceViewLayoutChangedListener;
    }

    private OnSpaceViewLayoutChangedListener mOnSpaceViewLayoutChangedListener;

    public interface OnSpaceViewLayoutChangedListener {
        void onLayoutChanged(boolean changed);
    }
}
