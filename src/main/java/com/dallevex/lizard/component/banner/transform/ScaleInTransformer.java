package com.dallevex.lizard.component.banner.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 画廊效果：居中页原大，离中心一页的页缩到 scale，其间按偏移线性过渡。
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private final float mMinScale;
    private final int mOrientation;

    public ScaleInTransformer(float minScale, int orientation) {
        mMinScale = minScale;
        mOrientation = orientation;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        boolean horizontal = mOrientation == ViewPager2.ORIENTATION_HORIZONTAL;
        page.setPivotX(horizontal ? (position < 0 ? page.getWidth() : 0) : page.getWidth() / 2f);
        page.setPivotY(horizontal ? page.getHeight() / 2f : (position < 0 ? page.getHeight() : 0));
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - mMinScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
