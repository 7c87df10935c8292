/*
 * Lists the free-data SIM card providers, each with a fixed integer code that value() returns.
 */
package com.duowan.kiwi.freeflow.api.constant;

public enum FreeSimCardProvider {

    //无效运营商
    INVALID(0),
    //腾讯
    TX_PROVIDER(1),
    //阿里
    AL_PROVIDER(2);

    public int mValue = -1;

    FreeSimCardProvider(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
