/*
 * Null-safe emptiness check: a null list counts as empty, as does a list of size zero.
 */
package app.core;

import java.util.List;

public class ListUtil {

    public static final boolean isEmpty(List list) {
        return list == null || list.size() <= 0;
    }
}
