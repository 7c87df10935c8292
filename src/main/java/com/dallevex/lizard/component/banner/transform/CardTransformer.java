/*
 * Stacks ViewPager2 pages like cards by shifting each page along the pager axis and setting its
 * translationZ from its position. A scroll listener stores the sign of the first scroll delta
 * after each reset in mDirection. transformPage re-arms reset whenever a page sits within DELTA of
 * -1, 0 or 1, so each swipe is sampled once.
 */
package com.dallevex.lizard.component.banner.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 卡片效果
 */
public class CardTransformer implements ViewPager2.PageTransformer {

    public int mOffset = 0;
    public int mOrientation;
    // 由首次滚动的方向决定
    public boolean mDirection;
    public RecyclerView mRecyclerView;
    public boolean reset = true;
    public static final float DELTA = 0.01f;

    public CardTransformer(RecyclerView recyclerView, int offset, int orientation) {
        mRecyclerView = recyclerView;
        mOffset = offset;
        mOrientation = orientation;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (reset) {
                    mDirection = (mOrientation == ViewPager2.ORIENTATION_HORIZONTAL) ? dx > 0 : dy > 0;
                    reset = false;
                }
            }
        });
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float zValue = 0f;
        if (nearByNumber(position, 0f) || nearByNumber(position, 1f) || nearByNumber(position, -1f)) {
            // 滑动到边界后重置
            reset = true;
        }
        if (mOrientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Example: mOffset 100 and position -0.5 give a translation of -50 pixels on the pager
            // axis.
            page.setTranslationX(mOffset * position);
        } else {
            page.setTranslationY(mOffset * position);
        }
        // Z order: the centre page gets 1 and half-visible pages get 1 or 0 depending on
        // mDirection. Pages near ±1 get -1 and anything farther gets -2. With mDirection true the
        // page between 0 and 1 is raised; false raises the one between -1 and 0.
        if (nearByNumber(position, 0f)) {
            // 中间项
            zValue = 1f;
        } else if (position < -DELTA && position > -1f + DELTA) {
            // 左边项
            zValue = mDirection ? 0f : 1f;
        } else if (nearByNumber(position, -1f)) {
            zValue = -1f;
        } else if (position > DELTA && position < 1f - DELTA) {
            // 右边项
            zValue = mDirection ? 1f : 0f;
        } else if (nearByNumber(position, 1f)) {
            zValue = -1f;
        } else if (position > 1f + DELTA || position < -1f - DELTA) {
            zValue = -2f;
        }
        ViewCompat.setTranslationZ(page,  zValue);
    }

    private boolean nearByNumber(float position, float number) {
        return position >= number - DELTA && position <= number + DELTA;
    }
}
