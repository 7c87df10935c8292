/*
 * Pairs a version string with a numeric version; the only constructor requires both, so there is
 * no no-argument way to create one.
 */
package com.sydarel.bean;

public class SdkVersionJsonData {
    public String sdkVersionStr;//版本号字符串，如1.0.0
    public int sdkVersionNum;//版本号数值

    public SdkVersionJsonData(String sdkVersionStr, int sdkVersionNum) {
        this.sdkVersionStr = sdkVersionStr;
        this.sdkVersionNum = sdkVersionNum;
    }

    public int getSdkVersionNum() {
        return sdkVersionNum;
    }

    public String getSdkVersionStr() {
        return sdkVersionStr;
    }

    /**
     * Each setter changes one field without touching the other, so nothing here keeps the string
     * and number consistent.
     */
    public void setSdkVersionNum(int sdkVersionNum) {
        this.sdkVersionNum = sdkVersionNum;
    }

    public void setSdkVersionStr(String sdkVersionStr) {
        this.sdkVersionStr = sdkVersionStr;
    }
}
