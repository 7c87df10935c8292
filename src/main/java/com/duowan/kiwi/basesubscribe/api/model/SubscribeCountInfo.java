package com.duowan.kiwi.basesubscribe.api.model;

/**
 * The subscriber count of one anchor, as the live room last received it.
 */
public class SubscribeCountInfo {
    public final long uid;
    public final int count;

    public SubscribeCountInfo() {
        this(0L, 0);
    }

    public SubscribeCountInfo(long uid, int count) {
        this.uid = uid;
        this.count = count;
    }
}
