/*
 * Plain mutable holder of a name, index, rate defaulting to 102, and enabled flag defaulting to
 * false.
 */
package app.core;

public class PlayParams2 {
    public String name;
    public int index;
    public int rate = 102;
    public boolean enabled = false;
}
