package com.duowan.liveroom.common;

import android.view.View;

import com.dallevex.banner.transformer.BasePageTransformer;

/**
 * @Description 轮播缩放样式+透明度渐变
 */
public class ScalePageTransformer extends BasePageTransformer {

    public float scale = 0.75f;

    public ScalePageTransformer() {
    }

    public ScalePageTransformer(float scale) {
        this.scale = scale;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // position is the page offset from the centre: 0 is centred, -1 is one page left and 1 is
        // one page right. Pages outside [-1, 1] are simply hidden by alpha.
        if (position < -1.0f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0.0f);

        } else if (position <= 0) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1.0f + position);
            // The horizontal translation cancels the normal page slide, so pages stack in place
            // and fade rather than move.
            view.setTranslationX(pageWidth * -position);
            // The scale grows linearly from scale at |position| = 1 to 1 at the centre; with 0.75
            // and position -0.5 it is 0.875.
            float scaleFactor = scale + (1.0f - scale) * (1.0f - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1.0f - position);
            view.setTranslationX(pageWidth * -position);
            // Scale the page down (between scale and 1)
            float scaleFactor = scale + (1.0f - scale) * (1.0f - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // A page exactly one step to the right is made invisible after the alpha update, and
            // it becomes visible again on the next call inside [-1, 1).
            if (position == 1.0f) {
                view.setVisibility(View.INVISIBLE);
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0.0f);
        }
    }
}
