/*
 * Empty base class with no state, extended by ItemList.
 */
package app.core;

public class ListItemBase {

    public ListItemBase() {
    }
}
