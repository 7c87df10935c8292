/*
 * Pairs a ResponseHeander with a LoginData body; both fields are public, start null and are also
 * reachable through plain getters and setters.
 */
package com.sydarel.bean;

public class ResInit {

    public ResponseHeander header;//响应头
    public LoginData loginData;//响应体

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
