/*
 * Draws a GL texture described by BeautyFrameData into one or more destination rectangles through
 * MultiRectDrawHelper. setFrameData stores the texture id and the four sizes, and recomputes the
 * layout only when a size changes. updateLayout scales the normalized source region by the
 * frame-to-draw ratio before handing it to the helper. draw sets the viewport from the filter's
 * rect and can premultiply defaultMatrix into the transform before delegating. release clears the
 * texture id, so draw does nothing until new frame data arrives.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * AiBeautyHardDraw
 */

public class AiBeautyHardDrawer extends BaseFilter3 {

    /**
     * Shared base matrix that is premultiplied into the transform when applyTransform is set.
     */
    public static final float[] defaultMatrix = GlMatrixUtils.createDefaultMatrix();

    /**
     * A value of -1 means no frame has been set yet; draw returns early and release restores it.
     */
    public int textureId = -1;
    public int drawWidth;
    public int drawHeight;
    public int frameWidth;
    public int frameHeight;
    public float[] transformMatrix = GlMatrixUtils.createTransformMatrix();
    /**
     * Reused output buffer for the matrix product, so draw allocates nothing per frame.
     */
    public final float[] tempMatrix = new float[16];

    public final boolean applyTransform;
    @NonNull
    public final MultiRectDrawHelper rectHelper = new MultiRectDrawHelper();

    public AiBeautyHardDrawer(int bitmapWidth, int bitmapHeight, Rect dstRect, RectF srcRegion,
                              boolean applyTransform) {
        super(bitmapWidth, bitmapHeight, dstRect, srcRegion);
        this.applyTransform = applyTransform;
        Matrix.setIdentityM(tempMatrix, 0);
        // Starts with a single draw rectangle equal to the destination rect.
        rectHelper.setDrawRects(Collections.singletonList(dstRect), dstRect);
    }


    @Override
    public void copyFrom(BaseFilter3 baseTexture) {
        super.copyFrom(baseTexture);
        if (baseTexture instanceof AiBeautyHardDrawer) {
            AiBeautyHardDrawer drawer = (AiBeautyHardDrawer) baseTexture;
            setDrawRects(drawer.getDrawRects());
        }
    }

    @Override
    public void draw(ProgramDrawer programDrawerExt, ProgramDrawer unused, float[] unused2) {
        if (textureId == -1) {
            LogHelper2.error("AIBeautyHardDraw", "draw, has no data");
            return;
        }
        // GL viewports count from the bottom edge, so the rect's bottom is subtracted from the
        // height.
        GLES20.glViewport(rect.left, height - rect.bottom, rect.width(), rect.height());
        if (programDrawerExt == null) {
            LogHelper2.error("AIBeautyHardDraw", "draw, drawExt is null.");
            return;
        }
        float[] transformMatrix = this.transformMatrix;
        if (applyTransform) {
            // Computes defaultMatrix × transformMatrix into tempMatrix; the transformMatrix field
            // itself stays unchanged.
            Matrix.multiplyMM(tempMatrix, 0, defaultMatrix, 0, transformMatrix, 0);
            transformMatrix = tempMatrix;
        }
        rectHelper.draw(programDrawerExt, transformMatrix, textureId);
    }

    @Override
    public void release() {
        // Only forgets the texture id; nothing here deletes the GL texture.
        textureId = -1;
    }

    @NonNull
    public List<Rect> getDrawRects() {
        return rectHelper.getDrawRects();
    }

    @Override
    public void updateLayout() {
        // Example: a 720×1280 frame in a 1080×1920 draw buffer with a full region gives right =
        // 720/1080 and bottom = 1280/1920, both ≈ 0.667, so the region covers only the frame's
        // share of the texture.
        boolean requireUpdate = drawWidth != frameWidth || drawHeight != frameHeight;
        RectF realBitmapRegion;
        if (rectF == null) {
            realBitmapRegion = new RectF(0, 0, 1f, 1f);
        } else {
            realBitmapRegion = new RectF(rectF);
        }
        if (requireUpdate) {   //if bitmap size unmache texture size, update bitmap region
            realBitmapRegion.right = realBitmapRegion.right * frameWidth / drawWidth;
            realBitmapRegion.bottom = realBitmapRegion.bottom * frameHeight / drawHeight;
        }
        rectHelper.updateLayout(drawWidth, drawHeight, rect, realBitmapRegion);
    }

    public void setFrameData(Object data) {
        if (!(data instanceof BeautyFrameData)) {
            LogHelper2.error("AIBeautyHardDraw", "draw data type is not correct");
            return;
        }

        BeautyFrameData beautyFrameData = (BeautyFrameData) data;
        this.textureId = beautyFrameData.textureId;
        // A new texture id alone only replaces the field; the layout is redone only when one of
        // the four sizes differs.
        boolean requireUpdate = drawWidth != beautyFrameData.drawWidth || drawHeight != beautyFrameData.drawHeight ||
                frameWidth != beautyFrameData.frameWidth ||
                frameHeight != beautyFrameData.frameHeight;
        if (requireUpdate) {
            this.drawWidth = beautyFrameData.drawWidth;
            this.drawHeight = beautyFrameData.drawHeight;
            this.frameWidth = beautyFrameData.frameWidth;
            this.frameHeight = beautyFrameData.frameHeight;
            updateLayout();
        }
    }

    public void setDrawRects(@Nullable List<Rect> rects) {
        rectHelper.setDrawRects(rects, rect);
    }

    public AiBeautyHardDrawer(BaseFilter3 other, boolean applyTransform) {
        super(other);
        this.applyTransform = applyTransform;
        Matrix.setIdentityM(tempMatrix, 0);
        // Same setup as the first constructor, using the source filter's rect as both the draw
        // rect and the bounds.
        rectHelper.setDrawRects(Collections.singletonList(other.getRect()), other.getRect());
    }

}
