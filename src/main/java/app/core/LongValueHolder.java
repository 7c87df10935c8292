/*
 * Holds a Long in a public field that callers may replace; it may be null.
 */
package app.core;

/**
 * 持有一个Long值的可变包装类。
 * 外部能改变它的值。
 */
public class LongValueHolder {
    public Long value;

    public LongValueHolder(Long value) {
        this.value = value;
    }
}
