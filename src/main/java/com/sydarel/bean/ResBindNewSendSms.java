/*
 * Holds only a ResponseHeander header, which stays null until setHeader is called.
 */
package com.sydarel.bean;

public class ResBindNewSendSms {
    public ResponseHeander header;

    public ResponseHeander getHeader() {
        return header;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }
}
