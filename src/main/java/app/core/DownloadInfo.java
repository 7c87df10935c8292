/*
 * Holds the state of one download: the target file name, the URL being fetched, an expected MD5
 * string, the destination File, and byte counts for progress. Only the two byte counts have
 * setters, so progress is updated through those while the other fields come from the four-argument
 * constructor.
 */
package app.core;

import java.io.File;

/**
 * 下载信息
 *
 */
public class DownloadInfo {
    public String fileName;
    public String url; //当前下载URL
    public String md5;
    public long downloadedBytes;
    public long totalBytes;
    public File file;

    public DownloadInfo() {
    }

    public File getFile() {
        return file;
    }

    public String getMd5() {
        return md5;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Leaves downloadedBytes and totalBytes at 0; the no-argument constructor leaves every field
     * at its default.
     */
    public DownloadInfo(String fileName, String url, String md5, File file) {
        this.fileName = fileName;
        this.url = url;
        this.md5 = md5;
        this.file = file;
    }

    public void setPaused(boolean paused) {
    }
}
