/*
 * Converts an array of HYPoint into a new array of HYPoint2f by copying x and y element by
 * element.
 */
package com.dallevex.ai.adapt.utils;

import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.model.HYPoint;

public class HyPointUtil {
    public static HYPoint2f[] toHyPoint2f(HYPoint[] points) {
        int count = points != null ? points.length : 0;
        // Both a null array and an empty array return null rather than an empty array, so callers
        // must check for null. A null element inside the array throws NullPointerException.
        if (count > 0) {
            HYPoint2f[] hyPoint2Fs = new HYPoint2f[points.length];
            for (int i = 0; i < count; i++) {
                hyPoint2Fs[i] = new HYPoint2f();
                hyPoint2Fs[i].setX(points[i].getX());
                hyPoint2Fs[i].setY(points[i].getY());
            }
            return hyPoint2Fs;
        }
        return null;
    }
}
