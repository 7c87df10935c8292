package app.core;

import android.graphics.Rect;

/**
 * Mutable pair of a uid and a Rect, with getters and a toString for logging. The Rect is stored as
 * given.
 */
public class CloudSeiInfo {

    public long uid;
    public Rect putRect;

    public CloudSeiInfo(long uid, Rect putRect) {
        this.uid = uid;
        this.putRect = putRect;
    }

    public Rect getPutRect() {
        return putRect;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "CloudSeiInfo{" +
                "uid=" + uid +
                ", putRect=" + putRect +
                '}';
    }
}
