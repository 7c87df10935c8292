package app.core;

import android.opengl.Matrix;

/**
 * Places the video quad in the view: the scale mode (FitSize modes 0 to 5), the view size, the
 * video size and a rotation in degrees give the area the video covers and the matrix that scales
 * and rotates the -1..1 quad onto it. Setters only store; reset() computes again when something
 * changed.
 */
public class MatrixTransform {
    public int mode;
    public float rotation = 0.0f;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public boolean dirty = true;
    public final float[] matrix = new float[16];
    // width (0), height (1), x (2) and y (3) of the covered area, in view pixels
    public final float[] renderSize = new float[4];

    public MatrixTransform(int mode) {
        this.mode = mode;
    }

    public void setAlpha(float rotation) {
        this.rotation = rotation;
        this.dirty = true;
    }

    public void setMode(int mode) {
        this.mode = mode;
        this.dirty = true;
    }

    public void setOffset(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.dirty = true;
    }

    /**
     * Called for every frame with the frame's width, height and visible width; the visible width
     * gives the picture's aspect. Only a change marks the transform dirty.
     */
    public void setCrop(int width, int height, int pixWidth) {
        if (pixWidth != this.videoWidth || height != this.videoHeight) {
            this.videoWidth = pixWidth;
            this.videoHeight = height;
            this.dirty = true;
        }
    }

    /**
     * The projection shows the view height as -1..1, so one unit is viewHeight / 2 pixels. At 90
     * and 270 degrees the video's width and height swap places in the view.
     */
    public void reset() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;
        boolean swap = ((int) this.rotation) % 180 != 0;
        FitSize fit = swap ? FitSize.calcFitSize(videoHeight, videoWidth, viewWidth, viewHeight, mode)
                : FitSize.calcFitSize(videoWidth, videoHeight, viewWidth, viewHeight, mode);
        renderSize[0] = fit.width;
        renderSize[1] = fit.height;
        renderSize[2] = fit.x;
        renderSize[3] = fit.y;
        Matrix.setIdentityM(matrix, 0);
        Matrix.rotateM(matrix, 0, rotation, 0.0f, 0.0f, 1.0f);
        Matrix.scaleM(matrix, 0, (swap ? fit.height : fit.width) / (float) viewHeight,
                (swap ? fit.width : fit.height) / (float) viewHeight, 1.0f);
    }

    public float[] getMatrix() {
        return matrix;
    }

    public float[] getInverseMatrix() {
        return renderSize;
    }
}
