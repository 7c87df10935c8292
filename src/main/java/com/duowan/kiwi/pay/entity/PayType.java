/*
 * One selectable pay channel entry: the channel, description, picture and tips strings from the
 * response, plus an isSelected flag for the user's current choice; isValid decides whether the
 * entry is usable.
 */
package com.duowan.kiwi.pay.entity;

import android.text.TextUtils;

import com.duowan.auk.NoProguard;

public class PayType implements NoProguard {

    public String payChannel;

    public String payDesc;

    public String payPic;

    public String payTips;

    /**
     * Not included in toString output.
     */
    public boolean isSelected;

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPayPic() {
        return payPic;
    }

    public String getPayTips() {
        return payTips;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public void setPayPic(String payPic) {
        this.payPic = payPic;
    }

    public void setPayTips(String payTipsDef) {
        this.payTips = payTipsDef;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Needs both payChannel and payDesc to be non-empty per TextUtils.isEmpty, so null or "" in
     * either gives false, while payPic and payTips are not checked. Example: channel "x" with desc
     * "" is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(payChannel)
                && !TextUtils.isEmpty(payDesc);
    }

    @Override
    public String toString() {
        return "PayType{" +
                "payChannel='" + payChannel + '\'' +
                ", payDesc='" + payDesc + '\'' +
                ", payPic='" + payPic + '\'' +
                ", payTips='" + payTips + '\'' +
                '}';
    }
}
