/*
 * Timer whose thread name always starts with K-, followed by the given name or, for unnamed
 * timers, a serial number from a counter that starts at 0 and is shared by all KTimers, so the
 * first unnamed timer's thread is K-0.
 */
package com.duowan.ark.util.thread;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

public class KTimer extends Timer {

    /**
     * Prefix of the timer thread name.
     */
    private static final String TIMER_THREAD_NAME = "K-";

    /**
     * Serial number appended to unnamed timer threads.
     */
    public static final AtomicInteger nextSerialNumber = new AtomicInteger(0);


    public static int serialNumber() {
        return nextSerialNumber.getAndIncrement();
    }


    public KTimer() {
        super(TIMER_THREAD_NAME + serialNumber());
    }

    public KTimer(String name) {
        super(TIMER_THREAD_NAME + name);
    }

    public KTimer(boolean isDaemon) {
        super(TIMER_THREAD_NAME + serialNumber(), isDaemon);
    }

    public KTimer(String name, boolean isDaemon) {
        super(TIMER_THREAD_NAME + name, isDaemon);
    }

}
