package app.core;

import android.graphics.RectF;

/**
 * Region that adds a state, a lane and a slot to CanvasDrawerData.
 */
public class BitmapCoverData extends CanvasDrawerData {
    public int state;
    public int lane;
    public int slot;

    public BitmapCoverData(RectF rect, int type, int state, int lane, int slot) {
        super(rect, type);
        this.state = state;
        this.lane = lane;
        this.slot = slot;
    }

    /**
     * Any nonzero state counts as active, negative values included.
     */
    public boolean isActive() {
        return state != 0;
    }

}
