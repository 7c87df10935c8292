package app.core;

public class StringCompareUtil {
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Compares two strings. Two null strings are equal; a null and a non-null string are not.
     *
     * @param ignoreCase If set to true, uppercase and lowercase characters are ignored
     * @return true if both strings are null or both strings are equal
     */
    public static boolean equalsOptionalCase(String s1, String s2, boolean ignoreCase) {
        // Both null counts as equal. Exactly one null is never equal.
        if (s1 != null && s2 != null) {
            return ignoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
        } else {
            return s1 == null && s2 == null;
        }
    }
}
