package com.dallevex.lizard.devtools;

/**
 * catch assert object for js script
 */
public interface ILZJsCatchAssert {
    /**
     * Returns true when the script handled the message and no red box should be shown.
     */
    boolean catchAssert(String message);
}
