/*
 * Mutable holder pairing a name and an int index with a vector of string items.
 */
package app.core;

import java.util.Vector;

public class NamedItemList
{
    public String name;
    public Vector<String> items;
    public int index;
    public NamedItemList()
    {
        name = new String();
        items = new Vector<>();
    }
};
