/*
 * Extends TestConfig with a stroke colour and width, and passes the list and both ints unchanged
 * to the TestConfig constructor.
 */
package com.duowan.kiwi.barrage.api.event;

import java.util.ArrayList;

import app.core.TestConfig;

public class TextForVideoOther extends TestConfig {
    public int strokeColor;
    public int strokeWidth;

    public TextForVideoOther(ArrayList arrayList, int firstValue, int secondValue, int strokeColor, int strokeWidth) {
        super(arrayList, firstValue, secondValue);
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }
}
