package com.sydarel;

import android.util.Log;

/**
 * Stand-in for the sign-in SDK's core (com.sydarel.HuyaAuth), which no registry serves. Only its
 * log line is used; it goes to the system log.
 */
public class HuyaAuth {

    private static final HuyaAuth INSTANCE = new HuyaAuth();

    public static HuyaAuth getInstance() {
        return INSTANCE;
    }

    public void setTerminalType(int terminalType) {
    }

    public void printLog(String msg) {
        Log.i("HuyaAuth", msg);
    }
}
