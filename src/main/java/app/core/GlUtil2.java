package app.core;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * GL工具类
 */
public class GlUtil2 {

    /** Identity matrix for general use.  Don't modify or life will get weird. */
    public static final float[] IDENTITY_MATRIX;
    static {
        // Shared array: anyone writing into it changes the identity for every user.
        IDENTITY_MATRIX = new float[16];
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }


    /**
     * Checks for GLES20 error.  Logs the error if one has been raised.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + ": glError 0x" + Integer.toHexString(error);
            Log.e("GlUtil", msg);
        }
    }

    /**
     * Checks to see if the location we obtained is valid.  GLES returns -1 if a label
     * could not be found, but does not set the GL error.
     * <p>
     * Logs an error if the location is invalid.
     */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            Log.e("GlUtil", "Unable to locate '" + label + "' in program");
        }
    }

    /**
     * Creates a new program from the supplied vertex and fragment shaders.
     *
     * @return A handle to the program, 0 on failure, or -1 if a source is empty.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        if (TextUtils.isEmpty(vertexSource) || TextUtils.isEmpty(fragmentSource)) {
            return -1;
        }
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            // A failed vertex shader returns 0 here without deleting anything; a failed fragment
            // shader also deletes the vertex shader.
            return 0;
        }
        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }

        int program = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        // Carries on after a failed create; the following GL calls on handle 0 only raise logged
        // errors.
        if (program == 0) {
            Log.e("GlUtil", "Could not create program");
        }
        GLES20.glAttachShader(program, vertexShader);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(program, pixelShader);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(program);
        checkGlError("glLinkProgram");
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // Link failure deletes the program and both shaders and returns 0.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e("GlUtil", "Could not link program: ");
            Log.e("GlUtil", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(pixelShader);
            program = 0;
        }
        return program;
    }

    /**
     * 创建纹理id
     */
    public static int generateTexture(int target, int texId, int[] textures, int offset) {
        // Always generates one texture into textures[0]; target, texId and offset are ignored.
        GLES20.glGenTextures(1, textures, 0);
        return textures[0];
    }

    /**
     * Compiles a shader, returning the new shader handle.
     *
     * @param shaderType GLES20.GL_VERTEX_SHADER or GLES20.GL_FRAGMENT_SHADER.
     * @param source     GLES shader source
     * @return shader handle
     */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("GlUtil", "Could not compile shader " + shaderType + ":");
            Log.e("GlUtil", " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * Builds an OpenGL ES float buffer.
     */
    public static FloatBuffer createFloatBuffer(float[] array) {
        // Four bytes per float; direct memory in native order so GL can read it straight from the
        // buffer.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(array.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = byteBuf.asFloatBuffer();
        buffer.put(array);
        // Put leaves the position at the end, so it is rewound before GL reads from the buffer.
        buffer.position(0);
        return buffer;
    }

    /**
     * Builds an OpenGL ES short buffer.
     */
    public static ShortBuffer createShortBuffer(short[] array) {
        // allocate direct mode ByteBuffer
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(array.length * 2);
        byteBuf.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuf.asShortBuffer();
        shortBuffer.put(array);
        shortBuffer.position(0);

        return shortBuffer;
    }

    public static byte[] readStream(InputStream inputStream) {
        try {
            // available() is only an estimate and read() may return fewer bytes, so a large stream
            // can come back short or zero-padded.
            int len = inputStream.available();
            byte[] data = new byte[len];
            inputStream.read(data);
            inputStream.close();
            return data;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return new byte[0];
        }
    }

    public static String readRawResource(Context context, int resId) {
        final InputStream stream = context.getResources().openRawResource(resId);
        // Decodes with the platform default charset.
        return new String(readStream(stream));
    }
}
