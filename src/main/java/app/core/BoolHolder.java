package app.core;

/**
 * Mutable boolean wrapper.
 */
public class BoolHolder
{
    public boolean flag;

    public BoolHolder(boolean flag)
    {
        this.flag = flag;
    }
}
