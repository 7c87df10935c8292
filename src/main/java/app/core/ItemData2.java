/*
 * Mutable data item with a label, name, index and count, filled field by field through setters or
 * direct field access.
 */
package app.core;

public class ItemData2 {
    public String label;
    public String name;
    public int index;
    public int count;
    public ItemData2() {}

    public void setLabel(String labelText) {
        label = labelText;
    }

    public void setIndex(int position) {
        index = position;
    }

    public void setCount(int giftItemCount) {
        count = giftItemCount;
    }

    public void setName(String startpk) {
        name = startpk;
    }
}
