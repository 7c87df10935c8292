/*
 * IntBox subtype built from a size that is passed on to the IntBox constructor.
 */
package app.core;

public class SizedBuffer extends IntBox
{
    public SizedBuffer(int size, int reserved)
    {
        super(size);
    }
}
