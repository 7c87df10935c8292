package app.core;

/**
 * Sent by AppDownloadManager when a package's download starts (isDownloading true) or ends (false).
 */
public class AppDownloadStateEvent {

    public final String packageName;
    public final boolean isDownloading;

    public AppDownloadStateEvent(String packageName, boolean isDownloading) {
        this.packageName = packageName;
        this.isDownloading = isDownloading;
    }
}
