/*
 * Plain mask data record with radius, centre, face count, mirror and timing fields. The mask
 * object is held softly, so memory pressure can reclaim it.
 */
package com.dallevex.unity.bean;

import androidx.annotation.Keep;

import java.lang.ref.SoftReference;

/**
 * 美颜蒙版数据
 */
@Keep
public class LiveMaskBean {
    public float radius;
    public float xCenter;
    public float yCenter;
    public float faceNum;
    public SoftReference<Object> maskSoftReference;
    public long pts;
    public long deltaAveragePts;
    public float mirrorNum;

    @Override
    public String toString() {
        // maskSoftReference must be non-null here; once its referent is collected, get() prints as
        // null.
        return maskSoftReference.get() + "," + radius + "," + xCenter + "," + yCenter + "," + faceNum+","+mirrorNum;
    }
}
