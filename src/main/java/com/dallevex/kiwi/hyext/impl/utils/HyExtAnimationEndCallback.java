package com.dallevex.kiwi.hyext.impl.utils;

/**
 * Told once when a banner tip's animation ends.
 */
public interface HyExtAnimationEndCallback {

    void onAnimationEnd();
}
