/*
 * Carries a ResponseHeander header together with a loginStrategy list of StrategyDetail.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

public class ResFPToken {
    public ResponseHeander header;
    /**
     * getLoginStrategy returns an empty list by default, and only returns null after
     * setLoginStrategy is given null.
     */
    public List<StrategyDetail> loginStrategy = new ArrayList<>();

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
