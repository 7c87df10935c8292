/*
 * Keeps the view, projection and combined MVP matrices for OpenGL ES 2.0 drawing, filled from a
 * ScaleConfig. Subclasses supply computeProjection. Each update method rewrites its own matrix and
 * then rebuilds mvp from both, so after calling both update methods, in either order, mvp is
 * consistent. The getters return the live arrays, so callers see later updates.
 */
package app.core;

import android.opengl.GLES20;
import android.opengl.Matrix;

public abstract class MatrixState {
    //最重要的三要素是为了generating the MVP matrix.
    public float[] viewMatrix = new float[16]; // 8.1、摄像机位置朝向9参数矩阵
    public float[] projectionMatrix = new float[16]; // 8.2、投影矩阵
    public float[] mvpMatrix = new float[16];// 8.3、最后起作用的总变换矩阵


    /**
     * 8.2、投影矩阵
     */
    public void updateProjectionMatrix(ScaleConfig scaleConfig) {
        computeProjection(projectionMatrix,
                scaleConfig.getMinValue(),scaleConfig.getMaxValue(),
                scaleConfig.getRangeEnd(),scaleConfig.getRangeStart(),
                scaleConfig.getOrigin(),scaleConfig.getExtent());
        // 8.3、最后起作用的总变换矩阵
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    }

    /**
     * 9、获取最后起作用的总变换矩阵
     */
    public float[] getMvpMatrix() {
        return mvpMatrix;
    }


    public float[] getViewMatrix() {
        return viewMatrix;
    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }


    public abstract void computeProjection(float[] matrix, float leftBtm, float rightTop, float teft,
                                          float bottom, float near, float far);

    public void updateViewMatrix(ScaleConfig scaleConfig) {
        // The eye sits at (maxValue, rangeStart, offset) and looks at (maxValue, rangeStart, 0),
        // so it looks straight along the z axis, with the up vector pointing toward negative y.
        Matrix.setLookAtM(viewMatrix, 0,
                scaleConfig.getMaxValue(),scaleConfig.getRangeStart(), scaleConfig.getOffset(),
                scaleConfig.getMaxValue(), scaleConfig.getRangeStart(), 0,
                0, -0.1f, 0);
        // 8.3、最后起作用的总变换矩阵
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    }




    /**
     * 5、设置视口
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public void setViewport(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
    }
}
