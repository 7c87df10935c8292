/*
 * Holds a ResponseHeander header, an int qrStage and a LoginData, each set and read on its own.
 */
package com.sydarel.bean;

public class ResAuthScanQr {
    public ResponseHeander header;
    /**
     * qrStage starts at 0, while header and loginData start as null until they are set.
     */
    public int qrStage;
    public LoginData loginData;

    public ResponseHeander getHeader() {
        return header;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public int getQrStage() {
        return qrStage;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public void setQrStage(int qrStage) {
        this.qrStage = qrStage;
    }
}
