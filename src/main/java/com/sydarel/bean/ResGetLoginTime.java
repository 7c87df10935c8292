/*
 * Holds a login time as a long that stays 0 until a value is set.
 */
package com.sydarel.bean;

public class ResGetLoginTime {
    public long loginTime = 0l;

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
