package com.dallevex.live.beauty.base.bean;

/**
 * A face-shape (thin face) resource from the server: its id and name, icon, the file to download
 * with its md5 and local path, the beauty key it applies to, and whether it is a thin-face entry.
 * Kept as JSON in the channel beauty config.
 */
public class BeautyFaceConfigBean {
    public String id;
    public String name;
    public String iconUrl;
    public String fileUrl;
    public String fileMd5;
    public String filePath;
    public String keyName;
    public boolean thinFace;
}
