package app.core;

/**
 * Event AtmospherePlayer sends when an atmosphere sound ends: flag true when it played to the end,
 * false when stopped. AtmosphereShortcutListContainer acts only on false.
 */
public class AtmosphereEndEvent
{
    public boolean flag;

    public AtmosphereEndEvent(boolean flag)
    {
        this.flag = flag;
    }
}
