/*
 * Holds a ResponseHeander plus the account's password flag and masked mobile number, each a public
 * field with a plain getter and setter.
 */
package com.sydarel.bean;

public class ResGetUserStatus {
    public ResponseHeander header;
    /**
     * Kept as an int rather than a boolean, and it reads 0 when never set.
     */
    public int hasPassword;//账户是否有密码
    public String mobileMask;//脱敏后的手机号码

    public int getHasPassword() {
        return hasPassword;
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }
}
