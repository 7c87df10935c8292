/*
 * Mutable holder that pairs a login event with a ResLoginPhoneSms result in resLogin. Access goes
 * through public fields or through matching getters and setters. The constructor and setters
 * assign their arguments as given, without checks, so either value may be null.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginPhoneSms;
import com.sydarel.core.AuthEvent;

public class MsgLoginPhoneSmsRes {
    public AuthEvent.LoginEvent loginEvent;
    public ResLoginPhoneSms resLogin;

    public MsgLoginPhoneSmsRes(AuthEvent.LoginEvent loginEvent, ResLoginPhoneSms resLogin) {
        this.loginEvent = loginEvent;
        this.resLogin = resLogin;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public ResLoginPhoneSms getResLogin() {
        return resLogin;
    }

    public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public void setResLogin(ResLoginPhoneSms resLogin) {
        this.resLogin = resLogin;
    }
}
