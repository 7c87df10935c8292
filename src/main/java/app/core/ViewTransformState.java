/*
 * Holds a view's translation, copied from a Coordinate at construction, and X, Y and Z scale
 * factors that start at 1.
 */
package app.core;

import androidx.annotation.NonNull;

public class ViewTransformState {
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float scaleZ = 1.0f;
    /**
     * Only translation comes from the coordinate; the scales keep their initial values.
     */
    public ViewTransformState(@NonNull Coordinate coordinate) {
        translateX = coordinate.getX();
        translateY = coordinate.getY();
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleZ() {
        return scaleZ;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }
}
