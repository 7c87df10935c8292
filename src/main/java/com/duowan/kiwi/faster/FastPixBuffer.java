/*
 * Loads the fasterrender native library when the class loads and exposes its native glReadPixels
 * entry point.
 */
package com.duowan.kiwi.faster;

public class FastPixBuffer {
    static {
        System.loadLibrary("fasterrender");
    }

    public static native void glReadPixels(int x, int y, int width, int height, int format, int type);
}
