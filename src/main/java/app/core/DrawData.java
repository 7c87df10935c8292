/*
 * Groups a list of BaseFilter3 items with a size and a GL draw mode, draws them in list order, and
 * forwards release and texture updates to them. Texture setters find their target by type.
 * setOnlySelfTexture needs the list to be exactly one TextureDrawer2, while setTextureRect uses
 * the first SelfTextureRenderer found.
 */
package app.core;

import android.graphics.Rect;
import android.opengl.GLES20;

import java.util.List;

/**
 * Who to draw?
 */
public class DrawData {

    public String name;

    public int drawType = GLES20.GL_TRIANGLE_FAN;

    public int width, height;

    public Rect bounds;

    public List<BaseFilter3> drawables;

    public DrawData(int width, int height, List<BaseFilter3> drawables) {
        this.width = width;
        this.height = height;
        // The caller's list itself is kept, not a copy, so later changes to that list show up in
        // draw and releaseAll.
        this.drawables = drawables;
    }

    public void draw(ProgramDrawer context, ProgramDrawer orig,
                     float[] rgba4s) {
        // Expects drawables to be non-null; null entries and items whose visible flag is false are
        // skipped.
        for (BaseFilter3 item : drawables) {
            if (item == null || !item.visible)
                continue;
            item.draw(context, orig, rgba4s);
        }
    }

    public boolean isOnlySelfTexture() {
        return drawables != null && drawables.size() == 1
                && drawables.get(0) instanceof TextureDrawer2;
    }

    public void releaseAll() {
        List<BaseFilter3> list = this.drawables;
        if (list == null)
            return;
        for (BaseFilter3 item : list) {
            if (item != null)
                item.release();
        }
    }

    public SelfTextureRenderer findTexture() {
        List<BaseFilter3> list = this.drawables;
        if (list == null || list.size() == 0)
            return null;
        for (BaseFilter3 item : this.drawables) {
            if (item instanceof SelfTextureRenderer)
                return (SelfTextureRenderer) item;
        }
        return null;
    }

    /**
     * When the list is not exactly one TextureDrawer2, the call only logs an error and returns.
     */
    public void setOnlySelfTexture(int position, int format) {
        if (!this.isOnlySelfTexture()) {
            LogHelper2.error(this.toString(), "setOnlySelfTexture, is not only self.");
            return;
        }
        TextureDrawer2 item = (TextureDrawer2) this.drawables.get(0);
        item.setTexture(position, format);
    }

    public void setTextureRect(int x, int y, int width, int height) {
        SelfTextureRenderer item = findTexture();
        if (item != null)
            item.setTexture(x, y, width, height);
    }

    @Override
    public String toString() {
        return "DrawData";
    }
}
