/*
 * Keeps the last child at its natural width by measuring it first and giving the row only the
 * width left over. With fewer than two children it measures like a plain LinearLayout.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class NickNameWithTagLinearLayout extends LinearLayout {

    public NickNameWithTagLinearLayout(Context context) {
        super(context);
    }

    public NickNameWithTagLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NickNameWithTagLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NickNameWithTagLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (getChildCount() >= 2) {
            View imageView = getChildAt(getChildCount() - 1);
            // Measured with no width limit, so its measured width is its natural size.
            imageView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            // Fixing the width keeps that natural size when LinearLayout measures the child again.
            layoutParams.width = imageView.getMeasuredWidth();
            // Example: a 300 px spec with a 40 px last child and margins 4 and 0 leaves 256 px,
            // with the original mode kept.
            int newWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - imageView.getMeasuredWidth() - layoutParams.leftMargin - layoutParams.rightMargin, MeasureSpec.getMode(widthMeasureSpec));
            super.onMeasure(newWidthSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
