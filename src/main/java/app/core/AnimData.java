package app.core;

import android.graphics.RectF;

/**
 * Base of the data handed to a renderer: the rect it draws into.
 */
public class AnimData {
    public RectF rect;

    public AnimData(RectF rect) {
        this.rect = rect;
    }
}
