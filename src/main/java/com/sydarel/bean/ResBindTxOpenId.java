/*
 * Holds a ResponseHeander header and the strings reBindDesc and sessionData, and overrides
 * toString to print all three.
 */
package com.sydarel.bean;

public class ResBindTxOpenId {
    public ResponseHeander header;
    public String reBindDesc;
    public String sessionData;

    public ResponseHeander getHeader() {
        return header;
    }

    public String getReBindDesc() {
        return reBindDesc;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setReBindDesc(String reBindDesc) {
        this.reBindDesc = reBindDesc;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    @Override
    public String toString() {
        // Concatenation prints header through its own toString, or as null, and wraps both strings
        // in single quotes, so a null string appears as 'null'.
        return "ResBindTxOpenId{" +
                "header=" + header +
                ", reBindDesc='" + reBindDesc + '\'' +
                ", sessionData='" + sessionData + '\'' +
                '}';
    }
}
