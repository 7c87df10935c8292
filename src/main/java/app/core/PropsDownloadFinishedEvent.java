package app.core;

public class PropsDownloadFinishedEvent
{

    /**
     * The argument is ignored and no state is kept.
     */
    public PropsDownloadFinishedEvent(long l)
    {
    }
}
