/*
 * Plain mutable result holding a numeric code, a message, a rebind description and session data.
 * The constructor fills all four fields. Public fields and setters allow changes afterward without
 * any checks.
 */
package com.sydarel.msg.response;

/**
 * 注册trustInfo信息返回给客户端的操作信息
 */
public class MsgTxOpenIdBindRes {
    public int code;
    public String msg;
    public String reBindDescription;


    /**
     * Stored as given; it may be null if the caller passes null.
     */
    public String sessionData;

    public MsgTxOpenIdBindRes(int code, String msg, String reBindDescription, String sessionData) {
        this.code = code;
        this.msg = msg;
        this.reBindDescription = reBindDescription;
        this.sessionData = sessionData;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getReBindDescription() {
        return reBindDescription;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReBindDescription(String reBindDescription) {
        this.reBindDescription = reBindDescription;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    /**
     * Strings are wrapped in single quotes and code is printed bare; a null string prints as null
     * inside the quotes. Example: code 0, msg ok and two nulls give MsgTxOpenIdBindRes{code=0,
     * msg='ok', reBindDescription='null', sessionData='null'}.
     */
    @Override
    public String toString() {
        return "MsgTxOpenIdBindRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", reBindDescription='" + reBindDescription + '\'' +
                ", sessionData='" + sessionData + '\'' +
                '}';
    }
}
