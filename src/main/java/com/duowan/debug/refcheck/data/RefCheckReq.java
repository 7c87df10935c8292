/*
 * Bean with two nullable strings, ive and pro, exposed through plain getters and setters.
 */
package com.duowan.debug.refcheck.data;

public class RefCheckReq {
    public String ive;
    public String pro;

    public String getIve() {
        return ive;
    }

    public String getPro() {
        return pro;
    }

    public void setIve(String ive) {
        this.ive = ive;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }
}
