package core;

/**
 * One status change of a download, as a DownloadStatusDelivery passes it on to whoever watches
 * the download. Its callers read no members of it.
 */
public class DownloadStatus {
}
