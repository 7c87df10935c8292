/*
 * Holds one int user-name state, which stays 0 until it is set.
 */
package com.sydarel.bean;

public class ResHyNameData {

    public int userIdState;// 当前用户名状态

    public int getUserIdState() {
        return userIdState;
    }

    public void setUserIdState(int userIdState) {
        this.userIdState = userIdState;
    }
}
