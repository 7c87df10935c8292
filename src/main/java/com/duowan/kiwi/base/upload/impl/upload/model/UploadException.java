/*
 * Checked exception that pairs an integer mCode with its message; toString joins code, message and
 * cause into one line.
 */
package com.duowan.kiwi.base.upload.impl.upload.model;

public class UploadException extends Exception {
    public UploadException(int code, String msg) {
        super(msg);
        mCode = code;
    }

    public int mCode;

    @Override
    public String toString() {
        return "[UploadException] code:" + mCode + ", msg:" + getMessage() + ", Cause:" + getCause();
    }
}
