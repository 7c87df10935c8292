/*
 * Static helpers for RectF geometry. rectToPoints lays out the corners as a flat x,y array in the
 * order top-left, top-right, bottom-right, bottom-left, and sideLengths and pointsBounds read that
 * same flat layout.
 */
package app.core;

import android.graphics.RectF;

public class GeometryUtils2 {
    static public float[] centerPoint(RectF rect) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float[] t = {cx, cy};
        return t;
    }

    static public float[] rectToPoints(RectF rect) {
        float[] points = new float[8];
        points[0] = rect.left;
        points[1] = rect.top;
        points[2] = rect.right;
        points[3] = rect.top;
        points[4] = rect.right;
        points[5] = rect.bottom;
        points[6] = rect.left;
        points[7] = rect.bottom;
        return points;
    }

    /**
     * Needs at least six values and returns the lengths of edge p0-p1 and edge p1-p2; for example,
     * the corners of RectF(0,0,4,3) give {4, 3}.
     */
    static public float[] sideLengths(float[] points) {
        float[] t = {
                (float) (Math.sqrt(Math.pow(points[0] - points[2], 2)
                        + Math.pow(points[1] - points[3], 2))),
                (float) (Math.sqrt(Math.pow(points[2] - points[4], 2)
                        + Math.pow(points[3] - points[5], 2))),
        };
        return t;
    }

    static public RectF pointsBounds(float[] points) {
        RectF rectF = new RectF(Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
        // Pairs are read as (i-1, i), so an odd trailing value is ignored, and an empty array
        // leaves the infinite starting bounds in place.
        for (int i = 1; i < points.length; i += 2) {
            float x, y;
            // Each coordinate is rounded to one decimal first; for example, 3.14159 becomes
            // Math.round(31.4159)/10 = 3.1.
            x = Math.round(points[i - 1] * 10) / 10.0f;
            y = Math.round(points[i] * 10) / 10.0f;
            rectF.left = Math.min(x, rectF.left);
            rectF.top = Math.min(y, rectF.top);
            rectF.right = Math.max(x, rectF.right);
            rectF.bottom = Math.max(y, rectF.bottom);
        }
        rectF.sort();
        return rectF;
    }

}
