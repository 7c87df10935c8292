/*
 * Carries a ResponseHeander header with the same bypass and defaultBypass ints that ReqSetByPass
 * holds.
 */
package com.sydarel.bean;

public class ResGetByPass {
    public ResponseHeander header;
    /**
     * Both ints default to 0, so a value that was never set cannot be told apart from an explicit
     * 0.
     */
    public int bypass;
    public int defaultBypass;

    public int getBypass() {
        return bypass;
    }

    public int getDefaultBypass() {
        return defaultBypass;
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public void setBypass(int bypass) {
        this.bypass = bypass;
    }

    public void setDefaultBypass(int defaultBypass) {
        this.defaultBypass = defaultBypass;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }
}
