/*
 * Wraps a StringPair2 list, kept by reference, as a ListItemBase.
 */
package app.core;

import java.util.ArrayList;

public class ItemList extends ListItemBase {
    public ArrayList<StringPair2> items;

    public ItemList(ArrayList<StringPair2> items) {
        this.items = items;
    }
}
