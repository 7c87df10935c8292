/*
 * Canvas drawing data that also holds an Android View and its x and y offsets, alongside the rect
 * and area id.
 */
package app.core;

import android.graphics.RectF;
import android.view.View;

public class ViewDanmakuItem extends CanvasDrawerData{

    public View view;
    public int offsetX, offsetY;

    public ViewDanmakuItem(RectF rect, int areaId, View v, int offsetX, int offsetY) {
        super(rect, areaId);
        this.view = v;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
