/*
 * A mutable, serializable record for one file download. It holds where the file comes from (url),
 * where it goes (downloadFolderDir, name, fileSuffix) and the progress counters, along with an int
 * status that is meant to hold one of the STATUS_ constants. Every field is public and also has a
 * getter and setter, so writes through either path change the same state. The constructors fill
 * only location and identity fields; progress, sizes and status start at Java defaults.
 */
package com.duowan.live.upgrade.downloadservice.entity;

import com.duowan.auk.NoProguard;

import java.io.Serializable;

public class AppDownloadInfo implements Serializable, NoProguard {
    /**
     * These values match the codes listed on the status field. Nothing in this class checks the
     * range, so setStatus stores any int, including values outside 0 to 6.
     */
    public static final int STATUS_NOT_DOWNLOAD = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_DOWNLOAD_ERROR = 4;
    public static final int STATUS_COMPLETE = 5;
    public static final int STATUS_INSTALLED = 6;

    /**
     * Folder address of downloading files
     */
    public String downloadFolderDir;
    /**
     * Suffix of downloading files
     */
    public String fileSuffix;
    /**
     * The naming of downloading files is separated from the suffix
     */
    public String name;
    /**
     * Download url
     */
    public String url;
    /**
     * Download progress
     */
    public int progress;
    /**
     * Each download size
     */
    public String downloadPerSize;
    /**
     * Download speed
     */
    public String downloadSpeed;
    /**
     * MD5 of the file
     */
    public String fileMd5;
    /**
     * Size of downloaded part of the file
     */
    public long finished;
    /**
     * The total size of the downloaded file
     */
    public long total;
    /**
     * Package name
     */
    public String packageName;
    /**
     * 0: Not downloaded 1: Connecting 2: Downloading 3: Download paused 4: Download error 5: Complete 6: Installed
     */
    public int status;

    /**
     * Leaves every field null or 0, so status starts as STATUS_NOT_DOWNLOAD and finished and total
     * start at 0.
     */
    public AppDownloadInfo() {
    }

    public String getDownloadFolderDir() {
        return downloadFolderDir;
    }

    public void setDownloadFolderDir(String downloadFolderDir) {
        this.downloadFolderDir = downloadFolderDir;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    /**
     * finished and total are longs, so byte counts above Integer.MAX_VALUE fit. The int progress
     * field is stored separately and is never derived from them here, so callers must keep the
     * three consistent.
     */
    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;

    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stores the value as given. This class does not clamp it to a percentage range or compare it
     * with finished and total.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * packageName stays null with this constructor. Use the five-argument form when the record
     * must carry a package name.
     */
    public AppDownloadInfo(String name, String fileSuffix, String url, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.downloadFolderDir = downloadFolderDir;
    }

    /**
     * Same as the four-argument constructor, plus packageName. The argument order differs from the
     * field order, with packageName placed before downloadFolderDir.
     */
    public AppDownloadInfo(String name, String fileSuffix, String url, String packageName, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.packageName = packageName;
        this.downloadFolderDir = downloadFolderDir;
    }
}
