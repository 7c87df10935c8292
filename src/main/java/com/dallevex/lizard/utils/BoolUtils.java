package com.dallevex.lizard.utils;

/**
 * 模板里的数值开关：非 0 为真。
 */
public class BoolUtils {

    public static boolean isTrue(int value) {
        return value != 0;
    }
}
