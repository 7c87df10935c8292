/*
 * Holds a ResponseHeander and two independent OpenIdInfo values, wxInfo and qqInfo, either of
 * which may be null; toString prints all three.
 */
package com.sydarel.bean;

public class ResTxOpenId {
    public ResponseHeander header;
    public OpenIdInfo wxInfo;
    public OpenIdInfo qqInfo;

    public ResponseHeander getHeader() {
        return header;
    }

    public OpenIdInfo getQqInfo() {
        return qqInfo;
    }

    public OpenIdInfo getWxInfo() {
        return wxInfo;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setQqInfo(OpenIdInfo qqInfo) {
        this.qqInfo = qqInfo;
    }

    public void setWxInfo(OpenIdInfo wxInfo) {
        this.wxInfo = wxInfo;
    }

    @Override
    public String toString() {
        // Each OpenIdInfo prints through its own toString, or as null when that side is absent.
        return "ResTxOpenId{" +
                "header=" + header +
                ", wxInfo=" + wxInfo +
                ", qqInfo=" + qqInfo +
                '}';
    }
}
