/*
 * Enum-like pair of compatibility flags, each a fixed instance with a bit value and a name. The
 * constructor stores each instance in VALUES at its index.
 */
package app.core;

public final class CompatibleFlag {

    /**
     * Must stay declared above the constants, because static initializers run in order and the
     * constructor writes into this array. Any index above 1 would throw.
     */
    public static CompatibleFlag[] VALUES = new CompatibleFlag[2];
    /**
     * 兼容模式，要求性能
     */
    public final static CompatibleFlag PERFORMANCE_REQUIRED = new CompatibleFlag(0, 0x0000001, "ECompatibleFlag_PerformanceRequired");
    /**
     * 兼容模式，禁用
     */
    public final static CompatibleFlag DISABLE = new CompatibleFlag(1, 0x0000002, "ECompatibleFlag_Disable");

    public String name = new String();
    public int value;

    public CompatibleFlag(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return name;
    }
}
