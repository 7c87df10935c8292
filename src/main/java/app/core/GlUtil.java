/*
 * Shared OpenGL ES 2.0 helpers: an identity matrix and full-texture coordinates, builders of
 * native-ordered direct buffers that GL calls can read, and shader and program creation with error
 * logging. createProgram calls loadShader for each stage and returns -1, 0 or a linked program id.
 * The GL calls need a current GL context on the calling thread.
 */
package app.core;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class GlUtil {
    /**
     * Filled with the identity by the static block below. It is one mutable array shared by all
     * the aliases, so writing into it changes the matrix for every user.
     */
    public static final float[] IDENTITY_MATRIX = new float[16];

    /**
     * Other names of the identity matrix: the same array.
     */
    public static final float[] DEFAULT_MATRIX = IDENTITY_MATRIX;
    public static final float[] identityMatrix = IDENTITY_MATRIX;
    public static final float[] IDENTITY_TRANSFORM = IDENTITY_MATRIX;

    /**
     * Texture coordinates of the whole texture, in triangle-strip order.
     */
    public static final float[] DEFAULT_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    /**
     * GL vertex calls read from direct buffers in native byte order, at 4 bytes per float, so 8
     * coordinates take 32 bytes. Position is reset to 0 so GL reads from the first value.
     */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }

    /**
     * Same pattern at one byte per value, rewound so the whole array is readable.
     */
    public static ByteBuffer createByteBuffer(byte[] values) {
        ByteBuffer bb = ByteBuffer.allocateDirect(values.length);
        bb.order(ByteOrder.nativeOrder());
        bb.put(values);
        bb.position(0);
        return bb;
    }

    public static ShortBuffer createShortBuffer(short[] coords) {
        // (# of coordinate values * 2 bytes per short)
        ByteBuffer dlb = ByteBuffer.allocateDirect(coords.length * 2);
        dlb.order(ByteOrder.nativeOrder());
        ShortBuffer drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(coords);
        drawListBuffer.position(0);
        return drawListBuffer;
    }

    /**
     * Sizes the array by available() and fills it with a single read call, closing the stream
     * afterwards. An IOException yields an empty array.
     */
    public static byte[] readStream(InputStream stream) {
        byte[] data;
        try {
            data = new byte[stream.available()];
            int readSize = stream.read(data);
            if (ArkValue.debuggable()) {
                KLog.debug("livePlayerBgChange", "readSize:%s", readSize);
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            data = new byte[0];
        }
        return data;
    }

    /**
     * Only generates one texture name into textures[0]. No storage is allocated, and width, height
     * and type are used just for the debug log.
     */
    public static int createTexture(int width, int height, int[] textures, int textureType) {
        int texture;
        // Generate textures
        GLES20.glGenTextures(1, textures, 0);
        texture = ArrayUtils2.getInt(textures, 0, 0);

        if (ArkValue.debuggable()) {
            KLog.debug("livePlayerBgChange", "createTextureEffect width:%s height:%s type:%s", width, height, textureType);
        }

        return texture;
    }

    /**
     * Logs the code in hex, for example GL_INVALID_ENUM as "glError 0x500". Reading the flag also
     * clears it.
     */
    public static void checkGlError(String filterMark) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("livePlayerBgChange", filterMark + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /**
     * GL location queries return -1 when a name is absent from the program. This only logs and
     * never throws.
     */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            Log.e("livePlayerBgChange", "Unable to locate '" + label + "' in program");
        }
    }


    /**
     * Returns -1 if either source is empty, 0 if compilation or linking fails, and otherwise the
     * program id.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        if (TextUtils.isEmpty(vertexSource) || TextUtils.isEmpty(fragmentSource))
            return -1;
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        // A shader that fails to compile is already deleted by loadShader.
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            // The vertex shader did compile, so it must be freed here before returning.
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }

        int program = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        if (program == 0) {
            Log.e("livePlayerBgChange", "Could not create program");
        }
        GLES20.glAttachShader(program, vertexShader);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(program, pixelShader);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(program);
        checkGlError("glLinkProgram");
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (GLES20.GL_TRUE != ArrayUtils2.getInt(linkStatus, 0, -1)) {
            Log.e("livePlayerBgChange", "Could not link program: ");
            Log.e("livePlayerBgChange", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        // Deleting attached shaders only marks them, and GL frees them once the program is
        // deleted. On link failure the program is already deleted at this point.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(pixelShader);
        return program;
    }

    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);

        // The info log is read before deletion, because it is lost with the shader.
        if (GLES20.GL_FALSE == ArrayUtils2.getInt(compiled, 0, -1)) {
            Log.e("livePlayerBgChange", "Could not compile shader " + shaderType + ":");
            Log.e("livePlayerBgChange", " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * Converts a raw text resource into a string.
     *
     * @param resId The resource ID of the raw text file.
     * @return The contents of the text file, or an empty string if it cannot be read.
     */
    public static String readRawResource(final Context context, final int resId) {
        // Bytes are decoded with the platform default charset.
        return new String(readStream(context.getResources().openRawResource(resId)));
    }
}
