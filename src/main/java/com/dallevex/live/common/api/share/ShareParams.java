/*
 * Mutable holder for the values of one share request. The share type is set by the constructor and
 * every other field is assigned directly. Content type starts as LINK and imageResId as 0, and the
 * other fields stay null until set. toString prints every field.
 */
package com.dallevex.live.common.api.share;

import android.graphics.Bitmap;

public class ShareParams {

    public ShareApi.ContentType contentType = ShareApi.ContentType.LINK;
    public ShareApi.Type type;

    public String title;
    public String message;
    public String url;
    public String imageUrl;
    public Bitmap image;
    public int imageResId = 0;

    public String miniProgramPath;
    public String miniProgramId;

    public ShareParams(ShareApi.Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShareParams{" +
                "type=" + type +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", image=" + image +
                ", imageResId=" + imageResId +
                ", miniProgramPath='" + miniProgramPath + '\'' +
                ", miniProgramId='" + miniProgramId + '\'' +
                '}';
    }
}
