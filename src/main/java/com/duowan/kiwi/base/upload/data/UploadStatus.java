/*
 * Upload states, each holding an int code from -1 to 3 that value() returns.
 */
package com.duowan.kiwi.base.upload.data;

public enum UploadStatus {
    INVALID(-1),//初始状态
    UPLOADING(0),
    FINISHED(1),
    CANCELED(2),
    ERROR(3);//上传失败

    public int mValue = -1;

    UploadStatus(int v) {
        mValue = v;
    }

    public int value() {
        return mValue;
    }
}
