/*
 * One queued mask sample: its pts, its match tolerance deltaAveragePts and float geometry values,
 * with the mask object held softly so memory pressure can reclaim it.
 */
package com.duowan.kiwi.player.filter;

import androidx.annotation.Keep;

import java.lang.ref.SoftReference;

@Keep
public class LiveMaskBean {
    public float xCenter;
    public float yCenter;
    public float faceNum;
    public float radius;
    public float mirrorNum;
    public long pts;
    public long deltaAveragePts;
    public SoftReference<Object> maskSoftReference;

    @Override
    public String toString() {
        // Joins the mask object and five floats with commas in a fixed order;
        // ptsFuzzyMatchForUnity returns this text as its result.
        return maskSoftReference.get() + "," + radius + "," + xCenter + "," + yCenter + "," + faceNum + "," + mirrorNum;
    }
}
