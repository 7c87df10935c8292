/*
 * Ranks view animations by an int value; isHigherThan compares strictly, so equal priorities never
 * outrank each other.
 */
package com.duowan.kiwi.treasuremapv2.impl.treasure.animation;

/**
 * @描述 view动画优先级
 */
public enum ViewAnimPriority {
    Normal(0),
    High(1);

    public int value;

    ViewAnimPriority(int value) {
        this.value = value;
    }

    public boolean isHigherThan(ViewAnimPriority other) {
        return this.value > other.value;
    }
}
