/*
 * Upload states, each paired with a fixed int returned by value(); for example, FINISHED gives 1.
 */
package com.duowan.kiwi.recorder.data;

public enum UploadStatus {

    INVALID(-1), UPLOADING(0), FINISHED(1), CANCELED(2), ERROR(3);

    private int mValue = -1;

    UploadStatus(int value) {
        this.mValue = value;
    }

    public int value() {
        return mValue;
    }
}
