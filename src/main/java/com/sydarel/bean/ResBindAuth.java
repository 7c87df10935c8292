package com.sydarel.bean;

import java.util.Map;

/**
 * Pairs a ResponseHeander header with a String-to-String thirdParams map.
 */
public class ResBindAuth {
    public ResponseHeander header;
    /**
     * thirdParams has no initializer, so getThirdParams returns null until setThirdParams is
     * called.
     */
    public Map<String, String> thirdParams;

    public ResponseHeander getHeader() {
        return header;
    }

    public Map<String, String> getThirdParams() {
        return thirdParams;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setThirdParams(Map<String, String> thirdParams) {
        this.thirdParams = thirdParams;
    }
}
