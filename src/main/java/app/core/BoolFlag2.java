/*
 * Mutable boolean holder; the no-argument constructor leaves enabled false.
 */
package app.core;

public class BoolFlag2
{
    public boolean enabled;

    public BoolFlag2()
    {
        this(false);
    }

    public BoolFlag2(boolean enableFlag)
    {
        enabled = enableFlag;
    }
}
