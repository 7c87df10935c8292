/*
 * Wraps two GLES20 steps: turning a pending GL error into a RuntimeException that names the
 * operation, and creating and compiling a shader from source.
 */
package app.core;

import android.opengl.GLES20;

/**
 * Gl工具类
 */
public class GlUtils {

    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    public static int compileShader(int shaderType, String source) {
        final int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
