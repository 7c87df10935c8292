/*
 * Mutable holder for an SMS-send result and its SendSmsEvent. Unlike the login holders, its
 * constructor takes the result first and the event second, so swapping arguments of matching types
 * is impossible but the order differs. All values are stored unchecked.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginMobileSendSms;
import com.sydarel.core.AuthEvent;

public class MsgSendLoginPhoneSms {
    public ResLoginMobileSendSms retData;
    public AuthEvent.SendSmsEvent sendSmsEvent;

    public MsgSendLoginPhoneSms(ResLoginMobileSendSms retData, AuthEvent.SendSmsEvent sendSmsEvent) {
        this.retData = retData;
        this.sendSmsEvent = sendSmsEvent;
    }

    public ResLoginMobileSendSms getRetData() {
        return retData;
    }

    public AuthEvent.SendSmsEvent getSendSmsEvent() {
        return sendSmsEvent;
    }

    public void setRetData(ResLoginMobileSendSms retData) {
        this.retData = retData;
    }

    public void setSendSmsEvent(AuthEvent.SendSmsEvent sendSmsEvent) {
        this.sendSmsEvent = sendSmsEvent;
    }
}
