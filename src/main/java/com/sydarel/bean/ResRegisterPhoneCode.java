/*
 * Pairs a ResponseHeander with a LoginData; both fields are public, start null and have plain
 * getters and setters.
 */
package com.sydarel.bean;

public class ResRegisterPhoneCode {
    public ResponseHeander header;
    public LoginData loginData;

    public ResponseHeander getHeader() {
        return header;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }
}
