/*
 * Carries a login result made of a ResponseHeander, a LoginData and a list of StrategyDetail
 * entries, with plain accessors and a toString that prints all three.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

public class ResLogin {
    public LoginData loginData;
    public ResponseHeander header;
    /**
     * Starts as an empty list, so it reads as empty rather than null when never set;
     * setLoginStrategy can still store null.
     */
    public List<StrategyDetail> loginStrategy = new ArrayList<>();

    public ResponseHeander getHeader() {
        return header;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public List<StrategyDetail> getLoginStrategy() {
        return loginStrategy;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public void setLoginStrategy(List<StrategyDetail> loginStrategy) {
        this.loginStrategy = loginStrategy;
    }

    @Override
    public String toString() {
        // Concatenation calls each field's own toString, the list prints in square brackets, and a
        // null field prints as null.
        return "ResLogin{" +
                "loginData=" + loginData +
                ", header=" + header +
                ", loginStrategy=" + loginStrategy +
                '}';
    }
}
