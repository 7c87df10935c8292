package com.duowan.kiwi.liveutil;

/**
 * Callback marker type with no members.
 */
public interface GyroscopeObserver$Callback {
}
