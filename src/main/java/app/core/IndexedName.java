/*
 * Pairs an integer index with a name in two mutable fields.
 */
package app.core;

public class IndexedName
{
    public int index;
    public String name;

    public IndexedName(int index, String name)
    {
        this.index = index;
        this.name = name;
    }
}
