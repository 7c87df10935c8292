/*
 * Shows a horizontal row of ImageView dots that share one drawable, for use as a position
 * indicator. setCount removes the old dots and builds mCount new ones. dotSelect clears the
 * selected state on every child and then sets it on one, so a state-aware drawable can mark that
 * dot. The attribute-reading constructors set the drawable, per-dot height and weight, and the
 * gap; the one-argument constructor reads none, so the drawable id stays 0.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Widget for displaying a series of "dots".
 */
public class DotsView extends LinearLayout {


    public float mSize;
    public float mSpace;
    public float mDotWeight;
    public int mDotHeight;
    public int mCount = 0;
    public int mBackground = 0;

    public DotsView(Context context) {
        super(context);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttrs(context, attrs);
    }

    public final ImageView createDot() {
        ImageView dot = new ImageView(getContext());
        dot.setImageResource(mBackground);
        // Custom params are used only when a weight or height is set: weight 1 with height 0 gives
        // MATCH_PARENT by WRAP_CONTENT with weight 1. Otherwise addView supplies default params.
        if (mDotWeight != 0F || mDotHeight != 0) {
            LayoutParams lp = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , mDotHeight == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : mDotHeight, mDotWeight);
            dot.setLayoutParams(lp);
        }
        // The gap is right padding inside each dot, so the last dot carries it too.
        dot.setPadding(0, 0, (int)mSpace, 0);
        return dot;
    }

    public final void readAttrs(Context context, AttributeSet attrs) {
        // 0: dot drawable, 1: dot height, 2: size, 3: space, 4: dot weight
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{2130969295, 2130969297, 2130969300, 2130969301, 2130969303});
        mSize = ta.getDimensionPixelSize(2, 0);
        mSpace = ta.getDimensionPixelSize(3, 0);
        mBackground = ta.getResourceId(0, R.drawable.dot);
        mDotWeight = ta.getFloat(4, 0F);
        mDotHeight = ta.getDimensionPixelSize(1, 0);
        ta.recycle();
    }

    public final void populate() {
        setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mCount; i++) {
            ImageView dot = createDot();
            addView(dot);
        }
        invalidate();
    }

    public final void clearDots() {
        removeAllViews();
    }

    public void dotSelect(int poistion) {
        // After setCount, mCount equals the child count, so this bound keeps getChildAt within the
        // children.
        if (poistion < 0 || poistion >= mCount) {
            return;
        }
        deselectAll();
        getChildAt(poistion).setSelected(true);
        getChildAt(poistion).invalidate();
        getChildAt(poistion).requestLayout();
    }

    public final void deselectAll() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
            getChildAt(i).invalidate();
            getChildAt(i).requestLayout();
        }
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        if (mCount != 0) {
            clearDots();
        }
        // Negative counts become 0, which leaves the row empty.
        mCount = count<=0 ? 0 : count;
        populate();
    }
}
