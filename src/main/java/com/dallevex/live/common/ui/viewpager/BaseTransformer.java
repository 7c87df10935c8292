/*
 * Base for ViewPager page transforms: transformPage first resets rotation, scale and pivot left on
 * a recycled page, sets its translation and alpha, then runs the subclass hook transformContent
 * and finally the optional applyExtraTransform hook. Subclasses tune the first step through
 * shouldFadeAlpha and shouldSkipTranslationX.
 */
package com.dallevex.live.common.ui.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 页面切换动画的基类
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    /** 是否为上下方向切换 */
    public boolean vertical = false;

    /**
     * 依次执行基础变换、子类变换和额外变换
     */
    @Override
    public void transformPage(View page, float position) {
        // The reset must run first so that values set by transformContent are not overwritten
        // afterwards.
        applyBaseTransform(page, position);
        transformContent(page, position);
        applyExtraTransform(page, position);
    }

    /**
     * 子类复写这个函数来实现自定义的Transform
     *
     * @param page 当前的 page
     * @param px   页面相对当前位置的偏移
     */
    public abstract void transformContent(View page, float px);

    /** 基础点：修复 View 复用时 Transformer 通用变换设置。 */
    public void applyBaseTransform(View page, float position) {
        final float w = page.getWidth();
        final float h = page.getHeight();

        // 重置上一次 View Transform
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotY(0f);
        page.setPivotX(0f);

        // 上下运动
        if (vertical) {
            // With position 1 and an 800px-high page, the page moves up 800px and left by its own
            // width, which cancels the pager's horizontal slide.
            page.setTranslationY(-position * h);
            page.setTranslationX(-w * position);
        } else {
            page.setTranslationY(0f);
            // Translating by -w * position cancels the pager's own slide, so pages stay stacked in
            // place; for example, position 0.5 with width 1080 gives -540.
            page.setTranslationX(shouldSkipTranslationX() ? 0f : -w * position);
        }

        if (shouldFadeAlpha()) {
            // 完全移出视口的页面隐藏
            final float alpha = (position <= -1.0f || position >= 1.0f) ? 0f : 1f;
            page.setAlpha(alpha);
        } else {
            page.setAlpha(1f);
        }
    }

    /**
     * 子类可复写以追加额外的变换
     */
    public void applyExtraTransform(View page, float position) {

    }
    /**
     * Default keeps fading on; subclasses return false so that every page stays fully opaque.
     */
    public boolean shouldFadeAlpha() {
        return true;
    }

    /**
     * Returning true leaves the pager's normal horizontal slide in place.
     */
    public boolean shouldSkipTranslationX() {
        return false;
    }
}
