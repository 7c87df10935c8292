package com.duowan.kiwi.gotv.impl;

/**
 * The on-TV audience count kept for the session.
 */
public enum ParticCounter {
    INSTANCE;

    private volatile int count;

    public int getCount() {
        return count;
    }
}
