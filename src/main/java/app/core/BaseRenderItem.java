/*
 * Pairs animation data built from bounds with a public text label.
 */
package app.core;

import android.graphics.RectF;

public class BaseRenderItem extends AnimData {
    public String label;

    public BaseRenderItem(RectF bounds, String label) {
        super(bounds);
        this.label = label;
    }
}
