package app.core;

public class TimestampHolder4
{

    /**
     * The argument is ignored and no state is kept.
     */
    public TimestampHolder4(long l)
    {
    }
}
