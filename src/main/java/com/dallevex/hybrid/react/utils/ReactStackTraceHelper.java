/*
 * Captures the current thread's stack, where index 0 is getCallingStack itself and index 1 is its
 * caller.
 */
package com.dallevex.hybrid.react.utils;

public final class ReactStackTraceHelper {

    public static StackTraceElement[] getCallingStack() {
        return new Throwable().getStackTrace();
    }
}
