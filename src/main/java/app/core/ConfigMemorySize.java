/*
 * Immutable wrapper around a memory size as a long. Construction rejects negatives, and equality
 * and hashing depend only on the value.
 */
package app.core;

/**
 * 内存大小数值类, 数值必须为非负数
 */
public final class ConfigMemorySize {

    public final long value;

    public ConfigMemorySize(long value) {
        // Zero is accepted; only values below zero throw.
        if (value < 0) {
            throw new IllegalArgumentException("Attempt to construct ConfigMemorySize with negative number: " + value);
        }
        this.value = value;
    }

    public static ConfigMemorySize of(long value) {
        return new ConfigMemorySize(value);
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ConfigMemorySize && ((ConfigMemorySize) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        // Uses the same hash as Long, keeping it consistent with equals, which compares value
        // alone.
        return Long.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return "ConfigMemorySize(" + value + ")";
    }
}
