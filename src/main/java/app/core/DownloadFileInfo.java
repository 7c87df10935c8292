/*
 * Holds the details of one downloaded file: its URL, its etag, the local File, the last-modified
 * time, the size and the MIME type. All fields are public and readable through getters. The
 * four-argument constructor fills the identity fields, and size and modifiedTime are set
 * afterwards through their setters.
 */
package app.core;

import java.io.File;

public class DownloadFileInfo {
    /**
     * 区分请求的文件
     */
    public String url;
    /**
     * 资源新鲜度标记
     */
    public String etag;
    /**
     * 本地存储路径
     */
    public File file;
    /**
     * 本地文件最后修改时间
     */
    public long modifiedTime;
    /**
     * 文件大小
     */
    public long size;
    /**
     * 资源真实类型
     */
    public String mimeType;

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getUrl() {
        return url;
    }

    public String getEtag() {
        return etag;
    }

    public void setSize(long size) {
        this.size = size;
    }


    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * size and modifiedTime stay 0 until setSize and setModifiedTime are called.
     */
    public DownloadFileInfo(String url, String etag, String mimeType, File file) {

        this.url = url;
        this.etag = etag;
        this.mimeType = mimeType;
        this.file = file;
    }

    /**
     * Leaves every reference field null and both longs at 0.
     */
    public DownloadFileInfo() {

    }

    public void setEnabled(boolean b) {
    }

    public void setRatio(float v) {
    }
}
