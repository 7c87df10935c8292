/*
 * Holds the pay options of one pay-info response: the available pay types, the purchasable pay
 * packages and a bean price, as public fields with matching getters and setters. PayInfoRsp wraps
 * it as its data, and PayInfoRsp.simpleClone rebuilds one of these with new list objects.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

import java.util.List;

public class PayInfoData implements NoProguard {

    public List<PayType> payType;

    public List<PayPackageItem> payPackage;

    public BeanPrice beanPrice;

    public List<PayType> getPayType() {
        return payType;
    }

    public List<PayPackageItem> getPayPackage() {
        return payPackage;
    }

    public BeanPrice getBeanPrice() {
        return beanPrice;
    }

    public void setPayType(List<PayType> payType) {
        this.payType = payType;
    }

    public void setPayPackage(List<PayPackageItem> payPackage) {
        this.payPackage = payPackage;
    }

    public void setBeanPrice(BeanPrice beanPrice) {
        this.beanPrice = beanPrice;
    }

    @Override
    public String toString() {
        return "PayInfoData{" +
                "payType=" + payType +
                ", payPackage=" + payPackage +
                ", beanPrice=" + beanPrice +
                '}';
    }
}
