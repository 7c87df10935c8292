/*
 * Abstract base that pairs a drawing region with an integer type tag; both fields stay mutable.
 */
package app.core;

import android.graphics.RectF;

public abstract class CanvasDrawerData {
    static {
        new RectF(0, 0, 1, 1);
    }

    public int type;
    public RectF region;

    public CanvasDrawerData(RectF region, int type) {
        this.region = region;
        this.type = type;
    }

}
