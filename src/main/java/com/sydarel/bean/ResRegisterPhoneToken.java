/*
 * Holds a ResponseHeander, a LoginData and a list of StrategyDetail entries, each a public field
 * with a plain getter and setter.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册返回信息处理model
 */

public class ResRegisterPhoneToken {
    public ResponseHeander header;//响应头
    public LoginData loginData;//包含返回具体细节
    /**
     * Begins empty rather than null; the setter replaces the list reference itself, so passing
     * null makes it null.
     */
    public List<StrategyDetail> loginStrategy = new ArrayList<StrategyDetail>();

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
}
