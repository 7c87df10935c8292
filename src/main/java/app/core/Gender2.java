/*
 * Fixed set of gender constants in which each constructor call stores itself at VALUES[index], so
 * MALE fills slot 0 and the static block fills slot 1; VALUES must be initialized first, which its
 * earlier declaration ensures.
 */
package app.core;

/**
 * 性别
 */
public final class Gender2 {

    public static Gender2[] VALUES = new Gender2[2];

    public String label = new String();
    public int value;

    public int getValue() {
        return value;
    }

    public Gender2(int index, int value, String label) {
        this.label = label;
        this.value = value;
        VALUES[index] = this;
    }

    public static final Gender2 MALE = new Gender2(0, 0, "MALE"); // 男

    static {
        new Gender2(1, 1, "FEMALE"); // 女
    }

    @Override
    public String toString() {
        return label;
    }
}
