/*
 * Holds a ResponseHeander header and an int qrStage; qrStage is 0 and header is null until set.
 */
package com.sydarel.bean;

public class ResCancleQrLogin {
    public ResponseHeander header;
    public int qrStage;

    public ResponseHeander getHeader() {
        return header;
    }

    public int getQrStage() {
        return qrStage;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setQrStage(int qrStage) {
        this.qrStage = qrStage;
    }
}
