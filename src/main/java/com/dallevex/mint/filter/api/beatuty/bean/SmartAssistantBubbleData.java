/*
 * Bubble variant that adds a message, a text size starting at 1.0, and a text rectangle.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

import android.graphics.RectF;

public class SmartAssistantBubbleData extends SmartAssistantDrawData {
    public String msg;

    public float textSize = 1.0f;
    /**
     * The constructor does not set it, so it stays null until assigned.
     */
    public RectF textPutRect;

    public SmartAssistantBubbleData(String effectPath, RectF putRect, String msg) {
        super(effectPath, putRect);
        this.msg = msg;
    }
}
