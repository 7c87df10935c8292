/*
 * Runs native bsdiff patching through JNI. The three libraries are loaded once, when the class is
 * first used.
 */
package com.velvator.android.bsdiff;

public class BSDiff {
    static {
        // If any of these libraries is missing, class initialization fails, and so do both native
        // methods.
        System.loadLibrary("bzip2");
        System.loadLibrary("bsdiff");
        System.loadLibrary("bsdiff_jni");
    }

    /**
     * call {@link #nativePatch(String, String, String)} after bsdiff lib loaded
     */
    public static int patch(String fileOld, String fileNew, String filePatch) {
        int ret = nativePatch(fileOld, fileNew, filePatch);
        new StringBuilder().append("BSDiff_patch result=").append(ret);
        return ret;
    }

    public static native int nativeDiff(String fileOld, String fileNew, String filePatch);

    public static native int nativePatch(String fileOld, String fileNew, String filePatch);
}
