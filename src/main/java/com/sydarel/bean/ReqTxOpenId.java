/*
 * Wraps a single appCommonData string, which is null until setAppCommonData is called.
 */
package com.sydarel.bean;

public class ReqTxOpenId {
    public String appCommonData;

    public String getAppCommonData() {
        return appCommonData;
    }

    public void setAppCommonData(String appCommonData) {
        this.appCommonData = appCommonData;
    }
}
