/*
 * A tree node that can draw itself on a Canvas through a matrix and report its bounds into a
 * RectF.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasDrawable extends TreeNode {
    void drawWithMatrix(Canvas canvas, Matrix matrix, int level);

    void getBounds(RectF bounds, Matrix matrix, boolean hasMatrix);
}
