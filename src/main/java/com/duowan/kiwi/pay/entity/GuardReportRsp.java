/*
 * A response body with an int data value, a status code and a message. toString prints all three
 * fields in that order.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

public class GuardReportRsp implements NoProguard {
    public int data;
    public int status;
    public String msg;

    @Override
    public String toString() {
        return "GuardReportRsp{" +
                "data=" + data +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
