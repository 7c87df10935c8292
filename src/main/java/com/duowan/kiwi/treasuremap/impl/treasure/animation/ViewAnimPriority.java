/*
 * Ranks view animations by an int value, Normal 0 below High 1; isHigherThan is a strict
 * greater-than, so equal priorities never count as higher.
 */
package com.duowan.kiwi.treasuremap.impl.treasure.animation;

/**
 * 动画的优先级
 */
public enum ViewAnimPriority {

    Normal(0),  // 正常，来者不拒
    High(1),    // 高，优先播放
    ;

    public int value;

    ViewAnimPriority(int value) {
        this.value = value;
    }

    /**
     * 判断当前动画优先级是否高于另一个动画
     *
     * @param priority 另一个动画优先级
     * @return 若当前动画优先级高于另一个动画，则返回true，否则返回false
     */
    public boolean isHigherThan(ViewAnimPriority priority) {
        return value > priority.value;
    }
}
