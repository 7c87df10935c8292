package com.duowan.live.common.widget.flowtag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.core.DensityUtil;

/**
 * Lays its tag views out as a grid of colNum equal columns, row after row, with horizonSpace dp
 * between columns and verticalSpace dp between rows. Gone children take no cell.
 */
public class GridTagLayout extends ViewGroup {
    public int mColNum = 1;
    public int mHorizonSpace;
    public int mVerticalSpace;

    public GridTagLayout(Context context) {
        super(context);
    }

    public GridTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColNum(int colNum) {
        mColNum = Math.max(1, colNum);
        requestLayout();
    }

    public void setHorizonSpace(int dp) {
        mHorizonSpace = DensityUtil.dp2px(dp);
        requestLayout();
    }

    public void setVerticalSpace(int dp) {
        mVerticalSpace = DensityUtil.dp2px(dp);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int content = width - getPaddingLeft() - getPaddingRight();
        int cellWidth = Math.max(0, (content - mHorizonSpace * (mColNum - 1)) / mColNum);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            index++;
            if (index % mColNum == 0) {
                height += rowHeight + mVerticalSpace;
                rowHeight = 0;
            }
        }
        if (index % mColNum != 0) {
            height += rowHeight;
        } else if (index > 0) {
            height -= mVerticalSpace;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int content = r - l - getPaddingLeft() - getPaddingRight();
        int cellWidth = Math.max(0, (content - mHorizonSpace * (mColNum - 1)) / mColNum);
        int top = getPaddingTop();
        int rowHeight = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int col = index % mColNum;
            int left = getPaddingLeft() + col * (cellWidth + mHorizonSpace);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            index++;
            if (index % mColNum == 0) {
                top += rowHeight + mVerticalSpace;
                rowHeight = 0;
            }
        }
    }
}
