/*
 * A response body whose data field carries its result as a string, next to a status code and
 * message. toString prints all three.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

public class GetYbNumRsp implements NoProguard {
    public int status;
    public String data;
    public String msg;

    @Override
    public String toString() {
        return "GetYbNumRsp{" +
                "status=" + status +
                ", data='" + data + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
