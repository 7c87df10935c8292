/*
 * Holds four 4×4 float matrices, each starting as identity, plus frustum and eye settings.
 * updateProjection and updateView each rebuild one matrix and store projection×view into the model
 * array. applyMatrices uploads model and a caller-given matrix as uniforms, then sets mvp to
 * model×that matrix.
 */
package app.core;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * 缓存OpenGL的矩阵，提供修矩阵统一的方法
 */
public class GlMatrices {

    public float top;
    public float bottom;
    public float near;
    public float far;
    public float eyeZ;//人的位置

    public float[] projection = new float[16];
    public float[] view = new float[16];
    public float[] model = new float[16];
    public float[] mvp = new float[16];


    public GlMatrices(float top, float bottom, float near, float far, float eye) {
        Matrix.setIdentityM(projection, 0);
        Matrix.setIdentityM(view, 0);
        Matrix.setIdentityM(model, 0);
        Matrix.setIdentityM(mvp, 0);
        this.top = top;
        this.bottom = bottom;
        this.near = near;
        this.far = far;
        this.eyeZ = eye;
    }

    public float[] getMvpMatrix() {
        return mvp;
    }

    public void applyMatrices(int modelHandle, int mvpHandle, float[] vpMatrix) {
        GLES20.glUniformMatrix4fv(modelHandle, 1, false, model, 0);
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false, vpMatrix, 0);
        Matrix.multiplyMM(mvp, 0, model, 0, vpMatrix, 0);
    }

    /**
     * 重新计算观察矩阵并更新组合矩阵
     */
    public void updateView() {
        // The eye sits on the z axis at eyeZ looking at the origin. The up vector points along
        // negative y, so world +y appears downward.
        Matrix.setLookAtM(view, 0, 0, 0, eyeZ, 0, 0, 0, 0.0f, -0.1f, 0);
        Matrix.multiplyMM(model, 0, projection, 0, view, 0);
    }

    /**
     * 设置投影矩阵
     *
     * @param left    视景体左边界
     * @param right   视景体右边界
     */
    public void updateProjection(float left, float right) {
        // Left and right come from the caller; bottom, top, near and far are the values given to
        // the constructor.
        Matrix.frustumM(projection, 0, left, right, this.bottom, top, near, far);
        Matrix.multiplyMM(model, 0, projection, 0, view, 0);
    }

}
