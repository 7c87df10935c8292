/*
 * Receiver for recording start, stop and change events, carrying input type, content size, font
 * size and scale ratio.
 */
package com.dallevex.rngame;

public interface RecordListener {
    void onRecordStart(final int inputType, final float contentWidth, final float contentHeight, final float fontSize, final float scaleRatio);
    void onRecordStop();
    void onRecordChange(final int inputType, final float contentWidth, final float contentHeight, final float fontSize, final float scaleRatio);
}
