/*
 * Null-tolerant string helpers.
 */
package app.core;

public final class StringUtils3 {
    public static final boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * Any failure, such as null or "12a", is logged and gives 0, so a result of 0 cannot be told
     * apart from the input "0".
     */
    public static final long parseLongSafe(String s) {
        try {
            return Long.parseLong(s);
        }catch (Exception e){
            DevLog.d("Cyber-StringUtil", null, e);
        }
        return 0;
    }
}
