/*
 * Holds one static count shared by all callers: reset sets it to 0, increment raises it by one and
 * getCount reads it.
 */
package app.core;

/**
 * 静态计数器
 */
public class Counter {
    public static int count = 0;

    /**
     * 重置当前计数
     *
     */
    public static void reset() {
        count = 0;
    }

    /**
     * 获取当前计数
     *
     */
    public static int getCount() {
        return count;
    }

    /**
     * 递增当前计数
     *
     */
    public static void increment() {
        count++;
    }
}
