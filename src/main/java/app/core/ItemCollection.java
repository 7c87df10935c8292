/*
 * Collects Item2 entries, each carrying selected and checked flags, in a list created lazily on
 * the first addItem; dirty is a plain flag.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ItemCollection {
    public List<Item2> items;
    public boolean dirty;

    public void addItem(Item2 item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        CrashSafeListUtil.add(items, item);
    }

    public static class Item2{
        public boolean selected;
        public boolean checked;
    }
}
