/*
 * Fills matrix with an orthographic projection times a fixed view matrix. Each scale type widens
 * or narrows one axis of the ortho box, which is -1..1 by default, by the ratio of the two aspect
 * ratios. Widening shrinks the frame on screen, narrowing crops it, and moving only one edge pins
 * the frame to a side.
 */
package app.core;

import android.opengl.Matrix;

import com.dallevex.anchor.vap.ScaleType;

public class ScaleMatrixUtils {
    /**
     * 根据缩放方式计算确定视区大小和位置的矩阵。
     *
     * @param matrix        输出的矩阵，确定视区大小和位置。
     * @param type          缩放方式
     * @param frontWidth    画面的实际宽度。
     * @param frontHeight   画面的实际高度。
     * @param surfaceWidth  显示区域宽度。
     * @param surfaceHeight 显示区域高度。
     */
    public static void applyScaleMatrix(float[] matrix, ScaleType type,
                                        int frontWidth, int frontHeight,
                                        int surfaceWidth, int surfaceHeight) {

        // Non-positive sizes return at once, which leaves matrix unchanged and avoids a division
        // by zero in the ratios below.
        if (frontHeight <= 0 || frontWidth <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) {
            return;
        }

        // 使用正交投影
        float[] projectionMatrix = new float[16];
        float[] viewMatrix = new float[16];

        // orthoM 的参数为视区 (left, right, bottom, top, zNear, zFar)
        if (type == ScaleType.TYPE_FIT_XY) {
            Matrix.orthoM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f,
                    1.0f, 1.0f, 3.0f);
            // 观察者位于 (0, 0, 1.0f)，看向原点，y 轴朝上
            Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 1.0f, 0f, 0f, 0.0f,
                    0f, 1.0f, 0.0f);
            Matrix.multiplyMM(matrix, 0, projectionMatrix, 0, viewMatrix, 0);
        }

        // 显示区域与画面各自的宽高比
        float wgl = (float) surfaceWidth / surfaceHeight;
        float whl = (float) frontWidth / frontHeight;

        // This branch is for a frame relatively wider than the surface. For example, a 1920x1080
        // frame (1.778) on a 1080x1920 surface (0.5625) gives whl / wgl = 3.16. FIT_START then
        // sets bottom to 1 - 6.32 = -5.32 with top at 1, so a -1..1 quad fills the top 2/6.32,
        // about 32%, of the height.
        if (whl > wgl) {
            switch (type) {
                case TYPE_FIT_START:
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 1.0F, 1.0F - 2.0f * whl / wgl, 1f, 1.0f, 3.0F);
                    break;
                case TYPE_FIT_END:
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 1.0F, -1.0F, 2.0f * whl / wgl - 1.0f, 1.0f, 3.0F);
                    break;
                case TYPE_CENTER_CROP:
                    // Narrows the x range on both sides, so the frame stays centered and is cropped evenly.
                    Matrix.orthoM(projectionMatrix, 0, -wgl / whl, wgl / whl, -1.0F, 1.0F, 1.0F, 3.0F);
                    break;
                case TYPE_CENTER_INSIDE:
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 1.0F, -whl / wgl, whl / wgl, 1.0f, 3.0F);
                    break;
                case TYPE_TOP_CROP:
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 1.0F, 1.0F - 2.0f * whl / wgl, 1f, 1.0f, 3.0F);
                    break;
                case TYPE_BOTTOM_CROP:
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 1.0F, -1.0F, 2.0f * whl / wgl - 1.0f, 1.0f, 3.0F);
                    break;
                default:
                    break;
            }
        } else {
            // This branch is for a relatively taller frame, where whl / wgl is at most 1.
            // FIT_START and FIT_END move one x edge out instead: wgl / whl = 2 gives x from -1 to
            // 3, which leaves the frame in the left half.
            switch (type) {
                case TYPE_FIT_START:
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 2.0f * wgl / whl - 1.0f, -1.0F, 1.0f, 1.0f, 3.0F);
                    break;
                case TYPE_FIT_END:
                    Matrix.orthoM(projectionMatrix, 0, 1.0F - 2.0f * wgl / whl, 1f, -1.0F, 1f, 1.0f, 3.0F);
                    break;
                case TYPE_CENTER_CROP:
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 1.0F, -whl / wgl, whl / wgl, 1.0f, 3.0F);
                    break;
                case TYPE_CENTER_INSIDE:
                    Matrix.orthoM(projectionMatrix, 0, -wgl / whl, wgl / whl, -1.0F, 1.0F, 1.0f, 3.0F);
                    break;
                case TYPE_TOP_CROP:
                    // TOP_CROP and BOTTOM_CROP use the same y formulas as in the other branch.
                    // With whl / wgl = 0.5, bottom becomes 0 and the lower half of the frame falls
                    // outside the view.
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 1.0F, 1.0F - 2.0f * whl / wgl, 1f, 1.0f, 3.0F);
                    break;
                case TYPE_BOTTOM_CROP:
                    Matrix.orthoM(projectionMatrix, 0, -1.0F, 1.0F, -1.0F, 2.0f * whl / wgl - 1.0f, 1.0f, 3.0F);
                    break;
                // Types with no case keep projectionMatrix as set above: the -1..1 box for FIT_XY,
                // and all zeros otherwise.
                default:
                    break;
            }
        }
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 1.0f, 0f, 0f, 0.0f,
                0f, 1.0f, 0.0f);
        Matrix.multiplyMM(matrix, 0, projectionMatrix, 0, viewMatrix, 0);
    }
}
