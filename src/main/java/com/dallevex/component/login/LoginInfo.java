package com.dallevex.component.login;

/**
 * How the current account signed in.
 */
public class LoginInfo {

    public enum LoginType {
        /** 未登录 */
        NO_LOGIN(-1),
        TYPE_YY(1),
        TYPE_QQ(2),
        TYPE_WEI_BO(3),
        TYPE_WE_CHAT(4);

        public final int value;

        LoginType(int value) {
            this.value = value;
        }
    }

    /** LoginType value of the login. */
    public int type = LoginType.NO_LOGIN.value;

    @Override
    public String toString() {
        return "LoginInfo{type=" + type + '}';
    }
}
