/*
 * Plain mutable result pairing a code and a message with two OpenIdInfo values, qqInfo and wxInfo.
 * The public fields, getters and setters all expose the same state, and nothing is validated.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.OpenIdInfo;

/**
 * trustInfo信息返回给客户端信息
 */
public class MsgTxOpenIdInfoRes {
    public int code;
    public String msg;

    /**
     * The only constructor overwrites these defaults, so passing null leaves the field null
     * instead of holding an empty OpenIdInfo.
     */
    public OpenIdInfo qqInfo = new OpenIdInfo();
    public OpenIdInfo wxInfo = new OpenIdInfo();

    public MsgTxOpenIdInfoRes(int code, String msg, OpenIdInfo qqInfo, OpenIdInfo wxInfo) {
        this.code = code;
        this.msg = msg;
        this.qqInfo = qqInfo;
        this.wxInfo = wxInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public OpenIdInfo getQqInfo() {
        return qqInfo;
    }

    public OpenIdInfo getWxInfo() {
        return wxInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQqInfo(OpenIdInfo qqInfo) {
        this.qqInfo = qqInfo;
    }

    public void setWxInfo(OpenIdInfo wxInfo) {
        this.wxInfo = wxInfo;
    }

    /**
     * The nested infos are printed through OpenIdInfo's own toString, or as null, and are not
     * quoted, unlike msg.
     */
    @Override
    public String toString() {
        return "MsgTxOpenIdInfoRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", qqInfo=" + qqInfo +
                ", wxInfo=" + wxInfo +
                '}';
    }
}
