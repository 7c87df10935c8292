/*
 * Two share-board themes whose icon, titles and background URL are mutable string fields, each
 * starting empty and read or replaced through plain getters and setters.
 */
package com.duowan.kiwi.base.share.api2.config;

public enum  ShareBoardTheme {

    THEME_DEFAULT,
    THEME_CUSTOM_TOP;

    /**
     * Each enum constant exists once, so these fields are shared global state: a setter call on
     * THEME_CUSTOM_TOP is seen by every later reader of that constant.
     */
    public String mIcon = "";
    public String mMainTitle = "";
    public String mSubTitle = "";
    public String mBackGroundURL = "";

    public String getBackGroundURL() {
        return mBackGroundURL;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getMainTitle() {
        return mMainTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setBackGroundURL(String mBackGroundURL) {
        this.mBackGroundURL = mBackGroundURL;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public void setMainTitle(String mMainTitle) {
        this.mMainTitle = mMainTitle;
    }

    public void setSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }
}
