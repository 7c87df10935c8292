/*
 * Holds a LoginData, a ResponseHeander and a list of StrategyDetail entries, each a public field
 * with a plain getter and setter.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

public class ResLoginSecondAuth {
    public LoginData loginData;
    public ResponseHeander header;
    /**
     * Begins empty rather than null; setLoginStrategy swaps in the caller's list reference, so
     * passing null makes it null.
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
}
