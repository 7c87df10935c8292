/*
 * Holds only a ResponseHeander, public and also reachable through a getter and setter.
 */
package com.sydarel.bean;

public class ResUnBindSendSms {
    public ResponseHeander header;

    public ResponseHeander getHeader() {
        return header;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }
}
