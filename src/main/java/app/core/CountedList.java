/*
 * Holds a total count beside a list of items; the count is stored separately, never derived from
 * the list.
 */
package app.core;

import java.util.List;

public class CountedList {
    public final long count;
    public final List<Object> items;

    public CountedList(long count, List<Object> items) {
        this.count = count;
        this.items = items;
    }
}
