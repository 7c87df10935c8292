/*
 * Upload source kinds, each holding an int code from 1 to 3 in value.
 */
package com.duowan.kiwi.base.upload.data;

public enum UploadTag {
    RECORD(1),//录制视频上传
    AR_RECORD(2), //动态特效视频上传
    MOMENT_VIDEO(3); //直播间视频上传

    public int value;

    UploadTag(int value) {
        this.value = value;
    }
}
