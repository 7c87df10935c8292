/*
 * Draws a YUV frame's three textures into one pixel rectangle of the current GL surface, as a
 * software-drawn link. Both constructors start with an identity temp matrix and the default
 * texture matrix, and give the helper a single draw rect equal to the own rect. applyParams loads
 * frame data and draw renders it, optionally pre-multiplying the transform.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class BeautySoftDraw extends BaseLinkDraw {
    private static final String TAG = "AIBeautySoftDraw";

    public static final float[] baseMatrix = GlMatrixUtils.identity();
    public final float[] tempMatrix = new float[16];
    public final boolean transformEnabled;

    public BeautySoftDraw(int width, int height, Rect pixelRect, RectF visibleRect, boolean transformEnabled) {
        super(0L, width, height, pixelRect, visibleRect);
        this.transformEnabled = transformEnabled;
        Matrix.setIdentityM(tempMatrix, 0);
        transformMatrix = GlTextureUtil.DEFAULT_MATRIX;
        drawHelper = new MultiRectDrawHelper();
        drawHelper.setDrawRects(Collections.singletonList(pixelRect), pixelRect);
    }

    @Override
    public boolean isSoftDraw() {
        return true;
    }
    @Override
    public void draw(ProgramDrawer programDrawer, ProgramDrawer resetKeyframe, float[] point) {
        if (rect == null) {
            Log.e(TAG, "draw, mPutRect == null");
            return;
        }
        // Nothing is drawn once released or before any frame size is known.
        if (isReleased() || frameWidth == 0 || frameHeight == 0) {
           return;
        }

        Rect pr = rect;
        // GL viewports count y from the bottom, so the top-left rect is flipped: with height 1080
        // and a rect from top 100 to bottom 400, the viewport starts at y 680 and is 300 high.
        GLES20.glViewport(pr.left, height - pr.bottom, pr.width(), pr.height());
        float[] matrix = transformMatrix;
        if(transformEnabled) {
            // The product goes into the reused tempMatrix, so transformMatrix itself stays
            // unchanged between frames.
            Matrix.multiplyMM(tempMatrix, 0, baseMatrix, 0, matrix, 0);
            matrix = tempMatrix;
        }
        drawHelper.drawRange(getProgram(), matrix, yTexture, uTexture, vTexture);
    }

    public void applyParams(YuvFrame frame) {
        setFrameData(frame.width, frame.height, frame.format, frame.planeOffsets, frame.planeStrides, frame.data);
    }

    public BeautySoftDraw(BaseFilter3 baseTexture, boolean transformEnabled) {
        super(baseTexture);
        this.transformEnabled = transformEnabled;
        Matrix.setIdentityM(tempMatrix, 0);
        transformMatrix = GlTextureUtil.DEFAULT_MATRIX;
        drawHelper = new MultiRectDrawHelper();
        drawHelper.setDrawRects(Collections.singletonList(baseTexture.getRect()), baseTexture.getRect());
    }

    @Override
    public void setDrawRects(@Nullable List<Rect> list) {
        drawHelper.setDrawRects(list, rect);
    }
}
