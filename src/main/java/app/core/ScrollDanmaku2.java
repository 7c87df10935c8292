/*
 * Danmaku item centred horizontally in the display that is shown only while the timer lies inside
 * its duration window. computeLeft caches the centred left edge against the display width and
 * lastDrawX and recomputes it only when either changes. layout parks the item off-screen outside
 * the window and fixes its position once when it is selected. getRectPoints builds its bounds from
 * that position and reuses a single array.
 */
package app.core;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.Duration;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDisplayer;

public class ScrollDanmaku2 extends DanmakuItem {

    public float leftPosition = 0.0F;
    public float topPosition = -1.0F;

    public float[] rectBuffer = null;

    public int cachedDisplayWidth;
    public float cachedWidth;
    public float cachedLeft;

    public ScrollDanmaku2(Duration duration) {
        this.duration = duration;
    }

    public float computeLeft(IDisplayer disp) {
        if (cachedDisplayWidth == disp.getWidth() && cachedWidth == lastDrawX) {
            return cachedLeft;
        }
        // A 1080-wide display and a lastDrawX of 200 give a left edge of 440.
        float l = (disp.getWidth() - lastDrawX) / 2;
        cachedDisplayWidth = disp.getWidth();
        cachedWidth = lastDrawX;
        cachedLeft = l;
        return l;
    }

    @Override
    public float getWidth() {
        return topPosition + lastDrawY;
    }

    @Override
    public float getHeight() {
        return leftPosition;
    }

    @Override
    public float[] getRectPoints(IDisplayer disp, long deltaFrameTimeNanos) {
        if (!isMeasured()) {
            // An item that has not been measured has no bounds and yields null.
            return null;
        }
        float top = topPosition;
        float left = computeLeft(disp);
        // The same four-element array is returned on every call, so a caller that keeps the bounds
        // must copy them before the next call.
        if (rectBuffer == null) {
            rectBuffer = new float[4];
        }
        float[] rect = rectBuffer;
        rect[0] = left;
        rect[1] = top;
        rect[2] = left + lastDrawX;
        rect[3] = top + lastDrawY;
        return rect;
    }

    @Override
    public float getLeft() {
        return leftPosition + lastDrawX;
    }

    @Override
    public float getTop() {
        return topPosition;
    }

    @Override
    public void layout(IDisplayer disp, float left, float top) {
        // Without a timer, layout leaves the position and selection untouched.
        if (timer != null) {
            long currTime = getActualTime();
            // outside the display window: deselect and park at the right edge
            long deltaTime = timer.lastValue - currTime;
            // With duration 5000, lastValue 10000 and actual time 7000 the delta is 3000 and the
            // item stays; an actual time of 10000 or later gives a delta of 0 or less and hides
            // it.
            if (deltaTime <= 0 || deltaTime >= duration.value) {
                setSelected(false);
                topPosition = -1.0F;
                leftPosition = disp.getWidth();

                return;
            }
            // The position is set only when the item first becomes selected, so later calls do not
            // move it, and the left argument is ignored in favour of the centred value.
            if (!isSelectedCurrent()) {
                this.leftPosition = computeLeft(disp);
                this.topPosition = top;
                setSelected(true);
            }
        }
    }

    @Override
    public int getPriorityValue() {
        return 5;
    }
}
