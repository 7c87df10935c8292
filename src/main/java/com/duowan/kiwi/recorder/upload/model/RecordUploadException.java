/*
 * Exception that carries a numeric upload error code beside its message. Its toString prints code,
 * message and cause together.
 */
package com.duowan.kiwi.recorder.upload.model;

public class RecordUploadException extends Exception {
    public int code;

    public RecordUploadException(int code, String msg) {
        super(msg);
        this.code = code;
    }


    @Override
    public String toString() {
        return "[RecordUploadException] code:" + code + ", msg:" + getMessage() + ", Cause:" + getCause();
    }
}
