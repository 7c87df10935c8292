/*
 * Static OpenGL ES 2.0 helpers: compile and link shader programs, copy float arrays into
 * native-order buffers or GPU vertex buffers, and build a model-view-projection matrix that places
 * a video quad in a view according to a ScaleType. createProgram relies on loadShader, and both
 * report failures through checkGlError and return 0 instead of throwing. Every GL call here needs
 * a current GL context on the calling thread.
 */
package app.core;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.duowan.kiwi.alphavideo.gles.ScaleType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtil6 {

    /**
     * Returns the linked program id, or 0 when a shader fails to compile, program creation fails
     * or linking fails; if the fragment shader fails, the already compiled vertex shader is
     * deleted so it is not left behind.
     */
    public static int createProgram(String vertexShader, String fragmentShader) {
        int programId;
        int vertexShaderId = loadShader(35633, vertexShader);
        if (vertexShaderId == 0) {
            return 0;
        }
        int fragmentShaderId = loadShader(35632, fragmentShader);
        if (fragmentShaderId == 0) {
            GLES20.glDeleteShader(vertexShaderId);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            programId = 0;
        } else {
            GLES20.glAttachShader(program, vertexShaderId);
            GLES20.glAttachShader(program, fragmentShaderId);
            GLES20.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
            // A failed link deletes the program and logs its info log, so the caller only ever
            // sees 0.
            if (linkStatus[0] != 1) {
                checkGlError(1, "Could not link program:" + GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                programId = 0;
            } else {
                programId = program;
            }
        }
        return programId;
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        // Four bytes per float, in a direct buffer with native byte order, which is what GLES20
        // can read from; rewinding to position 0 after put makes GL read from the first
        // coordinate.
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }

    public static int createVertexBuffer(float[] coords) {
        int[] vertexBuffers = new int[1];
        GLES20.glGenBuffers(1, vertexBuffers, 0);
        // The buffer is bound only to upload the data and is unbound afterwards, so later
        // attribute calls are not tied to it by accident; the caller owns the returned buffer id.
        GLES20.glBindBuffer(34962, vertexBuffers[0]);
        GLES20.glBufferData(34962, coords.length * 4, createFloatBuffer(coords), 35044);
        GLES20.glBindBuffer(34962, 0);
        return vertexBuffers[0];
    }
    /**
     *  计算缩放矩阵
     *
     * @param mMVPMatrix 返回缩放矩阵
     * @param scaleType ScaleType
     * @param videoWidth 视频宽
     * @param videoHeight 视频高
     * @param viewWidth 控件宽
     * @param viewHeight 控件高
     */
    public static void computeScaleMatrix(float[] mMVPMatrix, ScaleType scaleType, final int videoWidth, final int videoHeight, final int viewWidth, final int viewHeight) {
        // Any non-positive size leaves mMVPMatrix untouched.
        if (videoHeight <= 0 || videoWidth <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float[] mProjection = new float[16];
        float[] mView = new float[16];
        // TYPE_FIT_XY maps the quad straight onto the view; neither switch below has a case for
        // it, so the projection stays as set here and the final multiply repeats the same result.
        if(scaleType == ScaleType.TYPE_FIT_XY) {
            Matrix.orthoM(mProjection, 0, -1, 1, -1, 1, 1, 3);
            Matrix.setLookAtM(mView, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.multiplyMM(mMVPMatrix, 0, mProjection, 0, mView, 0);
        }
        float videoRatio = (float)videoWidth/videoHeight;
        float viewRatio = (float)viewWidth/viewHeight;
        // Branch on which is wider. Example: a 1920x1080 video (ratio 1.778) in a 1080x1920 view
        // (0.5625) gives videoRatio/viewRatio 3.16; TYPE_CENTER_INSIDE then sets bottom/top to
        // ±3.16, so the quad's -1..1 height fills about a third of the view, centered, while
        // TYPE_CENTER_CROP narrows left/right to ±0.316, so only the middle third of the width
        // shows.
        if(videoRatio > viewRatio) {
            switch (scaleType) {
                // With the same 3.16 ratio, these cases move the bottom edge to 1-2×3.16 = -5.32,
                // which keeps the quad pinned to the top of the view.
                case TYPE_FIT_START:
                case TYPE_TOP_CROP:
                    Matrix.orthoM(mProjection, 0, -1, 1, 1-videoRatio/viewRatio*2, 1, 1, 3);
                    break;
                case TYPE_FIT_END:
                case TYPE_BOTTOM_CROP:
                    Matrix.orthoM(mProjection, 0, -1, 1, -1, videoRatio/viewRatio*2-1, 1, 3);
                    break;
                case TYPE_CENTER_INSIDE:
                    Matrix.orthoM(mProjection, 0, -1, 1, -videoRatio/viewRatio, videoRatio/viewRatio, 1, 3);
                    break;
                case TYPE_CENTER_CROP:
                    Matrix.orthoM(mProjection, 0, -viewRatio/videoRatio, viewRatio/videoRatio, -1, 1, 1, 3);
                    break;
            }
        } else {
            // Here the video is relatively taller, so fit modes widen the x range and crop modes
            // shrink the y range; for example, ratio 0.316 with TYPE_TOP_CROP gives bottom 0.367,
            // showing only the upper 31.6% of the quad.
            switch (scaleType) {
                case TYPE_FIT_START:
                    Matrix.orthoM(mProjection, 0, -1, viewRatio/videoRatio*2-1, -1, 1, 1, 3);
                    break;
                case TYPE_FIT_END:
                    Matrix.orthoM(mProjection, 0, 1-viewRatio/videoRatio*2, 1, -1, 1, 1, 3);
                    break;
                case TYPE_TOP_CROP:
                    Matrix.orthoM(mProjection, 0, -1, 1, 1-videoRatio/viewRatio*2, 1, 1, 3);
                    break;
                case TYPE_BOTTOM_CROP:
                    Matrix.orthoM(mProjection, 0, -1, 1, -1, videoRatio/viewRatio*2-1, 1, 3);
                    break;
                case TYPE_CENTER_INSIDE:
                    Matrix.orthoM(mProjection, 0, -viewRatio/videoRatio, viewRatio/videoRatio, -1, 1, 1, 3);
                    break;
                case TYPE_CENTER_CROP:
                    Matrix.orthoM(mProjection, 0, -1, 1, -videoRatio/viewRatio, videoRatio/viewRatio, 1, 3);
                    break;
            }
        }
        // The eye at z=1 looking at the origin puts the z=0 quad on the near plane of the 1..3
        // depth range that every projection above uses.
        Matrix.setLookAtM(mView, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjection, 0, mView, 0);
    }

    /**
     * Logs only when op is non-zero; the callers in this class pass 1 to force a log entry.
     */
    public static void checkGlError(int op, Object message) {
        if (op != 0) {
            Log.e("GLUtils", "glError:" + op + "---" + message);
        }
    }

    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        // A zero status means compilation failed; the shader type and info log are logged and the
        // shader is deleted before returning 0.
        GLES20.glGetShaderiv(shader, 35713, compiled, 0);
        if (compiled[0] == 0) {
            checkGlError(1, "Could not compile shader:" + shaderType);
            checkGlError(1, "GLES20 Error:" + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
