/*
 * Parses a decimal int and returns defVal when the string is null, empty, malformed or out of
 * range.
 */
package com.dallevex.hybrid.framework.ui.utils;

public class NumberHelper {
    public static int parseInt(String str, int defVal) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defVal;
        }
    }
}
