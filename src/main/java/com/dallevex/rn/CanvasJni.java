/*
 * Declares the native calls that bind canvas support to a JavaScript context and release it.
 */
package com.dallevex.rn;

public class CanvasJni {

    public static native void nativeInit(long jsContext);

    public static native void nativeRelease();

    static {
        System.loadLibrary("hycanvas");
    }
}
