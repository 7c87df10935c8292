/*
 * Reads one pending OpenGL ES error code and logs it, tagged with the caller's label, whenever it
 * is not zero.
 */
package com.dallevex.sdk.live.video.util.glutils.utils;

import android.opengl.GLES20;

import com.dallevex.sdk.live.utils.YCLog;

public class CatchError {

    public static void catchError(String label) {

        int error = GLES20.glGetError();
        if (error != 0) {
            YCLog.error("CatchError", label + "  " + error);
        }
    }
}
