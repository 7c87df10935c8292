/*
 * Holds six public mutable int values with no behaviour of its own.
 */
package app.core;

public class IntSextet {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
}
