/*
 * Holds one lucky bag's id, a state code taken from the four STATE_ constants, a countdown and the
 * result display times.
 */
package com.duowan.kiwi.luckybag.api.entity;

public class LuckyBagEntity {
    public static final int STATE_DONE = 2;
    public static final int STATE_END = 3;
    public static final int STATE_GRAB = 1;
    public static final int STATE_NONE = 0;
    public long countDownTime;
    public int originalResultShowTime = 0;
    public long pid;
    public int resultShowTime;
    public int state;

    /**
     * resultShowTime and originalResultShowTime are not set here, so both start at 0.
     */
    public LuckyBagEntity(long pid, int state, long countDownTime) {
        this.pid = pid;
        this.state = state;
        this.countDownTime = countDownTime;
    }
}
