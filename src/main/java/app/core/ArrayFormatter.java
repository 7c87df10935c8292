/*
 * Formats an array or a list as text for logging, with fixed markers for null and empty input.
 */
package app.core;

import java.util.List;

public class ArrayFormatter {



    /**
     * Null gives [NULL] and zero length gives [-empty-]. Otherwise each element's toString is
     * followed by a comma and a space, the last one included, so {1, 2} becomes [1, 2, ].
     */
    public static <T> String array2Str(T[] array) {
        StringBuilder builder = new StringBuilder();
        if (array == null) {
            builder.append("[NULL]");
        } else {
            if (array.length <= 0) {
                builder.append("[-empty-]");
            } else {
                builder.append("[");
                for (T t : array) {
                    builder.append(t).append(", ");
                }
                builder.append("]");
            }
        }
        return builder.toString();
    }


    /**
     * Same format for a List, in the order its iterator gives.
     */
    public static <T> String array2Str(List<T> t) {
        StringBuilder builder = new StringBuilder();
        if (t == null) {
            builder.append("[NULL]");
        } else {
            if (t.size() <= 0) {
                builder.append("[-empty-]");
            } else {
                builder.append("[");
                for (T t1 : t) {
                    builder.append(t1).append(", ");
                }
                builder.append("]");
            }
        }
        return builder.toString();
    }

}
