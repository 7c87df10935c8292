/*
 * Row of indicator dots with one selected, configured from XML attributes stored in DotData.
 * addDots creates one ImageView per index and tags it with its Integer index. setCurrentIndex and
 * setDotCount look dots up by that tag to swap backgrounds or to rebuild the row. mDotData is
 * created only in loadAttributes, and addDots reads it.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 圆点
 */
public class DotMark extends LinearLayout {
    public DotData mDotData;
    public int mDotCount;
    public int mCurrentIndex;

    public DotMark(Context context) {
        super(context);
        mDotCount = 0;
        mCurrentIndex = 0;
        mDotData = null;
        setup(context, null);
    }

    public DotMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotCount = 0;
        mCurrentIndex = 0;
        mDotData = null;
        setup(context, attrs);
    }

    public DotMark(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDotCount = 0;
        mCurrentIndex = 0;
        mDotData = null;
        setup(context, attrs);
    }

    public final void setup(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        loadAttributes(attrs);
    }

    public final void loadAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // Indices: 0 start index, 1 count, 2 height, 3 normal drawable, 4 selected drawable, 5
        // spacing, 6 width.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{2130969215, 2130969288, 2130969289, 2130969290,
                        2130969291, 2130969293, 2130969294});

        mDotData = new DotData();
        mDotCount = a.getInteger(1, 0);
        mCurrentIndex = a.getInteger(0, 0);

        // Missing drawables are stored as -1.
        mDotData.normalResId = a.getResourceId(3, -1);
        mDotData.selectedResId = a.getResourceId(4, -1);

        mDotData.width = a.getDimensionPixelSize(6, 0);
        mDotData.height = a.getDimensionPixelSize(2, 0);
        mDotData.margin = a.getDimensionPixelSize(5, 0);
        // Dots are built from XML only when the start index is below the count; otherwise the
        // view stays empty until setDotCount is called.
        if (mCurrentIndex < mDotCount) {
            addDots();
        }
        a.recycle();

    }

    /**
     * Every dot after the first gets the spacing on its leading side, following the orientation:
     * three 10px dots with 5px spacing span 40px horizontally. Autoboxed Integer tags match
     * findViewWithTag through equals.
     */
    public final void addDots() {
        for (int i = 0; i < mDotCount; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(mDotData.width, mDotData.height);
            if (i != 0) {
                if (getOrientation() == HORIZONTAL) {
                    params.setMargins(mDotData.margin, 0, 0, 0);
                } else {
                    params.setMargins(0, mDotData.margin, 0, 0);
                }
            }
            dot.setLayoutParams(params);
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            dot.setBackgroundResource(
                    mCurrentIndex == i ? mDotData.selectedResId : mDotData.normalResId);
            dot.setTag(i);
            addView(dot);
        }
    }

    /**
     * 获取现在被选中的圆点
     */
    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * 设置现在被选中的圆点
     */
    public void setCurrentIndex(int currentIndex) {
        // Does nothing for the already selected index or for any index at or above mDotCount.
        if (currentIndex != mCurrentIndex && mDotCount > currentIndex) {
            // The old dot is reset to the normal drawable before the new dot is marked.
            View oldView = findViewWithTag(mCurrentIndex);
            if (oldView != null) {
                oldView.setBackgroundResource(mDotData.normalResId);
            }

            View newView = findViewWithTag(currentIndex);
            if (newView != null) {
                newView.setBackgroundResource(mDotData.selectedResId);
            }

            mCurrentIndex = currentIndex;
        }
    }

    /**
     * 设置圆点的数量
     */
    public void setDotCount(int dotCount) {
        // Negative or unchanged counts are ignored; existing dots are removed by tag before the
        // row is rebuilt.
        if (dotCount >= 0 && dotCount != mDotCount) {
            for (int i = 0; i < mDotCount; i++) {
                View item = findViewWithTag(i);
                removeView(item);
            }

            mDotCount = dotCount;
            // Clamps the selection: with 5 dots at index 4, a new count of 3 moves it to index 2,
            // and a count of 0 gives -1, which selects no dot.
            if (mCurrentIndex + 1 > mDotCount) {
                mCurrentIndex = mDotCount - 1;
            }
            addDots();
        }
    }

    /**
     * Defaults are -1 for drawables and 0 for sizes and spacing; loadAttributes overwrites them
     * all.
     */
    public class DotData {
        public int normalResId;
        public int selectedResId;
        public int width;
        public int height;
        public int margin;

        public DotData() {
            normalResId = -1;
            selectedResId = -1;
            width = 0;
            height = 0;
            margin = 0;
        }
    }
}
