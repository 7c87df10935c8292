/*
 * Draws a texture straight into the viewport. MultiRectDrawHelper can repeat the texture into
 * several output rects. Both constructors start with a single output rect equal to the filter's
 * own rect. setTexture supplies the texture id, target and size, and draw does nothing until then.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * 将纹理直接绘制到视口，可设置多个输出Rect
 */
public class SelfTextureRenderer extends BaseFilter3 {
    public int textureId = -1;
    public int textureTarget = GLES20.GL_TEXTURE_2D;
    @NonNull
    public final MultiRectDrawHelper rectDrawer = new MultiRectDrawHelper();

    public SelfTextureRenderer(BaseFilter3 other) {
        super(other);
        rectDrawer.setDrawRects(Collections.singletonList(other.rect), other.rect);
    }

    public SelfTextureRenderer(int sw, int sh, Rect drawRect, RectF zoomRect) {
        super(sw, sh, drawRect, zoomRect);
        rectDrawer.setDrawRects(Collections.singletonList(drawRect), drawRect);
    }

    @Override
    public void copyFrom(BaseFilter3 baseFilter3) {
        super.copyFrom(baseFilter3);
        // Output rects are copied only from another SelfTextureRenderer; other filters keep this
        // renderer's current rects.
        if (baseFilter3 instanceof SelfTextureRenderer) {
            setDrawRects(((SelfTextureRenderer) baseFilter3).getDrawRects());
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void draw(ProgramDrawer programDraw, ProgramDrawer programDrawESS,
                  float[] mtx) {
        // -1 means setTexture has not been called yet.
        if (textureId == -1) return;
        ProgramDrawer drawer;
        // A GL_TEXTURE_2D texture uses programDrawESS, and any other target uses programDraw.
        if (textureTarget == GLES20.GL_TEXTURE_2D) {
            drawer = programDrawESS;
        } else {
            drawer = programDraw;
        }
        if (drawer == null) {
            LogHelper2.error("SelfTextureDraw", "draw, drawer is null.");
            return;
        }
        // GL viewports are measured from the bottom, so the y origin is height minus rect.bottom;
        // e.g. height 1280, top 100, bottom 500 gives y 780 and a height of 400.
        GLES20.glViewport(this.rect.left, this.height - this.rect.bottom, this.rect.width(), this.rect.height());
        rectDrawer.draw(drawer, mtx, textureId);
    }

    public void setDrawRects(@Nullable List<Rect> rects) {
        rectDrawer.setDrawRects(rects, this.rect);
    }

    @NonNull
    public List<Rect> getDrawRects() {
        return rectDrawer.getDrawRects();
    }

    /**
     * Recomputes the helper's layout from the texture size and the current rect and rectF.
     */
    public void setTexture(int texId, int target, int textureWidth, int textureHeight) {
        textureId = texId;
        textureTarget = target;

        rectDrawer.updateLayout(textureWidth, textureHeight, this.rect, this.rectF);
    }
}
