/*
 * A mutable holder for the pay channels, package items and bean price of one pay-info response.
 * The getters and setters store and return the list references as given, without copying. toString
 * labels its output PayInfo.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

import java.util.List;

public class PunchLinePayInfoData implements NoProguard {
    public List<PayChannel> payType;
    public List<PayPackageItem> payPackage;
    /**
     * An int field, so it reads 0 until it is set.
     */
    public int beanPrice;

    public int getBeanPrice() {
        return beanPrice;
    }

    public List<PayPackageItem> getPayPackage() {
        return payPackage;
    }

    public List<PayChannel> getPayType() {
        return payType;
    }

    public void setBeanPrice(int beanPrice) {
        this.beanPrice = beanPrice;
    }

    public void setPayPackage(List<PayPackageItem> payPackage) {
        this.payPackage = payPackage;
    }

    public void setPayType(List<PayChannel> payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        return "PayInfo{" +
                "payType=" + payType +
                ", payPackage=" + payPackage +
                ", beanPrice=" + beanPrice +
                '}';
    }
}
