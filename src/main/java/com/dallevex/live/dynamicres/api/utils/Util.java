/*
 * Holds one mutable static long field, starting at zero, shared process-wide.
 */
package com.dallevex.live.dynamicres.api.utils;

public class Util {

    public static long virtualDownLoadTime = 0;

}
