/*
 * Enum-like registry of four platform values in which each constructor call stores itself in
 * __array at its ordinal, so WEB_HUYA is reachable only through __array[3].
 */
package app.core;

public final class PlatformType {
    /**
     * Declared before the constants because static initializers run in textual order; otherwise
     * the constructors would write into a null array.
     */
    public static PlatformType[] __array = new PlatformType[4];
    public static final PlatformType pcYy = new PlatformType(0, 0, "PC_YY");
    public static final PlatformType pcHuya = new PlatformType(1, 1, "PC_HUYA");
    public static final PlatformType mobileHuya = new PlatformType(2, 2, "MOBILE_HUYA");
    public String __name = new String();
    public int value;

    static {
        // only registered in the lookup array, not kept in a field
        new PlatformType(3, 3, "WEB_HUYA");
    }

    public PlatformType(int ordinal, int value, String name) {
        this.__name = name;
        this.value = value;
        __array[ordinal] = this;
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.__name;
    }
}
