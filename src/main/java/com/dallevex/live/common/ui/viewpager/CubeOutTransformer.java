/*
 * Cube-out page effect: each page turns 90 degrees per unit of position around the edge it shares
 * with its neighbour. It keeps the pager's slide horizontally and turns about the X axis in
 * vertical mode.
 */
package com.dallevex.live.common.ui.viewpager;

import android.view.View;

/** 旋转立方体 */
public class CubeOutTransformer extends BaseTransformer {

    @Override
    public boolean shouldSkipTranslationX() {
        return true;
    }

    @Override
    public void transformContent(View page, float position) {
        // The vertical branch rotates about the X axis; the base class still applies its vertical
        // translation.
        if (vertical) {
            // 上下最多旋转到 90度角
            page.setCameraDistance(20 * page.getHeight());
            // x 轴旋转
            page.setPivotY(position < 0f ? 0f : page.getHeight());
            page.setPivotX(page.getWidth() * .5f);
            page.setRotationX(90f * position);

        } else {
            page.setCameraDistance(10 * page.getWidth());
            // A left-moving page (position below zero) turns about its right edge; for example,
            // position -0.5 gives -45 degrees.
            page.setPivotX(position < 0f ? page.getWidth() : 0f);
            page.setPivotY(page.getHeight() * .5f);
            // 90 单位是角度
            page.setRotationY(90f * position);
        }
    }
}
