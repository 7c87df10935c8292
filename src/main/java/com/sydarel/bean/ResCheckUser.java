/*
 * Holds a ResponseHeander header, emailMask, mobileMask, url and an int isLoginMobile, each with a
 * direct getter and setter.
 */
package com.sydarel.bean;

public class ResCheckUser {
    public ResponseHeander header;
    /**
     * emailMask and mobileMask are stored exactly as set; nothing in this class masks a value.
     */
    public String emailMask;
    public String mobileMask;
    public String url;
    /**
     * isLoginMobile is an int rather than a boolean, so getIsLoginMobile returns whatever number
     * was set, 0 by default.
     */
    public int isLoginMobile;

    public String getEmailMask() {
        return emailMask;
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public int getIsLoginMobile() {
        return isLoginMobile;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public String getUrl() {
        return url;
    }

    public void setEmailMask(String emailMask) {
        this.emailMask = emailMask;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setIsLoginMobile(int isLoginMobile) {
        this.isLoginMobile = isLoginMobile;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
