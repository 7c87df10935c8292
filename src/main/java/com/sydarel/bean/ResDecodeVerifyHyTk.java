/*
 * Holds one int iValidate, which is 0 until setIValidate is called.
 */
package com.sydarel.bean;

public class ResDecodeVerifyHyTk {
    public int iValidate;

    public int getIValidate() {
        return iValidate;
    }

    public void setIValidate(int iValidate) {
        this.iValidate = iValidate;
    }
}
