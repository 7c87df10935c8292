/*
 * A response body with a status code, a message, and a boolean data flag telling whether a
 * restriction applies. toString prints all three.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

public class ForbidYBRsp implements NoProguard {
    public int status;
    public String msg;
    public boolean data;//是否限制

    @Override
    public String toString() {
        return "ForbidYBRsp{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
