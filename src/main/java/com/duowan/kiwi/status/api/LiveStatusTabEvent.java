/*
 * Immutable event carrying the raw screen x and y, in pixels, where a tap began.
 */
package com.duowan.kiwi.status.api;

public class LiveStatusTabEvent {

    /**
     * 本次点击事件起始点的x（px）
     */
    public final float rawX;
    /**
     * 本次点击事件起始点的y（px）
     */
    public final float rawY;

    public LiveStatusTabEvent(float rawX, float rawY) {
        this.rawX = rawX;
        this.rawY = rawY;
    }
}
