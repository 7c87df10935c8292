/*
 * Mutable holder that pairs a login event with a ResLoginThird result. The public fields and their
 * getters and setters expose the same two values. Arguments are stored unchecked, so null is kept
 * as null.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginThird;
import com.sydarel.core.AuthEvent;

public class MsgLoginThirdRes {
    public AuthEvent.LoginEvent loginEvent;
    public ResLoginThird retData;

    public MsgLoginThirdRes(AuthEvent.LoginEvent loginEvent, ResLoginThird retData) {
        this.loginEvent = loginEvent;
        this.retData = retData;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public ResLoginThird getRetData() {
        return retData;
    }

    public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public void setRetData(ResLoginThird retData) {
        this.retData = retData;
    }
}
