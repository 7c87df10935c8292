/*
 * Reports whole seconds since startTimeMillis, which callers must set; 2999 ms elapsed yields 2.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 计算距startTimeMillis经过的秒数
 */
public class ElapsedTimer {

    public static long startTimeMillis;

    static {
        new ConcurrentHashMap<>();
    }

    public static long elapsedSeconds() {
        return (System.currentTimeMillis() - startTimeMillis) / 1000;
    }

}
