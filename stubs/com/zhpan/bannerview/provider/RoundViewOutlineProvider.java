// Stand-in for BannerViewPager's RoundViewOutlineProvider (com.zhpan.bannerview 3.x, which no registry here serves):
// a rounded-rectangle outline of the given radius, for clipping a view's corners.
package com.zhpan.bannerview.provider;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundViewOutlineProvider extends ViewOutlineProvider {

    private final float mRadius;

    public RoundViewOutlineProvider(float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }
}
