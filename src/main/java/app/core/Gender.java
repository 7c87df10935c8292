package app.core;

/**
 * Fixed set of two values, MALE (0) and FEMALE (1), built once in the static block.
 */
public final class Gender {
    public static Gender[] VALUES = new Gender[2];
    public String label = new String();
    public int value;

    static {
        new Gender(0, 0, "MALE");
        new Gender(1, 1, "FEMALE");
    }

    public Gender(int index, int value, String label) {
        this.label = label;
        this.value = value;
        // Each constructor call overwrites VALUES[index], so an index of 2 or more throws and a
        // repeated index replaces an entry.
        VALUES[index] = this;
    }

    /**
     * Linear scan by value; returns null for any value not in VALUES.
     */
    public static Gender fromValue(int value) {
        int i2 = 0;
        while (true) {
            Gender[] genderArr = VALUES;
            if (i2 >= genderArr.length) {
                return null;
            }
            if (genderArr[i2].getValue() == value) {
                return VALUES[i2];
            }
            i2++;
        }
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
