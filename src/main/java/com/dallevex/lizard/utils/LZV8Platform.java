/*
 * Holds one process-wide long in a static field starting at zero.
 */
package com.dallevex.lizard.utils;

public class LZV8Platform {

    public static long sPlatform = 0;
}
