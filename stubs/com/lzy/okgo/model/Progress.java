/*
 * Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by the registry): only the
 * members the app calls, doing the real work over OkHttp.
 */
package com.lzy.okgo.model;

/** Download progress: fraction is 0 to 1 of the body received. */
public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
}
