package com.dallevex.hybrid.react.utils;

/**
 * Clean up interface
 */
public interface Cleanup {
    /**
     * Returns whether the clean-up succeeded.
     */
    boolean clean();
}
