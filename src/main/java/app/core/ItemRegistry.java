/*
 * Shared static list of TaskScheduler entries; CopyOnWriteArrayList lets readers index or iterate
 * while others add or remove.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public class ItemRegistry {
    public static final CopyOnWriteArrayList<TaskScheduler> items = new CopyOnWriteArrayList<>();

    public static TaskScheduler get(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to size() minus 1.
        return items.get(index);
    }

    public static int size() {
        return items.size();
    }
}
