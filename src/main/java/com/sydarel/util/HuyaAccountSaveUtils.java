package com.sydarel.util;

/**
 * Stand-in for the sign-in SDK's account store (com.sydarel.util), which no registry serves. It
 * keeps the masked mobile number in memory only.
 */
public class HuyaAccountSaveUtils {

    private static final HuyaAccountSaveUtils INSTANCE = new HuyaAccountSaveUtils();

    public String mobileMask;

    public static HuyaAccountSaveUtils getInstance() {
        return INSTANCE;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }
}
