/*
 * Drawing data for a rectangle and hash code that also records the painter it belongs to and its
 * line and column indices.
 */
package app.core;

import android.graphics.RectF;

public class PositionedBlock extends CanvasDrawerData {

    public CoverTexturePainter owner;
    public int lineIndex;
    public int columnIndex;

    public PositionedBlock(CoverTexturePainter owner, RectF rect, int hashCode, int lineIndex, int columnIndex) {
        super(rect, hashCode);
        this.owner = owner;
        this.lineIndex = lineIndex;
        this.columnIndex = columnIndex;
    }
}
