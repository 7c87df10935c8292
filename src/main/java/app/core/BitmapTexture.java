/*
 * Draws a Bitmap as an OpenGL texture into a sub-rectangle of the canvas. The upload is lazy: draw
 * uploads the bitmap when textureId is -1, and setBitmap deletes the current texture when the
 * bitmap changes, so the next draw uploads it again. uploadBitmap keeps the texture id when the
 * size is unchanged and creates a new texture otherwise. It then rebuilds the vertex buffer from
 * rectF.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class BitmapTexture extends BaseFilter3 {

    public Bitmap bitmap;

    public int textureId = -1;

    public int bitmapWidth = 0;

    public int bitmapHeight = 0;

    public FloatBuffer vertexBuffer;

    public float[] textureCoords = GlUtil.DEFAULT_COORDS;

    public BitmapTexture(int width, int height, Rect rect, RectF rectF) {
        super(width, height, rect, rectF);
    }

    @Override
    public void draw(ProgramDrawer draw, ProgramDrawer draw2d, float[] ptsMatrix) {
        if (textureId == -1) {
            uploadBitmap();
        }
        // OpenGL puts the viewport origin at the bottom-left, so y is flipped: on a 1920-high
        // canvas, a rect whose bottom is 1000 gets y 920.
        GLES20.glViewport(rect.left, height - rect.bottom, rect.width(), rect.height());
        if (draw2d == null) {
            LogHelper2.error("BitmapDraw", "draw, draw2d is null.");
            return;
        }
        draw2d.drawWithTransform(textureId, vertexBuffer, textureCoords, -1);
    }

    @Override
    public void release() {
        releaseTexture();
    }

    /**
     * A null rectF falls back to the full unit square, 0,0 to 1,1.
     */
    @Override
    public void updateLayout() {
        if (rectF == null) {
            rectF = new RectF(0, 0, 1, 1);
        }
        vertexBuffer = GlTextureUtil.createRectBuffer(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }


    public final void releaseTexture() {
        textureId = GlTextureUtil.deleteTexture(textureId);
        bitmapWidth = 0;
        bitmapHeight = 0;
    }


    public final void uploadBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            // A bitmap of the same size reuses the existing texture id; a new size frees the old
            // texture and loads into a fresh one (-1).
            if (bitmap.getWidth() == bitmapWidth && bitmap.getHeight() == bitmapHeight) {
                textureId = BitmapTextureLoader.loadTexture(bitmap, textureId, false);
            } else {
                releaseTexture();
                textureId = BitmapTextureLoader.loadTexture(bitmap, -1, false);
            }
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            updateLayout();
        } else {
            releaseTexture();
        }
    }


    public void setBitmap(Bitmap bitmap) {
        if (bitmap != this.bitmap) {
            this.bitmap = bitmap;
            this.textureId = GlTextureUtil.deleteTexture(this.textureId);
        }

    }

    /**
     * Only stores the new values; the vertex buffer is rebuilt the next time updateLayout runs,
     * for example from uploadBitmap.
     */
    public void setLayout(int canvasWidth, int canvasHeight, Rect rect, RectF rectF) {
        this.width = canvasWidth;
        this.height = canvasHeight;
        this.rect = rect;
        this.rectF = rectF;
    }
}
