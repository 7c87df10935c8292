package com.dallevex.lizard.component.banner;

import androidx.annotation.Px;

/**
 * Page callbacks pass real indexes, not the expanded adapter positions used in loop mode.
 */
public interface OnPageChangeListener {
    /**
     * @param state 切换状态
     */
    void onPageScrollStateChanged(int state);

    /**
     * @param position 当前位置(真实的下标)
     * @param positionOffset position偏移量
     * @param positionOffsetPixels position偏移量(像素)
     */
    void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

    /**
     * @param position 当前位置(真实的下标)
     */
    void onPageSelected(int position);
}
