package com.duowan.kiwi.basesubscribe.api.model;

/**
 * The anchor last subscribed or unsubscribed, and whether that was a subscribe from a live room.
 */
public class LastSubscribeUser {
    private final long uid;
    private final boolean fromLive;

    public LastSubscribeUser() {
        this(0L, false);
    }

    public LastSubscribeUser(long uid, boolean fromLive) {
        this.uid = uid;
        this.fromLive = fromLive;
    }

    public long getUid() {
        return uid;
    }
}
