/*
 * Plain holder for one popup button's title, action address and login-status integer. All three
 * are set once through the constructor and read through getters. Unlike PopupData, it is not
 * Parcelable.
 */
package com.duowan.liveroom.api;

public class PopupDataButtonInfo {
    /**
     * button名称
     */
    public String sTitle = "";

    /**
     * button动作地址
     */
    public String sActionUrl = "";

    public int iLoginStatus = 0;

    public PopupDataButtonInfo(String sTitle, String sActionUrl, int iLoginStatus) {
        this.sTitle = sTitle;
        this.sActionUrl = sActionUrl;
        this.iLoginStatus = iLoginStatus;
    }

    public int getiLoginStatus() {
        return iLoginStatus;
    }

    public String getsActionUrl() {
        return sActionUrl;
    }

    public String getsTitle() {
        return sTitle;
    }
}
