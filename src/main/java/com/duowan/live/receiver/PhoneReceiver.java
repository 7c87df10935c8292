package com.duowan.live.receiver;

/**
 * Phone-call state of the anchor's live: liveStarted is set once the live has begun, so a call
 * arriving later is known to interrupt a running live.
 */
public class PhoneReceiver {
    public static volatile boolean liveStarted;
}
