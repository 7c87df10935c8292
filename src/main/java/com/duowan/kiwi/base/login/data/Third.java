/*
 * Plain holder for a third-party login's username, account token and account info.
 */
package com.duowan.kiwi.base.login.data;

import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.FP;

public class Third implements NoProguard {
    public String account_token;
    public String username;
    public String accountinfo;

    public String getAccount_token() {
        return account_token;
    }

    public String getAccountinfo() {
        return accountinfo;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Requires both username and token to be non-empty; accountinfo is not checked, so it may be
     * null on a valid instance.
     */
    public boolean isValid() {
        return !FP.empty(username) && !FP.empty(account_token);
    }

    public void setAccount_token(String account_token) {
        this.account_token = account_token;
    }

    public void setAccountinfo(String accountinfo) {
        this.accountinfo = accountinfo;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
