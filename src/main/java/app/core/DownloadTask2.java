/*
 * Carries one download's metadata (url, file name, md5, mime type, target file) plus progress
 * counters. totalSize and downloadedSize start at 0 and change only through their setters or the
 * public fields, so whoever drives the download has to keep them current for hasKnownSize and
 * progress reads to mean anything.
 */
package app.core;

import java.io.File;

public class DownloadTask2 {

    public long totalSize;
    public long downloadedSize;
    public String url;
    public String fileName;
    public String md5;
    public String mimeType;
    public File file;

    public DownloadTask2(String url, String fileName, String md5, String mimeType, File file) {
        this.url = url;
        this.fileName = fileName;
        this.md5 = md5;
        this.mimeType = mimeType;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getMd5() {
        return md5;
    }

    public long getDownloadedSize() {
        return this.downloadedSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * A total of 0, the starting value, or any negative value counts as unknown, so a task whose
     * total was never set reports false.
     */
    public boolean hasKnownSize() {
        return totalSize > 0;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setPaused(boolean b) {
    }
}
