/*
 * Holds one commonInfo string, exposed as a public field and through accessors.
 */
package com.sydarel.bean;

public class ResGetQUrl {
    public String commonInfo;

    public String getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(String commonInfo) {
        this.commonInfo = commonInfo;
    }
}
