package app.core;

/**
 * Names of the fixed pet types 1..7, read by index (type - 1). A name is the pet's resource id
 * written as a number; the built-in table is not known here, so each type is named by its own
 * number, the same as any other type is used as is.
 */
public class PetTypeNames {
    public static final int COUNT = 7;

    public static String get(int index) {
        if (index < 0 || index >= COUNT) {
            return "";
        }
        return String.valueOf(index + 1);
    }
}
