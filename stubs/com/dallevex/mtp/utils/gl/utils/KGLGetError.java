// Plain stand-in for the mtp GL engine's GL error check (com.dallevex.mtp.utils.gl, not in the tree): it logs the pending GL error, if any.
package com.dallevex.mtp.utils.gl.utils;

import android.opengl.GLES20;
import android.util.Log;

public class KGLGetError {
    public static void error(String tag) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(tag, "glError " + error);
        }
    }
}
