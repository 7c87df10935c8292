/*
 * Pairs a name with a count. Both fields are public and mutable.
 */
package app.core;

public class NameCount{
    public String name;
    public int count;

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
