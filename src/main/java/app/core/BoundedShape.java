/*
 * Abstract base that stores a mutable RectF bounds, assigned as given.
 */
package app.core;

import android.graphics.RectF;

public abstract class BoundedShape {

    public RectF bounds;

    static {
        new RectF(0f, 0f, 1f, 1f);
    }

    public BoundedShape(RectF bounds) {
        this.bounds = bounds;
    }
}
