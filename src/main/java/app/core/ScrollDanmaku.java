/*
 * Models a danmaku that scrolls right to left. measure sets speed so the item covers the display
 * width plus its drawn width within its duration. computeX turns elapsed time into a left edge.
 * layout updates x while the item is within its time window, and fixes the row y the first time it
 * is selected.
 */
package app.core;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.Duration;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDisplayer;

public class ScrollDanmaku extends DanmakuItem {
    public float curX = 0;//当前左上角x坐标
    public float curY = -1;//当前左上角y坐标
    public int displayWidth;//在当前视窗里的显示宽度

    public float speed;
    public float[] rect = null;

    public ScrollDanmaku(Duration duration) {
        super.duration = duration;
    }

    @Override
    public float getLeft() {
        return curX + lastDrawX;
    }

    @Override
    public float getTop() {
        return curY;
    }

    @Override
    public float getWidth() {
        return curY + lastDrawY;
    }

    @Override
    public float getHeight() {
        return curX;
    }

    @Override
    public float[] getRectPoints(IDisplayer disp, long currentTime) {
        // Returns null until the item has been measured. The same four-element array is reused on
        // every call.
        if (!isMeasured())
            return null;
        float x = computeX(disp, currentTime);
        if (rect == null)
            rect = new float[4];
        rect[0] = x;
        rect[1] = curY;
        rect[2] = x + lastDrawX;
        rect[3] = curY + lastDrawY;
        return rect;
    }

    public float computeX(IDisplayer disp, long currentTime) {
        long deltaTime = currentTime - getActualTime();
        // Once the duration has passed, x is the negative drawn width, which puts the item fully
        // off the left edge.
        if (deltaTime >= duration.value) {
            return -lastDrawX;
        }
        // Example: display 1000, drawn width 200 and duration 4000 give a speed of 0.3. At 2000 ms
        // elapsed, x = 1000 − 600 = 400.
        return disp.getWidth() - ((float) deltaTime * speed);
    }

    @Override
    public void layout(IDisplayer disp, float x, float y) {
        if (timer == null) {
            setSelected(false);
            return;
        }
        long currentTime = timer.lastValue;
        long deltaTime = currentTime - getActualTime();
        // Outside its time window, or with no timer, the item is deselected and keeps its last
        // position.
        if (deltaTime <= 0 || deltaTime >= duration.value) {
            setSelected(false);
            return;
        }
        curX = computeX(disp, currentTime);
        // y is taken only when the item is first selected, so it stays on one row while it
        // scrolls.
        if (!isSelectedCurrent()) {
            this.curY = y;
            setSelected(true);
        }
    }

    @Override
    public void measure(IDisplayer disp, boolean fromWorkerThread) {
        super.measure(disp, fromWorkerThread);
        displayWidth = (int) (disp.getWidth() + lastDrawX);
        speed = displayWidth / (float) duration.value;
    }

    @Override
    public int getPriorityValue() {
        return 1;
    }
}
