/*
 * Holds two ints, bypass and defaultBypass, each set and read on its own; both are 0 until set.
 */
package com.sydarel.bean;

public class ReqSetByPass {
    public int bypass;
    public int defaultBypass;

    public int getBypass() {
        return bypass;
    }

    public int getDefaultBypass() {
        return defaultBypass;
    }

    public void setBypass(int bypass) {
        this.bypass = bypass;
    }

    public void setDefaultBypass(int defaultBypass) {
        this.defaultBypass = defaultBypass;
    }
}
