package com.duowan.kiwi.common.event;

/**
 * Events that web pages raise through their JS bridges, sent with ArkUtils.
 */
public class Event_Web {

    /**
     * A page asked to subscribe or unsubscribe an anchor: the anchor's uid and whether it succeeded.
     */
    public static class SubscribeResult {
        public final long pid;
        public final boolean success;

        public SubscribeResult(long pid, boolean success) {
            this.pid = pid;
            this.success = success;
        }
    }
}
