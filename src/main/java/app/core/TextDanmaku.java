/*
 * Danmaku item that carries only text, set through DanmakuUtils in the constructor. Every geometry
 * and state query returns zero, false or null, and layout does nothing.
 */
package app.core;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDisplayer;

public class TextDanmaku extends DanmakuItem {

    public TextDanmaku(CharSequence string) {
        super();
        DanmakuUtils.setText(this, string);
    }


    @Override
    public float getWidth() {
        return 0;
    }

    @Override
    public float getHeight() {
        return 0;
    }

    @Override
    public float[] getRectPoints(IDisplayer disp, long systemClock) {
        // Callers receive null instead of a point array.
        return null;
    }

    @Override
    public void layout(IDisplayer disp, float left, float top) {

    }

    @Override
    public float getLeft() {
        return 0;
    }

    @Override
    public float getTop() {
        return 0;
    }

    @Override
    public boolean isSelectedCurrent() {
        return false;
    }

    @Override
    public int getPriorityValue() {
        return 0;
    }
}
