/*
 * Pairs a mobile string with an int deliverType, both public; deliverType is 0 and mobile is null
 * until set.
 */
package com.sydarel.bean;

public class ReqRegisterSendSms {
    public int deliverType;
    public String mobile;

    public int getDeliverType() {
        return deliverType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
