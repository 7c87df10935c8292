/*
 * GL draw filter that draws one texture into the filter's target rect, or a fallback bitmap while
 * no texture id is set. setDrawData supplies the texture id plus the source and destination sizes.
 * Whenever those sizes change, updateLayout rebuilds the geometry, scaling the normalized rect by
 * destination size over source size. When there is more than one draw rect, MultiRectDrawHelper
 * handles both layout and drawing. A textureId of -1 means there is no texture, and release resets
 * it to that value.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import androidx.annotation.Nullable;

import java.nio.FloatBuffer;
import java.util.List;

public class LinkHardDraw extends BaseFilter3 {

    private static final String TAG = "LinkHardDraw";
    public BitmapTexture subDraw;
    /**
     * -1 is the no-texture value that isTextureInvalid tests for.
     */
    public int textureId = -1;
    public int srcWidth = 0;
    public int srcHeight = 0;
    public int dstWidth = 0;
    public int dstHeight = 0;
    public FloatBuffer vertexBuffer;
    public float[] texCoords = GlUtil.DEFAULT_COORDS;

    /**
     * A non-null bitmap creates the BitmapTexture on first use, from this filter's current size
     * and rects, and reuses it after that. A null bitmap frees it.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (subDraw == null) {
                subDraw = new BitmapTexture(this.width, this.height, this.rect, this.rectF);
            }
            subDraw.setBitmap(bitmap);
        } else {
            releaseSubDraw();
        }
    }

    @Nullable
    public MultiRectDrawHelper rectsHolder;

    public LinkHardDraw(BaseFilter3 other) {
        super(other);
    }
    public LinkHardDraw(long width, int width2, int i, Rect rect, RectF rectF) {
        super(width, width2, i, rect, rectF);
    }

    @Override
    public void copyFrom(BaseFilter3 baseFilter3) {
        super.copyFrom(baseFilter3);
        // Apart from what the base class copies, only the draw rects are taken from another
        // LinkHardDraw.
        if (baseFilter3 instanceof LinkHardDraw) {
            setDrawRects(((LinkHardDraw) baseFilter3).getDrawRects());
        }
    }

    public boolean isTextureInvalid() {
        return textureId == -1;
    }

    @Override
    public void draw(ProgramDrawer programDrawer, ProgramDrawer programDrawer2, float[] fArr) {
        if (this.rect == null) {
            Log.e(TAG, "draw, mPutRect == null");
            return;
        }
        // The bitmap fallback is drawn only while there is no texture. Once a texture id is set,
        // the texture is drawn instead.
        if (isTextureInvalid() && subDraw != null) {
            subDraw.draw(programDrawer, programDrawer2, fArr);
            return;
        }
        if (isTextureInvalid()) {
            return;
        }
        if (!isDrawable()) {
            return;
        }
        // The GL viewport origin is at the bottom left, so y is height minus rect.bottom. For
        // example, height 1920 and rect bottom 600 give y 1320.
        GLES20.glViewport(this.rect.left, this.height - this.rect.bottom, this.rect.width(), this.rect.height());
        if (hasMultipleRects()) {
            rectsHolder.draw(programDrawer, GlTextureUtil.DEFAULT_MATRIX, textureId);
        } else {
            programDrawer.drawWithTransform(textureId, vertexBuffer, texCoords, -1);
        }
    }

    public boolean isDrawable() {
        return true;
    }

    @Override
    public void release() {
        textureId = -1;
        releaseSubDraw();
    }

    public void setDrawData(Object drawData) {
        if (!(drawData instanceof RectInfo)) {
            LogHelper2.error(TAG, "draw data type is not correct");
            return;
        }
        boolean sizesDiffer = true;
        RectInfo rectInfo = (RectInfo) drawData;
        // The RectInfo fields are reused: left is the texture id, top and right are the source
        // width and height, and bottom and index are the destination width and height.
        textureId = rectInfo.left;
        if (rectInfo.top == rectInfo.bottom) {
            sizesDiffer = rectInfo.right != rectInfo.index;
        }
        // The layout is rebuilt only when at least one of the four sizes has changed. Frames with
        // the same sizes keep the current vertexBuffer.
        if ((srcWidth == rectInfo.top && srcHeight == rectInfo.right && dstWidth == rectInfo.bottom && dstHeight == rectInfo.index) ? false : true) {
            srcWidth = rectInfo.top;
            srcHeight = rectInfo.right;
            dstWidth = rectInfo.bottom;
            dstHeight = rectInfo.index;
            updateLayout();
        }
    }

    public List<Rect> getDrawRects() {
        if (this.rectsHolder != null) {
            return this.rectsHolder.getDrawRects();
        }
        return null;
    }

    public final void releaseSubDraw() {
        if (this.subDraw != null) {
            this.subDraw.release();
            this.subDraw = null;
        }
    }

    @Override
    public void updateLayout() {
        boolean sizesDiffer = (this.srcWidth == this.dstWidth && this.srcHeight == this.dstHeight) ? false : true;
        // Without a rectF, the whole unit square is used. The copy keeps the stored rectF
        // unchanged.
        RectF rectF = this.rectF == null ? new RectF(0.0f, 0.0f, 1.0f, 1.0f) : new RectF(this.rectF);
        if (sizesDiffer) {
            // For example, right 1.0 with destination width 540 and source width 1080 becomes 0.5,
            // which shrinks the quad to half the width.
            rectF.right = (rectF.right * ((float) this.dstWidth)) / ((float) this.srcWidth);
            rectF.bottom = (rectF.bottom * ((float) this.dstHeight)) / ((float) this.srcHeight);
        }
        if (hasMultipleRects()) {
            this.rectsHolder.updateLayout(this.srcWidth, this.srcHeight, this.rect, rectF);
        } else {
            this.vertexBuffer = GlTextureUtil.createRectBuffer(rectF.left, rectF.top, rectF.right, rectF.bottom);
        }
    }

    public final boolean hasMultipleRects() {
        // Zero rects or one rect takes the single vertex-buffer path. The helper is used only for
        // more than one rect.
        return this.rectsHolder != null && this.rectsHolder.getDrawRects().size() > 1;
    }

    public void setDrawRects(@Nullable List<Rect> list) {
        // The helper is created on the first call, so after any call hasMultipleRects depends only
        // on the helper's rect count.
        if (this.rectsHolder == null) {
            this.rectsHolder = new MultiRectDrawHelper();
        }
        this.rectsHolder.setDrawRects(list, this.rect);
    }
}
