/*
 * A response body with an int data value, a status code and a message. toString prints all three
 * fields in that order.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

public class NobleReportRsp implements NoProguard {
    public int data;
    public int status;
    public String msg;

    @Override
    public String toString() {
        return "NobleReportRsp{" +
                "data=" + data +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
