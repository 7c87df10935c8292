/*
 * Holds only a ResponseHeander and a StrategyDetail list, with no LoginData, each with a plain
 * getter and setter.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

public class ResRegisterSendSms {
    public ResponseHeander header;
    /**
     * Empty by default, so iterating it is valid before any set call.
     */
    public List<StrategyDetail> loginStrategy = new ArrayList<StrategyDetail>();

    public ResponseHeander getHeader() {
        return header;
    }

    public List<StrategyDetail> getLoginStrategy() {
        return loginStrategy;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setLoginStrategy(List<StrategyDetail> loginStrategy) {
        this.loginStrategy = loginStrategy;
    }
}
