/*
 * Arranges children left to right and wraps to a new line when the next child would pass the width
 * inside the padding. Columns are separated by mPadH and lines by mPadV. onMeasure measures each
 * child, sums the line heights and stops at the line limit; on the last allowed line, an
 * overflowing child is remeasured to either the leftover width or zero. onLayout repeats the same
 * wrapping walk over the measured sizes, so both passes must keep identical fit tests and line
 * counting.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局 &nbsp;
 * 可设置: 行间距/列间距, 最大行数, 最后一项超出时显示省略号, 仅左对齐, 未处理child的margin
 */
@SuppressWarnings("unused")
public class FlowLayout extends ViewGroup {

    public static final int ELLIPSIZE_NONE = 0;
    public static final int ELLIPSIZE_END = 3;
    public static final int PAD_H = 20;
    public static final int PAD_V = 20;

    /**
     * -1 means no limit, since decrementing it never yields 0. A value of 2 lets the first wrap
     * continue (2 to 1) and stops at the second (1 to 0).
     */
    public int mMaxLine = -1;      // 最大行数
    public int mPadH;              // 列间距
    public int mPadV;              // 行间距
    public int mEllipsize = ELLIPSIZE_END; // 最后一项超出时是否显示省略号, 0: 不显示

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor skips this block, leaving both gaps at 0 rather than PAD_H
        // and PAD_V.
        if(attrs != null) {
            // 额外属性
            final TypedArray a = context.obtainStyledAttributes(attrs,  new int[]{
                    android.R.attr.ellipsize,   //0 省略号显示方式
                    android.R.attr.maxLines,    //1 最大行数
                    R.attr.paddingH,            //2 水平padding
                    R.attr.paddingV,            //3 垂直padding
                    R.attr.gravity,             //4 对齐
                    R.attr.isMultiLine,         //5 是否多行
            });

            try {
                mPadH = a.getDimensionPixelOffset(2, PAD_H);
                mPadV = a.getDimensionPixelOffset(3, PAD_V);
                mMaxLine = a.getInt(1, mMaxLine);
                mEllipsize = a.getInt(0, mEllipsize);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int maxWidth = right - left - getPaddingRight() - getPaddingLeft();
        int childRight = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeightTotal = 0;
        int lineHight = 0;
        int maxLine = mMaxLine;

        for (int i = 0; i < getChildCount(); i++) {
            // 上一行的高度
            if (lineHight == 0) {
                // A new line starts with the height handed over through lineHeightTotal, which is
                // the height plus gap of the child that caused the wrap.
                lineHight = lineHeightTotal;
                lineHeightTotal = 0;
            }

            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }

            int _width = child.getMeasuredWidth();
            int _height = child.getMeasuredHeight();

            int _lineHeight = child.getMeasuredHeight() + mPadV;

            // The check subtracts the left padding, matching onMeasure, which compares against
            // the width minus padding.
            if (childRight - getPaddingLeft() + _width > maxWidth) {
                if (--maxLine == 0) {
                    break;
                }
                childRight = getPaddingLeft();
                // Covers a wrap before any child set the line height, such as a first child wider
                // than the row, which then moves down by its own height.
                if (lineHight == 0) {
                    lineHight = _lineHeight;
                }
                // Example with mPadV 10: a line with children 30 and 40 tall has lineHight 50, so
                // the next line starts 50 px lower, seeded with 30 if the wrapping child is 20
                // tall.
                childTop += lineHight;
                lineHeightTotal = _lineHeight;
                lineHight = 0;
            } else {
                lineHight = Math.max(lineHight, child.getMeasuredHeight() + mPadV);
            }

            // 注意childRight, childTop互换位置时图像错乱
            child.layout(childRight, childTop, childRight + _width, _height + childTop);
            childRight += _width + mPadH;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        // padding包括计算子控件尺寸, layout时计算padding
        int _padding_h = getPaddingLeft() + getPaddingRight();
        int _padding_v = getPaddingTop() + getPaddingBottom();

        int size = MeasureSpec.getSize(widthMeasureSpec);
        int sizeWithPadding = size - _padding_h;

        int width = 0;
        int lineHigh = 0;
        int tatolHigh = 0;
        int maxLine = mMaxLine;

        // 检测子控件
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }

            LayoutParams lp = child.getLayoutParams();

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, _padding_h, lp.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, _padding_v, lp.height);

            child.measure(childWidthSpec, childHeightSpec);

            int _width = child.getMeasuredWidth();
            int _height = child.getMeasuredHeight();

            // width includes a trailing mPadH after each child, the same running value that
            // onLayout keeps in childRight.
            if (width + _width > sizeWithPadding) {
                // 即将超过行数限制
                if (--maxLine == 0) {
                    if (mEllipsize == ELLIPSIZE_END) {
                        lineHigh = Math.max(lineHigh, _height);
                        // The child is given exactly the space left on the last line. onLayout's
                        // fit test then places it there when the laid-out width equals the spec
                        // size.
                        childWidthSpec = MeasureSpec.makeMeasureSpec(sizeWithPadding - width, MeasureSpec.EXACTLY);
                        child.measure(childWidthSpec, childHeightSpec);
                    } else {
                        // Any other ellipsize value collapses the overflowing child to 0×0, so it
                        // takes no space.
                        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
                    }
                    break;
                }
                width = 0;
                tatolHigh += lineHigh + mPadV;
                lineHigh = _height;
            } else {
                lineHigh = Math.max(lineHigh, _height);
            }

            width += _width + mPadH;
        }

        tatolHigh += lineHigh;
        // An unchanged counter means no wrap happened. The row's own width is then used after
        // removing the last trailing gap and adding padding: children 50 and 60 wide with gap 20
        // and padding 10 on each side give 150 - 20 + 20 = 150. After a wrap, the full spec size
        // is used instead.
        if (maxLine == mMaxLine) {
            width += _padding_h - mPadH;
        } else {
            width = size;
        }

        final int measuredWidth = ViewGroup.resolveSize(Math.max(getMinimumWidth(), width), widthMeasureSpec);
        final int measuredHeight = ViewGroup.resolveSize(Math.max(getMinimumHeight(), tatolHigh + _padding_v), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 设置行间距
     */
    public void setDividerSizeVertical(int px) {
        mPadV = px;
    }

    /**
     * 设置列间距
     */
    public void setDividerSizeHorizontal(int px) {
        mPadH = px;
    }

}
