/*
 * Event carrying a duration and a start delay, both public mutable longs.
 */
package com.duowan.kiwi.adsplash.api;

public class StartUnionAdBgEvent {
    public long duration;
    public long startDelay;
    public StartUnionAdBgEvent(long duration, long startDelay) {
        this.duration = duration;
        this.startDelay = startDelay;
    }
}
