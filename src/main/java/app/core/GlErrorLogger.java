/*
 * Reads and clears the current OpenGL ES error flag, logging it with the operation name when an
 * error is set.
 */
package app.core;

import android.opengl.GLES20;

public class GlErrorLogger {
    public static void checkGlError(String glOperation) {
        int error = GLES20.glGetError();

        if (error != GLES20.GL_NO_ERROR) {
            HyCodecLogger.error("CatchError", glOperation + "  " + error);
        }
    }
}
