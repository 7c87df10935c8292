/*
 * Uploads a bitmap as an OpenGL texture and draws it into a fractional region of the output frame.
 * setSource takes a BitmapDanmaku, copies its type as a draw mask and its region as the viewport,
 * and reuses the texture when the bitmap size is unchanged. mix then draws only when a texture
 * exists and the mask shares a bit with the target kind. A textureId of -1 means no texture, and
 * reset releases it.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;

public class BitmapCoverRenderer extends FrameProcessor {

    /**
     * 贴图纹理id
     */
    public int textureId = -1;

    /**
     * Size of the last uploaded bitmap; it is zeroed on release so the next upload allocates a new
     * texture.
     */
    public int lastWidth = 0;

    public int lastHeight = 0;

    /**
     * Holds fractions of the target size, e.g. left 0.5 and right 1.0 on a 1280-wide target give x
     * 640 and width 640.
     */
    public RectF viewport = new RectF();

    public int drawMask = 2;


    @Override
    public void mix(ProgramDrawer renderer, ProgramDrawer screenshotRenderer, int textureWidth, int textureHeight, int targetKind) {
        if (isTextureEmpty()) {
            return;
        }
        // With the default mask 2, a targetKind of 2 or 3 draws and a targetKind of 1 does not.
        if ((drawMask & targetKind) == 0) {
            return;
        }
        int x = (int) (textureWidth * viewport.left);
        int y = (int) (textureHeight * viewport.top);
        int width = (int) (textureWidth * viewport.right) - x;
        int height = (int) (textureHeight * viewport.bottom) - y;
        // glViewport takes pixel coordinates, so the fractional region is scaled by the texture
        // size; the region's top is passed as y unchanged.
        GLES20.glViewport(x, y, width, height);
        renderer.drawBlendedMatrix(textureId, GlTextureUtil.DEFAULT_MATRIX, -1);
    }

    @Override
    public void reset() {
        releaseTexture();
    }


    @Override
    public void setSource(CanvasDrawerData data) {
        if (!(data instanceof BitmapDanmaku)) {
            LogHelper2.error("BitmapCover", "updateData, coverData is not a BitmapCoverData.");
            return;
        }
        BitmapDanmaku bitmapDanmaku = (BitmapDanmaku) data;
        drawMask = data.type;
        viewport = data.region;

        SystemClock.uptimeMillis();
        Bitmap bitmap = bitmapDanmaku.bitmap;
        boolean isBitmapValid = bitmap != null && !bitmap.isRecycled();

        if (isBitmapValid) {
            // Same dimensions let loadTexture update the existing texture id; a size change
            // deletes it and loads into a fresh one by passing -1.
            if (lastWidth == bitmap.getWidth() && lastHeight == bitmap.getHeight()) {
                textureId = BitmapTextureLoader.loadTexture(bitmap, textureId, false);
            } else {
                releaseTexture();
                textureId = BitmapTextureLoader.loadTexture(bitmap, -1, false);
            }
            lastWidth = bitmap.getWidth();
            lastHeight = bitmap.getHeight();
        } else {
            // A null or recycled bitmap clears the texture, so mix draws nothing until a valid
            // bitmap arrives.
            releaseTexture();
        }
    }

    /**
     * 释放贴图纹理
     */
    public final void releaseTexture() {
        if (textureId != -1) {
            textureId = GlTextureUtil.deleteTexture(textureId);
            // The size is cleared together with the texture so the next setSource takes the
            // new-texture branch.
            lastWidth = 0;
            lastHeight = 0;
        }
    }

    /**
     * 判断贴图纹理是否为空
     */
    public boolean isTextureEmpty() {
        return textureId == -1;
    }
}
