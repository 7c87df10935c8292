package com.duowan.kiwi.liveutil;

public class GyroscopeObserver {

    /**
     * Callback marker type with no members.
     */
    public interface Callback {
    }
}
