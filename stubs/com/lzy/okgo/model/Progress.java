/*
 * Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by the registry): only the
 * members the app calls, doing the real work over OkHttp.
 */
package com.lzy.okgo.model;

/**
 * Download progress: fraction is 0 to 1 of the body received; a download task's progress also
 * carries its tag, url, folder, file name, priority, status, failure and the caller's extras.
 */
public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public long currentSize;
    public long totalSize;
    public float fraction;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public int priority;
    public int status = NONE;
    public Throwable exception;
    public Object extra1;
    public Object extra2;
    public Object extra3;
}
