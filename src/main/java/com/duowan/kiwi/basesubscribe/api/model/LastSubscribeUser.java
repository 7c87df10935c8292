package com.duowan.kiwi.basesubscribe.api.model;

/**
 * The anchor last subscribed or unsubscribed. Callers also pass a from-live flag; nothing reads it.
 */
public class LastSubscribeUser {
    private final long uid;

    public LastSubscribeUser() {
        this(0L, false);
    }

    public LastSubscribeUser(long uid, boolean fromLive) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
