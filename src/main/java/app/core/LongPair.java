/*
 * Mutable pair of long values, set in the constructor.
 */
package app.core;

public class LongPair
{
    public long first;
    public long second;

    public LongPair(long first, long second)
    {
        this.first = first;
        this.second = second;
    }
}
