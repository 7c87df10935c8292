/*
 * A FrameLayout that hosts one banner page and sizes and places its children from sizes recorded
 * by MeasureAndLayoutUtils, not from standard Android measuring. onMeasure takes whatever size the
 * parent offers and then measures the whole subtree. onLayout places each child at the container's
 * origin with its recorded size and recursively lays out deeper children.
 */
package com.dallevex.lizard.component.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.lizard.utils.LZSize;
import com.dallevex.lizard.utils.MeasureAndLayoutUtils;

public class BannerItemContainer extends FrameLayout {
    public BannerItemContainer(@NonNull Context context) {
        super(context);
    }

    public BannerItemContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerItemContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean defaultLayout, int l, int t, int r, int b) {
        // 按子View记录的尺寸布局，并递归布局子View的children。
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LZSize size = MeasureAndLayoutUtils.getSize(child);
            // A child with no recorded size is not laid out at all during this pass.
            if (null != size) {
                child.layout(0, 0, (int) size.mWidth, (int) size.mHeight);
                if (child instanceof ViewGroup) {
                    MeasureAndLayoutUtils.layoutChildrenTraversals((ViewGroup) child);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes in the specs are used whatever their mode, so this container always fills the
        // space it is offered.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        MeasureAndLayoutUtils.measureChildrenTraversals(this, widthMeasureSpec, heightMeasureSpec);
    }
}
