package app.core;

public class ProxyHolder {
    /**
     * Fixed at construction. The holder never replaces it.
     */
    public final DownloadTask3 delegate;

    public ProxyHolder(DownloadTask3 downloadTask3){
        delegate = downloadTask3;
    }
}
