/*
 * Holds one int bypass value, exposed as a public field and through accessors.
 */
package com.sydarel.bean;

public class ResGetByPassFromUid {
    public int bypass;

    public int getBypass() {
        return bypass;
    }

    public void setBypass(int bypass) {
        this.bypass = bypass;
    }
}
