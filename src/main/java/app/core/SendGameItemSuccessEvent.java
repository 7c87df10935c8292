package app.core;

public class SendGameItemSuccessEvent {
    /**
     * Fixed at construction. The holder never replaces it.
     */
    public final DownloadTask3 delegate;

    public SendGameItemSuccessEvent(DownloadTask3 downloadTask3){
        delegate = downloadTask3;
    }
}
