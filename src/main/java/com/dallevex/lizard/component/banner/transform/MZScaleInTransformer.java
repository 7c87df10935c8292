package com.dallevex.lizard.component.banner.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 魅族式画廊：两侧页缩到 scale 并向中间靠拢，居中页原大。
 */
public class MZScaleInTransformer implements ViewPager2.PageTransformer {
    private final float mMinScale;

    public MZScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - mMinScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // 缩小后留下的空隙由两侧页向中心平移补上
        float gap = page.getWidth() * (1f - scale) / 2f;
        page.setTranslationX(position < 0 ? gap : -gap);
    }
}
