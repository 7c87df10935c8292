/*
 * Response model with a code, request id, message and a DataDTO payload that holds pro, ive and a
 * list of page/location entries.
 */
package com.duowan.debug.refcheck.data;

import androidx.annotation.NonNull;

import java.util.List;

public class RefCheckRes {
    public Integer code;
    public String requestId;
    public String msg;
    public DataDTO data;

    @NonNull
    @Override
    public String toString() {
        return "code :" + code + " requestId: " + requestId + " msg: " + msg + " data: " + data;
    }


    public static class DataDTO {
        public String ive;
        public String pro;
        public List<RefCheckData> list;

        @NonNull
        @Override
        public String toString() {
            // Prints no list entries, and there is no space before ive.
            return "pro: " + pro + "ive: " + ive;
        }
    }
}
