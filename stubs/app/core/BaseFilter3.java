package app.core;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stand-in for the media engine's drawable base (not rebuilt): one item of a DrawData that draws
 * itself into rect of a width x height canvas, sampling rectF of its texture. It keeps the layout
 * and hands drawing to its subclasses; it draws nothing itself.
 */
public abstract class BaseFilter3 {

    /** The stream (user) this drawable shows; 0 for the local picture. */
    public long uid;
    public int width;
    public int height;
    public Rect rect;
    public RectF rectF;
    public boolean visible = true;

    public BaseFilter3(int width, int height, Rect rect, RectF rectF) {
        this(0L, width, height, rect, rectF);
    }

    public BaseFilter3(long uid, int width, int height, Rect rect, RectF rectF) {
        this.uid = uid;
        this.width = width;
        this.height = height;
        this.rect = rect;
        this.rectF = rectF;
    }

    public BaseFilter3(BaseFilter3 other) {
        this(other.uid, other.width, other.height, other.rect, other.rectF);
        this.visible = other.visible;
    }

    public abstract void draw(ProgramDrawer drawer, ProgramDrawer drawer2d, float[] matrix);

    public void release() {
    }

    /** Takes over another drawable's layout, then rebuilds what depends on it. */
    public void copyFrom(BaseFilter3 other) {
        this.uid = other.uid;
        this.width = other.width;
        this.height = other.height;
        this.rect = other.rect;
        this.rectF = other.rectF;
        this.visible = other.visible;
        updateLayout();
    }

    /** Recomputes vertices after a layout change; nothing to do here. */
    public void updateLayout() {
    }

    public boolean isSoftDraw() {
        return false;
    }

    public Rect getRect() {
        return rect;
    }

    public RectF getRectF() {
        return rectF;
    }
}
