package app.core;

/**
 * Mutable boolean wrapper.
 */
public class AtmosphereEndEvent
{
    public boolean flag;

    public AtmosphereEndEvent(boolean flag)
    {
        this.flag = flag;
    }
}
