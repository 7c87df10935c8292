/*
 * Collects login fields through chainable setters and builds a LoginInfo from them in
 * createLoginInfo. Fields left unset keep Java defaults, except loginType, which starts at the
 * TYPE_YY value.
 */
package com.duowan.kiwi.base.login.data;

import com.dallevex.mtp.utils.Utils;
import com.brisaria.login.LoginInfo;

public class LoginInfoBuilder {
    public String account;
    public String password;
    public int loginType = LoginInfo.LoginType.TYPE_YY.value;
    public long uid;
    public boolean lastIsCreditLogin = false;

    public String openid;

    public LoginInfo createLoginInfo() {
        return new LoginInfo(uid, account, password, loginType, lastIsCreditLogin, openid);
    }

    public LoginInfoBuilder setLastIsCreditLogin(boolean lastIsCreditLogin) {
        this.lastIsCreditLogin = lastIsCreditLogin;
        return this;
    }

    public LoginInfoBuilder setAccount(String account) {
        this.account = account;
        return this;
    }

    /**
     * Stores the result of Utils.getHashIfPassIsPlainText, not the argument itself.
     */
    public LoginInfoBuilder setPassword(String password) {
        this.password = Utils.getHashIfPassIsPlainText(password);
        return this;
    }

    public LoginInfoBuilder setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public LoginInfoBuilder setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public LoginInfoBuilder setOpenId(String openId) {
        this.openid = openId;
        return this;
    }
}
