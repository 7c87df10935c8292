/*
 * Pairs a ResponseHeander with a LoginData body; both fields are public, start null and have plain
 * getters and setters.
 */
package com.sydarel.bean;

public class ResLoginGuest {

    public LoginData loginData;//登录返回的数据
    public ResponseHeander header;//响应头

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
