/*
 * Holds a LoginData and a ResponseHeander, each a public field with plain accessors.
 */
package com.sydarel.bean;

/**
 * 登录基本响应信息
 */

public class ResLoginCred {
    public LoginData loginData;
    public ResponseHeander header;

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

    @Override
    public String toString() {
        // Prints both fields through their own toString; either one prints as null when unset.
        return "ResLoginCred{" +
                "loginData=" + loginData +
                ", header=" + header +
                '}';
    }
}
