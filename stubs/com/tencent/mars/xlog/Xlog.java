// Stand-in for Tencent Mars xlog's native file appender (com.tencent.mars.xlog.Xlog), which no
// registry serves: the native library is never loaded here, so loadLibSuccess stays false and the
// settings are only kept.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    public static boolean loadLibSuccess = false;

    public static volatile long sMaxFileSize;
    public static volatile int sMaxFileCount;
    public static volatile boolean sFsProtMode;
    public static volatile int sApiLevel;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, String pubKey) {
        Log.setLevel(level);
        Log.setAppenderMode(mode);
    }

    public static void setMaxFileSize(long size) {
        sMaxFileSize = size;
    }

    public static void setMaxFileCount(int count) {
        sMaxFileCount = count;
    }

    public static void setFsProtMode(boolean enable) {
        sFsProtMode = enable;
    }

    public static void setApiLevel(int apiLevel) {
        sApiLevel = apiLevel;
    }
}
