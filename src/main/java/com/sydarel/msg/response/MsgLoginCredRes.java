/*
 * Mutable holder that pairs a login event with a ResLoginCred result. The public fields and the
 * getters and setters expose the same two values. Nothing is checked: the constructor and setters
 * store exactly what they are given, including null.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginCred;
import com.sydarel.core.AuthEvent;

public class MsgLoginCredRes {
    public AuthEvent.LoginEvent loginEvent;
    public ResLoginCred retData;

    public MsgLoginCredRes(AuthEvent.LoginEvent loginEvent, ResLoginCred retData) {
        this.loginEvent = loginEvent;
        this.retData = retData;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public ResLoginCred getRetData() {
        return retData;
    }

    public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public void setRetData(ResLoginCred retData) {
        this.retData = retData;
    }
}
